/*
 * View callbacks for the to-be-picked-up list. Refresh and load-more return OrderInfoBean lists,
 * while confirming delivery, arriving at the shop and uploading a send-off certificate report bare
 * success. Each failure gives a code and message. Unlike the other list views, its load-more pair
 * is named loadMoreSuccess and loadMoreFailed.
 */
package com.pridelia.smartqs.core.IView;

import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.IMvpBaseView;

import java.util.List;

public interface IToBePickedUpFragmentView extends IMvpBaseView {
    void refreshDataSuccess(BaseResponse<List<OrderInfoBean>> response);

    void refreshDataFailed(int code, String failMsg);

    void loadMoreSuccess(BaseResponse<List<OrderInfoBean>> response);

    void loadMoreFailed(int code, String failMsg);

    void confirmDeliverySuccess();

    void confirmDeliveryFailed(int code, String failMsg);

    void arrivedShopSuccess();

    void arrivedShopFailed(int code, String failMsg);

    void uploadSendOffCertificateSuccess();

    void uploadSendOffCertificateFailed(int code, String failMsg);
}
