/*
 * Retries a request once with a fresh token when the server answers 401 and a refresh token is
 * stored. getNewToken runs the refresh synchronously and is synchronized on this interceptor, so
 * concurrent 401s wait in turn. A waiter whose Authorization no longer matches the current token
 * reuses that token instead of refreshing again. New tokens are written to the shared User, which
 * LoginInterceptor and BaseObserver also use. If no token comes back, the original 401 response is
 * returned unchanged.
 */
package com.pridelia.smartqs.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.http.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        Response response = chain.proceed(originalRequest);
        if (isTokenExpired(response)) {
            String newToken = getNewToken(originalRequest.header("Authorization"));
            // no new token: the 401 goes on to the caller rather than a replay without a token
            if (TextUtils.isEmpty(newToken)) {
                return response;
            }
            // Closes the first response before proceeding again; OkHttp needs its body closed to
            // release the connection.
            response.close();

            // header replaces the old Authorization rather than adding a second value.
            Request newRequest = chain.request().newBuilder()
                    .header("Authorization", newToken)
                    .build();

            // The retry's response is returned as it is, even if it is another 401, so each
            // request is retried at most once.
            return chain.proceed(newRequest);
        }
        return response;
    }

    private boolean isTokenExpired(Response response) {
        //根据和服务端的约定判断token过期
        String refreshToken = User.getUserInstance().getRefreshToken();
        // Also false while BaseObserver's refresh is pending, because that refresh blanks the
        // stored refresh token.
        if (response.code() == 401 && !TextUtils.isEmpty(refreshToken)) {
            return true;
        }
        return false;
    }


    // One refresh at a time; a request that waited here while another refreshed takes its token.
    private synchronized String getNewToken(String usedToken) {
        // Example: requests A and B are both sent with token t1 and both get 401. A refreshes to
        // t2; B then enters, sees t1 differ from t2, and returns t2 without a second refresh call.
        if (!TextUtils.equals(usedToken, User.getUserInstance().getToken())) {
            return User.getUserInstance().getToken();
        }
        String refreshToken = User.getUserInstance().getRefreshToken();
        Map<String, String> map = new HashMap<>();
        map.put("refreshToken", refreshToken);
        //同步请求方式，获取最新的Token
        Call<BaseResponse<User>> call = RetrofitFactory.getInstance().create(ServerApi.class).refreshTokenCall(map);

        try {
            BaseResponse<User> body = call.execute().body();
            // a refused refresh has no body (an HTTP error) or no data
            if (body == null || body.getData() == null) {
                return "";
            }
            User user = body.getData();
            // Every new value is stored before the token is returned, so waiting requests find it
            // through the check above.
            User.getUserInstance().setRefreshToken(user.getRefreshToken());
            User.getUserInstance().setExpiresIn(user.getExpiresIn());
            User.getUserInstance().setToken(user.getToken());
            User.getUserInstance().setLoginTime(System.currentTimeMillis());
            User.getUserInstance().putUser();
            return user.getToken();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An IOException also ends here; the empty result makes intercept return the original 401.
        return "";
    }

    private boolean isTokenExpired(String str) {
        RequestCode requestCode = new Gson().fromJson(str, RequestCode.class);
        if (requestCode.getErr() == 3) {
            //Token登录过期了
            LogUtils.e("----requestCode,Token登录过期了");
            return true;
        }
        return false;
    }

    /**
     * Gson target with the err and msg fields read by the string overload of isTokenExpired.
     */
    class RequestCode {
        private int err;
        private String msg;

        public int getErr() {
            return err;
        }

        public void setErr(int err) {
            this.err = err;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
