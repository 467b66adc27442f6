/*
 * View callbacks for the to-be-delivered list. Refresh and load-more deliver OrderInfoBean lists,
 * while uploading a send-off certificate and confirming arrival report only success, or a failure
 * with a code and message.
 */
package com.pridelia.smartqs.core.IView;

import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.IMvpBaseView;

import java.util.List;

public interface IToBeDeliveredFragmentView extends IMvpBaseView {
    void refreshDataSuccess(BaseResponse<List<OrderInfoBean>> response);

    void refreshDataFailed(int code, String failMsg);

    void loadMoreDataSuccess(BaseResponse<List<OrderInfoBean>> response);

    void loadMoreDataFailed(int code, String failMsg);

    void uploadSendOffCertificateSuccess();

    void uploadSendOffCertificateFailed(int code, String failMsg);

    void confirmArrivedSuccess();

    void confirmArrivedFailed(int code, String failMsg);
}
