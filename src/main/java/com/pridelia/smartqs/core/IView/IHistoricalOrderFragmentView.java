/*
 * View callbacks for a list of HistoryOrderBean. Refresh and load-more results arrive through
 * separate success and failure pairs, and each failure carries an error code and message.
 */
package com.pridelia.smartqs.core.IView;

import com.pridelia.smartqs.domain.HistoryOrderBean;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.IMvpBaseView;

import java.util.List;

public interface IHistoricalOrderFragmentView extends IMvpBaseView {
    void refreshDataSuccess(BaseResponse<List<HistoryOrderBean>> response);
    void refreshDataFailed(int code,String failMsg);
    void loadMoreDataSuccess(BaseResponse<List<HistoryOrderBean>> response);
    void loadMoreDataFailed(int code,String failMsg);
}
