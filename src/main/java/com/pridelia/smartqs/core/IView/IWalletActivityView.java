/*
 * View callbacks for the wallet's account info request: success delivers an AccountInfoBean
 * response, failure an error code and message.
 */
package com.pridelia.smartqs.core.IView;

import com.pridelia.smartqs.core.bean.home.AccountInfoBean;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.IMvpBaseView;

public interface IWalletActivityView extends IMvpBaseView {
    void accountInfoSuccess(BaseResponse<AccountInfoBean> response);
    void accountInfoFailed(int code,String failMsg);
}
