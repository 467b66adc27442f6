/*
 * Loads the detail of one takeout order for a view, in the same shape as
 * TakeOutHistoryOrderInfoActivityPresenter but with an extra parameter map. The view is attached
 * first and an OrderModelIml serves as the model. getDetail hands the model's request and an
 * observer to addDisposable. The observer sends the full response on success, or the code and
 * message on error.
 */
package com.pridelia.smartqs.core.presenter;

import com.pridelia.smartqs.core.IView.ITakeOutOrderInfoActivityView;
import com.pridelia.smartqs.core.model.ITakeOutOrderInfoActivityModel;
import com.pridelia.smartqs.core.model.iml.OrderModelIml;
import com.pridelia.smartqs.domain.TakeoutOrderDetail;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.BasePresenter;

import java.util.Map;

public class TakeOutOrderInfoActivityPresenter extends BasePresenter<ITakeOutOrderInfoActivityView> {

    private ITakeOutOrderInfoActivityModel model;

    public TakeOutOrderInfoActivityPresenter(ITakeOutOrderInfoActivityView iView) {
        attachView(iView);
        model = new OrderModelIml();
    }

    /**
     * Both orderId and params go to the model's getOrderDetail unchanged. Which keys params must
     * hold is decided by the model, not here.
     */
    public void getDetail(String orderId, Map<String, String> params) {
        addDisposable(model.getOrderDetail(orderId, params), new BaseObserver<TakeoutOrderDetail>() {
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
