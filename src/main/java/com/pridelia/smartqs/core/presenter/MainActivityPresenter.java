/*
 * Fetches the per-category order counts for the main screen through an OrderModelIml held as
 * IMainActivityModel. queryOrderNumber passes the model's Observable and a BaseObserver to
 * addDisposable, and the observer's callbacks forward either the OrderCountBean response or the
 * error code and message to the view.
 */
package com.pridelia.smartqs.core.presenter;

import com.pridelia.smartqs.core.IView.IMainActivityView;
import com.pridelia.smartqs.core.model.IMainActivityModel;
import com.pridelia.smartqs.core.model.iml.OrderModelIml;
import com.pridelia.smartqs.domain.OrderCountBean;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.BasePresenter;

public class MainActivityPresenter extends BasePresenter<IMainActivityView> {

    private IMainActivityModel model;

    public MainActivityPresenter(IMainActivityView mvpView) {
        this.attachView(mvpView);
        model = new OrderModelIml();
    }

    /**
     * 获取各种订单数量
     */
    public void queryOrderNumber(){
        // No parameters are sent, so each call repeats the identical request.
        addDisposable(model.queryOrderNumber(), new BaseObserver<OrderCountBean>() {
            @Override
            public void onSuccess(BaseResponse<OrderCountBean> response) {
                getMvpView().getOrderCountSuccess(response);
            }

            @Override
            public void onError(int code, String msg) {
                getMvpView().getOrderCountFailed(code,msg);
            }
        });
    }

}
