/*
 * Adds headers to every outgoing request: client-type android always, and the stored token as
 * Authorization while the user is logged in. RetrofitFactory registers it before TokenInterceptor,
 * so the Authorization that TokenInterceptor compares is the one set here.
 */
package com.pridelia.smartqs.http;

import com.pridelia.smartqs.BuildConfig;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.http.utils.LogUtils;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoginInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        //对需要传入token的接口统一进行处理
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // the url can carry a code (bindAlipay), so only a debug build logs it
        if (BuildConfig.DEBUG) {
            LogUtils.e("requestUrl="+request.url());
        }
        Headers headers = request.headers();
        Headers.Builder builder = headers.newBuilder();
        // add appends, so a header already on the request is kept alongside this one.
        builder.add("client-type", "android");
        if (User.getUserInstance().isLogin()) {
            builder.add("Authorization", User.getUserInstance().getToken());

        }
        requestBuilder.headers(builder.build());
        return chain.proceed(requestBuilder.build());


    }


}
