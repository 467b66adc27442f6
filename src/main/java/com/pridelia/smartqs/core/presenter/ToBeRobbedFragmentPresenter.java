/*
 * Loads a list of orders through queryWaitRobbedOrder and sends robbedOrder requests for a
 * fragment view. The constructor attaches the view and creates an OrderModelIml. refreshData and
 * loadMoreData pass the list response to the refresh or load-more callbacks. robbedOrder reports
 * success with no data. Each request goes through addDisposable with its own observer.
 */
package com.pridelia.smartqs.core.presenter;

import com.pridelia.smartqs.core.IView.IToBeRobbedFragmentView;
import com.pridelia.smartqs.core.model.IToBeRobbedFragmentModel;
import com.pridelia.smartqs.core.model.iml.OrderModelIml;
import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.BasePresenter;

import java.util.List;
import java.util.Map;

public class ToBeRobbedFragmentPresenter extends BasePresenter<IToBeRobbedFragmentView> {

    private IToBeRobbedFragmentModel model;

    public ToBeRobbedFragmentPresenter(IToBeRobbedFragmentView iView) {
        attachView(iView);
        model = new OrderModelIml();
    }

    public void refreshData(Map<String, String> params) {
        addDisposable(model.queryWaitRobbedOrder(params), new BaseObserver<List<OrderInfoBean>>() {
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
     * This is the same request as refreshData; only the view callbacks differ. Any paging
     * information must be in params.
     */
    public void loadMoreData(Map<String, String> params) {
        addDisposable(model.queryWaitRobbedOrder(params), new BaseObserver<List<OrderInfoBean>>() {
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
     * The raw BaseObserver is used and the response body is not passed on. The view learns only
     * that the call succeeded, or receives the error code and message.
     */
    public void robbedOrder(Map<String, String> params) {
        addDisposable(model.robbedOrder(params), new BaseObserver() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().robbedOrderSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().robbedOrderFailed(errorCode, errorMsg);
            }
        });
    }
}
