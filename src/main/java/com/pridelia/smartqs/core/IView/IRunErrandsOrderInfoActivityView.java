/*
 * View callbacks for an errand order detail screen: loading a RunIngOrderDetail, uploading a
 * send-off certificate and confirming arrival. Only the detail success carries data, and every
 * failure carries a code and message.
 */
package com.pridelia.smartqs.core.IView;

import com.pridelia.smartqs.domain.RunIngOrderDetail;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.IMvpBaseView;

public interface IRunErrandsOrderInfoActivityView extends IMvpBaseView {
    void getOrderDetailSuccess(BaseResponse<RunIngOrderDetail> response);

    void getOrderDetailFailed(int code, String failMsg);

    void uploadSendOffCertificateSuccess();

    void uploadSendOffCertificateFailed(int code, String failMsg);

    void confirmArrivedSuccess();

    void confirmArrivedFailed(int code, String failMsg);
}
