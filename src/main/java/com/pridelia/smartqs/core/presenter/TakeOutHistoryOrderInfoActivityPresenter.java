/*
 * Fetches the detail of one past takeout order and hands it to the attached view. The constructor
 * attaches the view first and then creates an OrderModelIml as the model. getDetail passes the
 * model's request and an observer to addDisposable. The observer forwards the whole response on
 * success, or the error code and message on failure.
 */
package com.pridelia.smartqs.core.presenter;

import com.pridelia.smartqs.core.IView.ITakeOutHistoryOrderInfoActivityView;
import com.pridelia.smartqs.core.model.ITakeOutHistoryOrderInfoActivityModel;
import com.pridelia.smartqs.core.model.iml.OrderModelIml;
import com.pridelia.smartqs.domain.TakeoutOrderDetail;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.BasePresenter;

public class TakeOutHistoryOrderInfoActivityPresenter extends BasePresenter<ITakeOutHistoryOrderInfoActivityView> {

    private ITakeOutHistoryOrderInfoActivityModel model;

    public TakeOutHistoryOrderInfoActivityPresenter(ITakeOutHistoryOrderInfoActivityView iView) {
        attachView(iView);
        model = new OrderModelIml();
    }

    /**
     * Only the order id goes to getHistoryOrderDetail. Unlike TakeOutOrderInfoActivityPresenter's
     * getDetail, no parameter map is sent.
     */
    public void getDetail(String orderId) {
        addDisposable(model.getHistoryOrderDetail(orderId), new BaseObserver<TakeoutOrderDetail>() {
            @Override
            public void onSuccess(BaseResponse<TakeoutOrderDetail> baseResponse) {
                getMvpView().getOrderDetailSuccess(baseResponse);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().getOrderDetailFailed(errorCode, errorMsg);
            }
        });
    }
}
