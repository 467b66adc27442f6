/*
 * Backs a fragment view that lists orders and lets the user mark arrival at the shop, confirm
 * delivery or upload a send-off certificate. The view is attached before the OrderModelIml is
 * created. Each public method builds its request from the model with the given params and
 * registers it through addDisposable with an observer. That observer relays the outcome to one
 * success and one failure method on the view. Only the view and model are held, so repeated calls
 * are independent of each other.
 */
package com.pridelia.smartqs.core.presenter;

import com.pridelia.smartqs.core.IView.IToBePickedUpFragmentView;
import com.pridelia.smartqs.core.model.IToBePickedUpFragmentModel;
import com.pridelia.smartqs.core.model.iml.OrderModelIml;
import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.BasePresenter;

import java.util.List;
import java.util.Map;

public class ToBePickedUpFragmentPresenter extends BasePresenter<IToBePickedUpFragmentView> {

    private IToBePickedUpFragmentModel model;

    public ToBePickedUpFragmentPresenter(IToBePickedUpFragmentView iView) {
        attachView(iView);
        model = new OrderModelIml();
    }

    /**
     * Refresh and load-more both use queryWaitPickUp with the caller's params. Any paging
     * difference must therefore be carried in params, and the results go to different view
     * callbacks.
     */
    public void refreshData(Map<String, String> params) {
        addDisposable(model.queryWaitPickUp(params), new BaseObserver<List<OrderInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<List<OrderInfoBean>> baseResponse) {
                getMvpView().refreshDataSuccess(baseResponse);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().refreshDataFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Here the view's load-more callbacks are loadMoreSuccess and loadMoreFailed, not the
     * loadMoreData names used by the other list presenters. The view interface must match this
     * spelling.
     */
    public void loadMoreData(Map<String, String> params) {
        addDisposable(model.queryWaitPickUp(params), new BaseObserver<List<OrderInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<List<OrderInfoBean>> baseResponse) {
                getMvpView().loadMoreSuccess(baseResponse);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().loadMoreFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * This method is named arrivedShop, but the model call it makes is confirmArrivedShop. On
     * success the view gets only a no-argument callback.
     */
    public void arrivedShop(Map<String, String> params) {
        addDisposable(model.confirmArrivedShop(params), new BaseObserver() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().arrivedShopSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().arrivedShopFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * The response body is ignored on success, as in the other action methods. A failure reports
     * the error code and message to confirmDeliveryFailed.
     */
    public void confirmDelivery(Map<String, String> params) {
        addDisposable(model.confirmDelivery(params), new BaseObserver() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().confirmDeliverySuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().confirmDeliveryFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * This mirrors the certificate upload in ToBeDeliveredFragmentPresenter. The same model method
     * and the same pair of view callback names are used.
     */
    public void uploadSendOffCertificate(Map<String, String> params) {
        addDisposable(model.uploadSendOffCertificate(params), new BaseObserver() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().uploadSendOffCertificateSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().uploadSendOffCertificateFailed(errorCode, errorMsg);
            }
        });
    }
}
