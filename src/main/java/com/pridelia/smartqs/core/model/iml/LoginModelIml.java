/*
 * Wraps the login, verification-code, profile, logout and account-binding requests of ServerApi as
 * RxJava Observables for presenters to subscribe to. Every method builds the same chain: get a
 * ServerApi from the RetrofitFactory singleton, call the matching endpoint, subscribe on the io
 * scheduler and deliver results on the Android main thread. The class has no fields, so instances
 * carry no state and each call builds its own request chain. One instance can serve both
 * ILoginActivityModel and IUserInfoActivityModel callers.
 */
package com.pridelia.smartqs.core.model.iml;

import com.pridelia.smartqs.core.model.ILoginActivityModel;
import com.pridelia.smartqs.core.model.IUserInfoActivityModel;
import com.pridelia.smartqs.http.RetrofitFactory;
import com.pridelia.smartqs.http.ServerApi;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LoginModelIml implements ILoginActivityModel, IUserInfoActivityModel {


    /**
     * 发送验证码
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<String>> sendPhoneCode(Map<String, String> params) {
        // subscribeOn(Schedulers.io()) keeps the network work off the UI thread, and
        // observeOn(AndroidSchedulers.mainThread()) hands each emission back on the main thread so
        // subscribers can update views directly; removing either line changes the thread the
        // caller sees.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .sendPhoneCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 登录
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<User>> loginByTel(Map<String, String> params) {
        // Emits the User carried in the response body; the params map goes through unchanged, so
        // the caller must set every key the endpoint expects.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .loginByTel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户基本信息
     *
     * @return
     */
    @Override
    public Observable<BaseResponse<User>> getBaseinfo() {
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .getBaseinfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 退出登录
     *
     * @return
     */
    @Override
    public Observable<BaseResponse> loginOut() {
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .loginOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 绑定公众号
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse> bindWeChat(Map<String, String> params) {
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .bindWeChat(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * alipayGenerate 获取支付宝授权码
     *
     * @return
     */
    @Override
    public Observable<BaseResponse<String>> alipayGenerate() {
        // The interface method is named alipayGenerate, but the endpoint it calls is
        // alipayGenerateInfoStr; the String payload comes back as the response body.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .alipayGenerateInfoStr()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 绑定支付宝
     *
     * @param authCode
     * @return
     */
    @Override
    public Observable<BaseResponse> bindAlipay(String authCode) {
        // Unlike the other binders, this takes a single authCode String instead of a parameter
        // map, and the raw BaseResponse has no typed payload.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .bindAlipay(authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 改变头像
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse> changeHeaderImg(Map<String, String> params) {
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .changeHeaderImg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



}
