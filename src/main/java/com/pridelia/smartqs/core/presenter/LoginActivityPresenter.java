/*
 * Drives the login screen: requesting a verification code, logging in by phone and fetching the
 * user's basic info, each through a LoginModelIml held as ILoginActivityModel. Every method passes
 * the model's Observable and a typed BaseObserver to addDisposable. On success the observer
 * forwards the full BaseResponse to the view; on failure it forwards the error code and message.
 */
package com.pridelia.smartqs.core.presenter;

import com.pridelia.smartqs.core.IView.ILoginActivityView;
import com.pridelia.smartqs.core.model.ILoginActivityModel;
import com.pridelia.smartqs.core.model.iml.LoginModelIml;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.http.mvp.BasePresenter;

import java.util.Map;

public class LoginActivityPresenter extends BasePresenter<ILoginActivityView> {

    /**
     * The field is typed as ILoginActivityModel and getUserInfo calls getBaseinfo on it, so that
     * interface must declare getBaseinfo; removing it there breaks this class.
     */
    private ILoginActivityModel model;

    public LoginActivityPresenter(ILoginActivityView mvpView) {
        this.attachView(mvpView);
        model = new LoginModelIml();
    }

    /**
     * 获取验证码
     *
     * @param params
     */
    public void getCode(Map<String, String> params) {
        addDisposable(model.sendPhoneCode(params), new BaseObserver<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                getMvpView().getCodeSuccess(response);
            }

            @Override
            public void onError(int code, String msg) {
                getMvpView().getCodesFailed(code, msg);
            }
        });
    }

    /**
     * 登录
     *
     * @param params
     */
    public void loginByTel(Map<String, String> params) {
        // The User payload is handed over inside the whole BaseResponse; this presenter keeps no
        // copy of it.
        addDisposable(model.loginByTel(params), new BaseObserver<User>() {
            @Override
            public void onSuccess(BaseResponse<User> response) {
                getMvpView().loginSuccess(response);
            }

            @Override
            public void onError(int code, String msg) {
                getMvpView().loginFailed(code, msg);
            }
        });
    }

    /**
     * 获取用户基本信息
     */
    public void getUserInfo(){
        addDisposable(model.getBaseinfo(), new BaseObserver<User>() {
            @Override
            public void onSuccess(BaseResponse<User> response) {
                getMvpView().getUserInfoSuccess(response);
            }

            @Override
            public void onError(int code, String msg) {
                getMvpView().getUserInfoFailed(code,msg);
            }
        });
    }
}
