package com.pridelia.smartqs.http;

import com.pridelia.smartqs.http.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求日志
 */
public class LogInterceptor implements Interceptor {

    public enum Level {
        BODY
    }

    /** BODY, the one level, logs each request and answer whole: lines, headers and body. */
    public LogInterceptor setLevel(Level level) {
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.i("--> " + request.method() + " " + request.url());
        LogUtils.i(request.headers().toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1000000;
        LogUtils.i("<-- " + response.code() + " " + response.message() + " " + request.url() + " (" + tookMs + "ms)");
        LogUtils.i(response.headers().toString());
        // peekBody leaves the body unread for the converter.
        LogUtils.i(response.peekBody(1024 * 1024).string());
        return response;
    }
}
