/*
 * View callbacks for the order count request: success delivers an OrderCountBean response, failure
 * an error code and message.
 */
package com.pridelia.smartqs.core.IView;

import com.pridelia.smartqs.domain.OrderCountBean;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.IMvpBaseView;

public interface IMainActivityView extends IMvpBaseView {
    void getOrderCountSuccess(BaseResponse<OrderCountBean> response);
    void getOrderCountFailed(int code,String failMsg);
}
