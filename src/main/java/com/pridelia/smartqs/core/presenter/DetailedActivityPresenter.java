/*
 * Fetches account history entries for the detail screen. The constructor attaches the view and
 * creates a MyInfoModelImg, and accountHistoryList passes the model's Observable with a typed
 * BaseObserver to addDisposable. On success the view gets the full BaseResponse with its
 * AccountHistoriesBean list; on failure it gets the error code and message.
 */
package com.pridelia.smartqs.core.presenter;

import com.pridelia.smartqs.core.IView.IDetailedActivityView;
import com.pridelia.smartqs.core.bean.home.AccountHistoriesBean;
import com.pridelia.smartqs.core.model.iml.MyInfoModelImg;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.BasePresenter;

import java.util.List;
import java.util.Map;

public class DetailedActivityPresenter extends BasePresenter<IDetailedActivityView> {

    private MyInfoModelImg model;

    public DetailedActivityPresenter(IDetailedActivityView mvpView) {
        this.attachView(mvpView);
        model = new MyInfoModelImg();
    }

    /**
     * params go to the endpoint untouched; this presenter adds no keys of its own.
     */
    public void accountHistoryList(Map<String, String> params) {
        addDisposable(model.accountHistoryList(params), new BaseObserver<List<AccountHistoriesBean>>() {
            @Override
            public void onSuccess(BaseResponse<List<AccountHistoriesBean>> response) {
                getMvpView().accountHistorySuccess(response);
            }

            @Override
            public void onError(int code, String msg) {
                getMvpView().accountHistoryFailed(code, msg);
            }
        });
    }

}
