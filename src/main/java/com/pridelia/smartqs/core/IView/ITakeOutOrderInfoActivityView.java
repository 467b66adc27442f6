/*
 * View callbacks for loading a TakeoutOrderDetail response. A failure reports an error code and
 * message instead.
 */
package com.pridelia.smartqs.core.IView;

import com.pridelia.smartqs.domain.TakeoutOrderDetail;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.IMvpBaseView;

public interface ITakeOutOrderInfoActivityView extends IMvpBaseView {
    void getOrderDetailSuccess(BaseResponse<TakeoutOrderDetail> response);
    void getOrderDetailFailed(int code,String failMsg);
}
