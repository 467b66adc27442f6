/*
 * Loads completed orders for the history fragment through an OrderModelIml held as
 * IHistoricalOrderFragmentModel. refreshData and loadMoreData send the same querySuccessOrder
 * request. They differ only in which pair of view callbacks receives the result. So the caller's
 * params alone decide what comes back, and the callback tells the view which request it answers.
 */
package com.pridelia.smartqs.core.presenter;

import com.pridelia.smartqs.core.IView.IHistoricalOrderFragmentView;
import com.pridelia.smartqs.core.model.IHistoricalOrderFragmentModel;
import com.pridelia.smartqs.core.model.iml.OrderModelIml;
import com.pridelia.smartqs.domain.HistoryOrderBean;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.BasePresenter;

import java.util.List;
import java.util.Map;

public class HistoricalOrderFragmentPresenter extends BasePresenter<IHistoricalOrderFragmentView> {

    /**
     * The field is typed as the fragment's interface, so only that interface's methods, such as
     * querySuccessOrder, are reachable here, even though the object implements many more.
     */
    private IHistoricalOrderFragmentModel model;

    public HistoricalOrderFragmentPresenter(IHistoricalOrderFragmentView mvpView) {
        this.attachView(mvpView);
        model = new OrderModelIml();
    }

    public void refreshData(Map<String, String> params) {
        addDisposable(model.querySuccessOrder(params), new BaseObserver<List<HistoryOrderBean>>() {
            @Override
            public void onSuccess(BaseResponse<List<HistoryOrderBean>> response) {
                getMvpView().refreshDataSuccess(response);
            }

            @Override
            public void onError(int code, String msg) {
                getMvpView().refreshDataFailed(code, msg);
            }
        });
    }

    /**
     * Same request as refreshData; only the success and failure callbacks differ, so the view can
     * tell a load-more result from a refresh.
     */
    public void loadMoreData(Map<String, String> params) {
        addDisposable(model.querySuccessOrder(params), new BaseObserver<List<HistoryOrderBean>>() {
            @Override
            public void onSuccess(BaseResponse<List<HistoryOrderBean>> response) {
                getMvpView().loadMoreDataSuccess(response);
            }

            @Override
            public void onError(int code, String msg) {
                getMvpView().loadMoreDataFailed(code, msg);
            }
        });
    }
}
