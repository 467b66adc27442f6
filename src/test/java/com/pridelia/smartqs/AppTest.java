package com.pridelia.smartqs;

import com.pridelia.smartqs.config.Constants;
import com.pridelia.smartqs.http.RetrofitFactory;
import com.pridelia.smartqs.http.ServerApi;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Each test: a fresh backend state, no stored user, the guide pages already seen, and a host for the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seed rider whose WeChat and Alipay accounts are bound. */
    protected static final String RIDER = "13800138000";
    /** The seed rider whose WeChat and Alipay accounts are not bound. */
    protected static final String UNBOUND_RIDER = "13900139000";
    protected BackendServer backend;
    protected AppHost host;

    static {
        // before any test reads ApplicationUrl (a field that builds the app's Retrofit, say)
        AppHost.backend();
    }

    @Before
    public void setUpHost() {
        backend = AppHost.backend();
        backend.reset();
        host = new AppHost();
        User.getUserInstance().logoutUser();
        SPUtils.noUserInstance().put(Constants.IS_FIRST_IN, false);
    }

    @After
    public void closeScreens() {
        host.close();
    }

    /** Taps "我的" on the main screen and waits while the drawer slides open. */
    protected void openDrawer() {
        host.click("iv_user");
        host.watch(600);
    }

    /** Logs the rider in through the app's own ServerApi, storing the user as LoginActivity does. */
    protected User loginAs(String phone) {
        ServerApi api = RetrofitFactory.getInstance().create(ServerApi.class);
        Map<String, String> code = new HashMap<>();
        code.put("phoneNumber", phone);
        code.put("type", "1");
        String uid = api.sendPhoneCode(code).blockingFirst().getObj();
        Map<String, String> login = new HashMap<>();
        login.put("username", phone);
        login.put("code", backend.lastSmsCode(phone));
        login.put("uid", uid);
        login.put("password", "");
        User user = api.loginByTel(login).blockingFirst().getObj();
        User.getUserInstance().setUser(user);
        User info = api.getBaseinfo().blockingFirst().getObj();
        info.setToken(user.getToken());
        info.setRefreshToken(user.getRefreshToken());
        info.setExpiresIn(user.getExpiresIn());
        return User.getUserInstance().setUser(info);
    }
}
