/*
 * Runs the withdrawal request for the apply-money screen. The constructor attaches the view and
 * creates a MyInfoModelImg, and withdrawApply passes the model's Observable and a BaseObserver to
 * addDisposable, which routes the outcome to the view.
 */
package com.pridelia.smartqs.core.presenter;

import com.pridelia.smartqs.core.IView.IApplyMoneyActivityView;
import com.pridelia.smartqs.core.model.iml.MyInfoModelImg;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.BasePresenter;

import java.util.Map;

public class ApplyMoneyActivityPresenter extends BasePresenter<IApplyMoneyActivityView> {

    private MyInfoModelImg model;


    public ApplyMoneyActivityPresenter(IApplyMoneyActivityView mvpView) {
        this.attachView(mvpView);
        model = new MyInfoModelImg();
    }

    public void withdrawApply(Map<String, String> params) {
        // The raw BaseObserver matches the untyped BaseResponse. onSuccess ignores the response
        // and only signals the view, while onError forwards the server code and message unchanged.
        addDisposable(model.withdrawApply(params), new BaseObserver() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().withdrawApplySuccess();
            }

            @Override
            public void onError(int code, String msg) {
                getMvpView().withdrawApplyFailed(code, msg);
            }
        });
    }
}
