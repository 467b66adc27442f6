/*
 * Fetches the current account info for a wallet view and passes it on. The view is attached, then
 * a MyInfoModelImg is created. accountInfo hands that model's request, together with an observer,
 * to addDisposable. The observer forwards the full AccountInfoBean response on success, or the
 * code and message on failure.
 */
package com.pridelia.smartqs.core.presenter;

import com.pridelia.smartqs.core.IView.IWalletActivityView;
import com.pridelia.smartqs.core.bean.home.AccountInfoBean;
import com.pridelia.smartqs.core.model.iml.MyInfoModelImg;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.BasePresenter;

public class WalletActivityPresenter extends BasePresenter<IWalletActivityView> {

    /**
     * Unlike the model fields in the other presenters, this one is typed as the concrete class
     * rather than an interface.
     */
    private MyInfoModelImg model;

    public WalletActivityPresenter(IWalletActivityView iView) {
        attachView(iView);
        model = new MyInfoModelImg();
    }

    public void accountInfo() {
        addDisposable(model.accountInfo(), new BaseObserver<AccountInfoBean>() {
            @Override
            public void onSuccess(BaseResponse<AccountInfoBean> baseResponse) {
                getMvpView().accountInfoSuccess(baseResponse);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().accountInfoFailed(errorCode, errorMsg);
            }
        });
    }
}
