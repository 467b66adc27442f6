/*
 * Turns each server answer or failure into calls to two subclass callbacks, onSuccess(response)
 * and onError(code, msg). onNext passes a response whose code is BaseContent.basecode to
 * onSuccess, refreshes the token on a 401 and routes any other code through onException.
 * onError(Throwable) maps HTTP, connection, timeout, parse and ApiException failures to the codes
 * defined here. A static refreshing flag, shared by all observers, stops a second refresh while
 * one is pending, and every 401 path ends in onError(401, ...) rather than a retry.
 */
package com.pridelia.smartqs.http;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.pridelia.smartqs.event.EventLoginOut;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.http.convert.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * HTTP返回数据的观察者
 */

public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {

    //非预期的错误 网络超时
    public static final int NETWORK_ERROR = 100000;
    //非预期的错误 解析异常、转换异常
    public static final int NOT_TRUE_OVER = NETWORK_ERROR + 400;
    //后三位代表具体的Http中的错误 如404 500等 另加一位0表示特殊的非[401(更新token)、200(正常)]错误
    //连接超时
    public static final int CONNECT_TIMEOUT = NETWORK_ERROR + 500;
    //连接错误
    public static final int CONNECT_ERROR = NETWORK_ERROR + 600;
    //不良网络
    public static final int BAD_NETWORK = NETWORK_ERROR + 700;
    //json解析异常
    public static final int PARSE_ERROR = NETWORK_ERROR + 800;
    //a refresh is on its way: its refresh token is taken out of the user until it answers
    private static boolean refreshing;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        try{
            // A null response fails the getCode call in the next test and is reported through the
            // catch as NOT_TRUE_OVER.
            if(response != null && response.getCode() == BaseContent.basecode) {
                onSuccess(response);
            }
            else if( response.getCode() == 401){
                // A 401 carried in the body is handled the same way as an HTTP 401 in onError.
                refreshtoken();
            }else {
                onException(response.getCode(),response.getMsg());
            }
        }catch (Exception e){
            e.printStackTrace();
            // An exception thrown by a subclass's onSuccess also lands here, so it is followed by
            // onError(NOT_TRUE_OVER, ...).
            onError(NOT_TRUE_OVER, e.toString());
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {//   HTTP错误
            // A null or unreadable body throws before the 401 test, so even a 401 then ends as
            // BAD_NETWORK. A body that is not JSON parses to null, which matters only for codes
            // other than 401, where getMsg then throws into the same catch.
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            try {
                int code = ((HttpException) e).code();
                BaseResponse baseResponse = JsonUtil.parseJsonToBean(responseBody.string(), BaseResponse.class);
                if (code == 401) {
                    refreshtoken();
                } else {
                    onException(code, baseResponse.getMsg());
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                onException(BAD_NETWORK, "");
            }

        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {   //   连接错误
            onException(CONNECT_ERROR, "");
        } else if (e instanceof InterruptedIOException) {   //  连接超时
            // SocketTimeoutException is an InterruptedIOException, so the 30-second timeouts set
            // in RetrofitFactory end here.
            onException(CONNECT_TIMEOUT, "");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {   //  解析错误
            onException(PARSE_ERROR, "");
            e.printStackTrace();
        }else if(e instanceof ApiException){
            // Keeps the server's own code and message unless the code equals one of the four
            // network-class constants.
            onException(((ApiException) e).getErrorCode(),e.getMessage());
        } else {
            // Anything unmatched, including a null Throwable, goes straight to onError with
            // NOT_TRUE_OVER.
            if(e!=null){
                onError(NOT_TRUE_OVER, e.toString());
            }else{
                onError(NOT_TRUE_OVER, "未知错误");
            }
        }


    }

    /**
     * For example, a ConnectException arrives as CONNECT_ERROR (100000 + 600 = 100600) and leaves
     * with a fixed connection-error text, while an HTTP 404 falls to default and keeps the msg
     * from its body.
     */
    private void onException(int code, String msg) {
        switch (code) {
            case CONNECT_ERROR:
                onError(code, "连接错误");
                break;

            case CONNECT_TIMEOUT:
                onError(code, "连接超时");
                break;

            case BAD_NETWORK:
                onError(code, "网络超时");
                break;

            case PARSE_ERROR:
                onError(code, "数据解析失败");
                break;

            default:
                onError(code, msg);
                break;
        }
    }

    /**
     * Reached only from onNext, and only for a non-null response whose code equals
     * BaseContent.basecode.
     */
    public abstract void onSuccess(BaseResponse<T> response);

    /**
     * onError
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    public abstract void onError(int code, String msg);
    //刷新token，并把失败原因传出去
    private void refreshtoken() {
        //获取refreshToken
        String refreshToken = User.getUserInstance().getRefreshToken();
        // This test must come before the empty-token test: a pending refresh has blanked the
        // stored refresh token, and without this order a concurrent 401 would log the user out.
        if (refreshing) {
            onException(401, "token已刷新，请稍候重试");
        } else if (TextUtils.isEmpty(refreshToken)){
            // With no refresh token the session cannot be renewed. A logged-in user is logged out,
            // and EventLoginOut is posted in either case.
            if(User.getUserInstance().isLogin()){
                User.getUserInstance().logoutUser();
            }
            EventBus.getDefault().post(new EventLoginOut());
            onException(401, "token已失效");

        }else {
            // Blanking the token first also makes TokenInterceptor.isTokenExpired false during
            // this refresh, so the interceptor does not spend the same refresh token again.
            User.getUserInstance().setRefreshToken("");
            refreshing = true;
            Map<String, String> map = new HashMap<>();
            map.put("refreshToken", refreshToken);
            // The refresh is asynchronous, so only later requests get the new token; this request
            // has already failed and is not resent.
            RetrofitFactory.getInstance().create(ServerApi.class).refreshToken(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<User>() {
                        @Override
                        public void onSuccess(BaseResponse<User> response) {
                            // Stores the new tokens, the expiry and a fresh login time, calls
                            // putUser, and clears the flag last.
                            User.getUserInstance().setRefreshToken(response.getData().getRefreshToken());
                            User.getUserInstance().setExpiresIn(response.getData().getExpiresIn());
                            User.getUserInstance().setToken(response.getData().getToken());
                            User.getUserInstance().setLoginTime(System.currentTimeMillis());
                            User.getUserInstance().putUser();
                            refreshing = false;
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // Restores the old refresh token so that a later 401 can try again.
                            // This also runs when the refresh call itself gets a 401, because its
                            // nested refreshtoken finds refreshing set and reports a 401 here.
                            User.getUserInstance().setRefreshToken(refreshToken);
                            refreshing = false;
                        }
                    });
            onException(401, "token已刷新，请稍候重试");
        }
    }
}
