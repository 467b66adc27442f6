/*
 * Builds the one Retrofit instance behind every ServerApi call: the base URL from ApplicationUrl,
 * the custom Gson converter, RxJava2 call adapters, and an OkHttp client. The client has 30-second
 * timeouts, an in-memory cookie jar keyed by host, LoginInterceptor then TokenInterceptor, and in
 * debug builds a body-level logger. getInstance creates the factory on first use, and create
 * returns a Retrofit implementation of an API interface.
 */
package com.pridelia.smartqs.http;

import com.pridelia.smartqs.BuildConfig;
import com.pridelia.smartqs.http.convert.MyGsonConverterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitFactory {
    private static RetrofitFactory instance;
    private Retrofit retrofit ;
    private OkHttpClient okHttpClient;
    public static RetrofitFactory getInstance(){
        if(instance == null){
            instance = new RetrofitFactory();
        }
        return instance;
    }
    public RetrofitFactory(){
        retrofit = new Retrofit.Builder()
                .baseUrl(ApplicationUrl.BASE_URL)
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client( getOkHttpClient())
                .build();
    }
    private OkHttpClient getOkHttpClient(){
        if(okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS).cookieJar(new CookieJar() {
                        // Keyed by host only, so loadForRequest hands back every cookie stored for
                        // a host, whatever its path or expiry.
                        private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

                        // a later answer's cookies replace only those of the same name
                        @Override
                        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            // Works on a copy so the list handed out by loadForRequest is not
                            // edited in place. For example, stored [a=1, b=2] plus a response
                            // setting b=3 gives [a=1, b=3].
                            List<Cookie> stored = new ArrayList<>(loadForRequest(url));
                            for (Cookie cookie : cookies) {
                                for (Iterator<Cookie> it = stored.iterator(); it.hasNext(); ) {
                                    if (it.next().name().equals(cookie.name())) it.remove();
                                }
                                stored.add(cookie);
                            }
                            cookieStore.put(url.host(), stored);
                        }

                        @Override
                        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> cookies = cookieStore.get(url.host());
                            // An unknown host gets a new empty list, which saveFromResponse then
                            // fills and stores.
                            return cookies != null ? cookies : new ArrayList<Cookie>();
                        }
                    })
                    .addInterceptor(new LoginInterceptor())
                    .addInterceptor(new TokenInterceptor());
            //Log拦截器: only a debug build writes requests and answers (tokens, codes) to the log

            if (BuildConfig.DEBUG) {
                // Added last, so it logs requests after both interceptors. Because
                // TokenInterceptor calls proceed twice when it retries, both the first attempt and
                // the retry are logged.
                LogInterceptor loggingInterceptor = new LogInterceptor();
                //log日志级别
                    loggingInterceptor.setLevel( LogInterceptor.Level.BODY);


                //将log日志拦截添加到客户端
                builder.addInterceptor(loggingInterceptor);
            }
            // Built once and cached; the constructor calls this before the factory can hand out
            // any API.
            okHttpClient =  builder.build();
        }
        return okHttpClient;
    }
    public <T>T create(Class<T> className){
        return retrofit.create(className);
    }

}
