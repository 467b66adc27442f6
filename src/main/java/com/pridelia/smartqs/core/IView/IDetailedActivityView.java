/*
 * View callbacks for the account history request: success delivers a BaseResponse of
 * AccountHistoriesBean items, failure an error code and message.
 */
package com.pridelia.smartqs.core.IView;

import com.pridelia.smartqs.core.bean.home.AccountHistoriesBean;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.IMvpBaseView;

import java.util.List;

public interface IDetailedActivityView extends IMvpBaseView {
    void accountHistorySuccess(BaseResponse<List<AccountHistoriesBean>> response);
    void accountHistoryFailed(int code,String failMsg);
}
