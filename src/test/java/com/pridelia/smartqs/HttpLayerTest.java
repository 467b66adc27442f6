/*
 * Checks the app's HTTP layer end to end: each request goes through a ServerApi built by the app's
 * own RetrofitFactory to the test backend, and the test asserts on the RxJava result, on
 * BaseObserver callbacks, on the stored User and on the log. It covers five cases: an error code
 * in a reply reaching both paths as an ApiException, a refused token being renewed, a failed
 * renewal, tokens kept out of the log, and order details surviving Java serialization and empty
 * objs. Each test except the first logs in with the inherited loginAs; the first builds its login
 * by hand.
 */
package com.pridelia.smartqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.pridelia.smartqs.domain.TakeoutOrderDetail;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.RetrofitFactory;
import com.pridelia.smartqs.http.ServerApi;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.http.convert.ApiException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The rules of the app's HTTP layer, through the Retrofit that the app builds, against the backend replacement. */
public class HttpLayerTest extends AppTest {
    /**
     * Made once per test instance, so every call below passes through whatever the app's factory
     * installs, including its token handling and response conversion.
     */
    private final ServerApi api = RetrofitFactory.getInstance().create(ServerApi.class);

    @Test
    public void aServerErrorCodeBecomesApiExceptionAndReachesTheObserver() {
        // The phone-code request comes first because its obj is the uid the login needs, so the
        // login matches a code request the backend has seen.
        Map<String, String> code = new HashMap<>();
        code.put("phoneNumber", RIDER);
        code.put("type", "1");
        Map<String, String> login = new HashMap<>();
        login.put("username", RIDER);
        // A code the backend rejects, which the assertions below require: the login must fail with
        // 500.
        login.put("code", "12345");
        login.put("uid", api.sendPhoneCode(code).blockingFirst().getObj());
        login.put("password", "");

        // TestObserver collects the error. It must be the converted ApiException itself, not a
        // wrapper or an HTTP exception, and it must carry the server's code and message.
        Throwable error = api.loginByTel(login).test().errors().get(0);
        assertEquals(ApiException.class, error.getClass());
        assertEquals(500, ((ApiException) error).getErrorCode());
        assertEquals("验证码错误", error.getMessage());

        // A one-slot array because an anonymous class can only write to an effectively final
        // local. The assertion after subscribe depends on the callback having already run by then.
        String[] got = new String[1];
        api.loginByTel(login).subscribe(new BaseObserver<User>() {
            @Override
            public void onSuccess(BaseResponse<User> response) {
                got[0] = "success";
            }

            @Override
            public void onError(int code, String msg) {
                got[0] = code + " " + msg;
            }
        });
        // BaseObserver passes the ApiException on as onError(code, message), so the line reads
        // "500 " followed by the server's message.
        assertEquals("500 验证码错误", got[0]);
    }

    @Test
    public void aRefusedTokenIsRefreshedWithTheRefreshTokenAndTheRequestGoesOn() {
        User user = loginAs(RIDER);
        String refreshToken = user.getRefreshToken();
        // A token the backend refuses is stored with putUser, so the next request is turned away
        // first.
        user.setToken("expired-token");
        user.putUser();

        // The rider only comes back if the layer renewed the token and repeated the request. Both
        // stored tokens changing shows the new pair was saved.
        assertEquals(RIDER, api.getBaseinfo().blockingFirst().getObj().getPhone());
        assertNotEquals("expired-token", User.getUserInstance().getToken());
        assertNotEquals(refreshToken, User.getUserInstance().getRefreshToken());
    }

    @Test
    public void aFailedRefreshLeavesThe401ToTheObserverWhoseRefreshServesTheRequestsMeanwhile() {
        User user = loginAs(RIDER);
        user.setToken("expired-token");
        user.putUser();
        // Only the next refresh call fails; the one the screen makes later succeeds.
        backend.failNext("school/distributor/refreshToken");
        host.start(AppCompatActivity.class); // a screen, for settle to wait for the refresh

        List<String> got = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            api.getBaseinfo().subscribe(new BaseObserver<User>() {
                @Override
                public void onSuccess(BaseResponse<User> response) {
                    got.add("success");
                }

                @Override
                public void onError(int code, String msg) {
                    got.add(code + " " + msg);
                }
            });
        }
        // Both requests, sent before anything settles, see the 401 with its retry message, one
        // entry per observer.
        assertEquals(Arrays.asList("401 token已刷新，请稍候重试", "401 token已刷新，请稍候重试"), got);

        // settle lets the refresh tied to the screen finish. The rider stays logged in, and a new
        // request succeeds with the renewed token.
        host.settle();
        assertTrue(User.getUserInstance().isLogin());
        assertEquals(RIDER, api.getBaseinfo().blockingFirst().getObj().getPhone());
    }

    @Test
    public void aReleaseBuildWritesNoTokenToTheLog() {
        User user = loginAs(RIDER);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Each log line recorded during the login is checked for both tokens. The line itself
            // is the failure message, so a failure shows what was written.
            assertFalse(item.msg, item.msg.contains(user.getToken()) || item.msg.contains(user.getRefreshToken()));
        }
    }

    @Test
    public void anOrderDetailWithItsFoodsSerializes() throws Exception {
        loginAs(RIDER);
        Map<String, String> here = new HashMap<>();
        here.put("latitude", "" + AppHost.LATITUDE);
        here.put("longitude", "" + AppHost.LONGITUDE);
        // The host's fixed location goes as latitude and longitude query parameters.
        TakeoutOrderDetail detail = api.getOrderDetail("T1102", here).blockingFirst().getObj();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(detail);
        }
        TakeoutOrderDetail back = (TakeoutOrderDetail) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // Reading the second food's title after the round trip shows the nested food list survived
        // serialization, not just the order.
        assertEquals("拿铁", back.getFoodInfoList().get(1).getFoodTitle());
    }

    @Test
    public void anEmptyObjBecomesNull() {
        loginAs(RIDER);
        BaseResponse<?> response = api.loginOut().blockingFirst();
        assertEquals(200, response.getCode());
        // The reply's code is still 200, but an empty obj is read back as null.
        assertNull(response.getObj());
    }
}
