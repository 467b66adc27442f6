/*
 * Drives an order list for a fragment view, plus two actions on a listed order: uploading a
 * send-off certificate and confirming arrival. Every method follows one pattern. It asks the
 * OrderModelIml for a request built from the caller's params, hands that request with an observer
 * to addDisposable, and lets the observer call the matching success or failure method on the view.
 * Nothing is kept between calls except the view and the model, so any paging state lives with the
 * caller.
 */
package com.pridelia.smartqs.core.presenter;

import com.pridelia.smartqs.core.IView.IToBeDeliveredFragmentView;
import com.pridelia.smartqs.core.model.IToBeDeliveredFragmentModel;
import com.pridelia.smartqs.core.model.iml.OrderModelIml;
import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.BasePresenter;

import java.util.List;
import java.util.Map;

public class ToBeDeliveredFragmentPresenter extends BasePresenter<IToBeDeliveredFragmentView> {

    private IToBeDeliveredFragmentModel model;

    public ToBeDeliveredFragmentPresenter(IToBeDeliveredFragmentView iView) {
        attachView(iView);
        model = new OrderModelIml();
    }

    /**
     * refreshData and loadMoreData send the same queryWaitPickUp request and differ only in which
     * view callbacks receive the result. Whether a first or a later page is fetched therefore
     * depends entirely on the params passed in.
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

    public void loadMoreData(Map<String, String> params) {
        addDisposable(model.queryWaitPickUp(params), new BaseObserver<List<OrderInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<List<OrderInfoBean>> baseResponse) {
                getMvpView().loadMoreDataSuccess(baseResponse);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().loadMoreDataFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * The action results carry no payload for the view. The raw BaseObserver is used and the
     * success callback takes no arguments, while a failure still passes the error code and
     * message.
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

    /**
     * As with uploadSendOffCertificate, the response body is dropped on success. Only the failure
     * path carries any detail to the view.
     */
    public void confirmArrived(Map<String, String> params) {
        addDisposable(model.confirmArrived(params), new BaseObserver() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().confirmArrivedSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().confirmArrivedFailed(errorCode, errorMsg);
            }
        });
    }
}
