/*
 * Handles account actions for a user info view: logging out, linking WeChat or Alipay, and
 * changing profile info, all through a LoginModelIml. Each method obtains a request from the model
 * and registers it with addDisposable along with an observer. The observer reports the result to a
 * dedicated success and failure pair on the view. Alipay linking uses two requests:
 * alipayGenerate, whose string result is handed to the view, and bindAlipay, which sends a code
 * string.
 */
package com.pridelia.smartqs.core.presenter;

import com.pridelia.smartqs.core.IView.IUserInfoActivityView;
import com.pridelia.smartqs.core.model.IUserInfoActivityModel;
import com.pridelia.smartqs.core.model.iml.LoginModelIml;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.BasePresenter;

import java.util.Map;

public class UserInfoActivityPresenter extends BasePresenter<IUserInfoActivityView> {

    private IUserInfoActivityModel model;

    public UserInfoActivityPresenter(IUserInfoActivityView iView) {
        attachView(iView);
        model = new LoginModelIml();
    }

    /**
     * Takes no parameters. On success the view gets only a no-argument callback.
     */
    public void loginOut() {
        addDisposable(model.loginOut(), new BaseObserver() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().loginOutSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().loginOutFailed(errorCode, errorMsg);
            }
        });
    }

    public void bindWeChat(Map<String, String> params) {
        addDisposable(model.bindWeChat(params), new BaseObserver() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().bindWeChatSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().bindWeChatFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Unlike the other actions, this observer is typed to String. The view receives
     * baseResponse.getData() rather than the whole response.
     */
    public void alipayGenerate() {
        addDisposable(model.alipayGenerate(), new BaseObserver<String>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                getMvpView().alipayGenerateSuccess(baseResponse.getData());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().alipayGenerateFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * The code goes to the model as a single string, not inside a parameter map.
     */
    public void bindAlipay(String code) {
        addDisposable(model.bindAlipay(code), new BaseObserver() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().bindAlipaySuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().bindAlipayFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * The params are sent through the model's changeHeaderImg request. The fields that request
     * accepts therefore bound what this method can change.
     */
    public void changeUserInfo(Map<String, String> params) {
        addDisposable(model.changeHeaderImg(params), new BaseObserver() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().changeInfoSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().changeInfoFailed(errorCode, errorMsg);
            }
        });
    }

}
