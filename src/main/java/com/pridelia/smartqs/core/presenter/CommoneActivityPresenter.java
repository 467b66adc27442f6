/*
 * Loads the user's comment list and basic profile for the comment screen through a MyInfoModelImg,
 * which the constructor creates after attaching the view. Each public method passes a model
 * Observable and a typed BaseObserver to addDisposable. The observer forwards either the whole
 * BaseResponse or the error code and message to the matching view callback.
 */
package com.pridelia.smartqs.core.presenter;

import com.pridelia.smartqs.core.IView.ICommoneActivityView;
import com.pridelia.smartqs.core.model.iml.MyInfoModelImg;
import com.pridelia.smartqs.domain.CommendBean;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.http.mvp.BasePresenter;

import java.util.List;
import java.util.Map;

public class CommoneActivityPresenter extends BasePresenter<ICommoneActivityView> {

    private MyInfoModelImg model;

    /**
     * The view is attached first, before the model exists and before any request can be issued.
     */
    public CommoneActivityPresenter(ICommoneActivityView mvpView) {
        this.attachView(mvpView);
        model = new MyInfoModelImg();
    }

    public void commentList(Map<String, String> params) {
        addDisposable(model.commentList(params), new BaseObserver<List<CommendBean>>() {
            @Override
            public void onSuccess(BaseResponse<List<CommendBean>> response) {
                getMvpView().commoneSuccess(response);
            }

            @Override
            public void onError(int code, String msg) {
                getMvpView().commoneFailed(code, msg);
            }
        });
    }

    /**
     * 获取用户基本信息
     */
    public void getUserInfo(){
        // Makes the same getBaseinfo request as LoginActivityPresenter.getUserInfo, but through
        // MyInfoModelImg instead of LoginModelIml.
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
