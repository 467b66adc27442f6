/*
 * Handles the errand-order detail screen: loading the running order's detail, uploading the
 * delivery certificate and confirming arrival, all through an OrderModelIml held as
 * IRunErrandsOrderInfoActivityModel. Each method passes the model's Observable and a BaseObserver
 * to addDisposable. The detail call forwards the full RunIngOrderDetail response. The two action
 * calls use a raw BaseObserver and tell the view only that they succeeded. On failure, all three
 * pass the server's code and message unchanged.
 */
package com.pridelia.smartqs.core.presenter;

import com.pridelia.smartqs.core.IView.IRunErrandsOrderInfoActivityView;
import com.pridelia.smartqs.core.model.IRunErrandsOrderInfoActivityModel;
import com.pridelia.smartqs.core.model.iml.OrderModelIml;
import com.pridelia.smartqs.domain.RunIngOrderDetail;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.BasePresenter;

import java.util.Map;

public class RunErrandsOrderInfoActivityPresenter extends BasePresenter<IRunErrandsOrderInfoActivityView> {

    private IRunErrandsOrderInfoActivityModel model;

    public RunErrandsOrderInfoActivityPresenter(IRunErrandsOrderInfoActivityView mvpView) {
        this.attachView(mvpView);
        model = new OrderModelIml();
    }

    /**
     * 请求订单信息
     *
     * @param orderId 订单id
     * @param params  请求参数
     */
    public void getOrderInfo(String orderId, Map<String, String> params) {
        // orderId and params are passed as separate arguments all the way down to
        // ServerApi.getRuningOrderDetail.
        addDisposable(model.getRuningOrderDetail(orderId, params), new BaseObserver<RunIngOrderDetail>() {
            @Override
            public void onSuccess(BaseResponse<RunIngOrderDetail> response) {
                getMvpView().getOrderDetailSuccess(response);
            }

            @Override
            public void onError(int code, String msg) {
                getMvpView().getOrderDetailFailed(code, msg);
            }
        });
    }

    /**
     * 上传交易凭证
     *
     * @param params
     */
    public void uploadSendOffCertificate(Map<String, String> params) {
        // The untyped BaseObserver matches the raw BaseResponse, whose body is never read; the
        // view's success callback takes no arguments.
        addDisposable(model.uploadSendOffCertificate(params), new BaseObserver() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().uploadSendOffCertificateSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                getMvpView().uploadSendOffCertificateFailed(code, msg);
            }
        });
    }

    /**
     * 确认到达
     *
     * @param params
     */
    public void confirmArrived(Map<String, String> params) {
        // This calls the errand endpoint confirmArrived, not confirmArrivedShop, even though both
        // exist on OrderModelIml.
        addDisposable(model.confirmArrived(params), new BaseObserver() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().confirmArrivedSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                getMvpView().confirmArrivedFailed(code, msg);
            }
        });
    }

}
