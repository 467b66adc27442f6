/*
 * View callbacks for loading a TakeoutOrderDetail on the history screen. Failures report an error
 * code and message.
 */
package com.pridelia.smartqs.core.IView;

import com.pridelia.smartqs.domain.TakeoutOrderDetail;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.IMvpBaseView;

public interface ITakeOutHistoryOrderInfoActivityView extends IMvpBaseView {
    void getOrderDetailSuccess(BaseResponse<TakeoutOrderDetail> response);

    void getOrderDetailFailed(int code, String failMsg);
}
