/*
 * Robolectric account tests that drive the rider screens through the host helper and a backend
 * that records the SMS codes it sends. They cover SMS login to the main screen with the stored
 * user and push tags, the order of the login form's checks, and registration. They also cover the
 * agreement and notice web pages, and a refused token sending the user back to login.
 */
package com.pridelia.smartqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.pridelia.smartqs.core.ui.MainActivity;
import com.pridelia.smartqs.core.ui.WebToolsActivity;
import com.pridelia.smartqs.core.ui.mine.LoginActivity;
import com.pridelia.smartqs.core.ui.mine.RegisterActivity;
import com.pridelia.smartqs.http.base.User;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountTest extends AppTest {
    /**
     * Both agreement buttons are expected to load this one address.
     */
    private static final String AGREEMENT = "http://agreement.example/#/qishouAgreement";

    /** On the login (or register) screen: asks for a code, types it, ticks the agreement and logs in. */
    private Activity logIn(String phone) {
        host.type("et_phone", phone);
        host.click("btn_get_auth_code");
        assertEquals("验证码已发送，请注意查收", AppHost.lastToast());
        // The code is read from the backend after sending, so the code request in the previous
        // step must succeed first.
        host.type("et_auth_code", backend.lastSmsCode(phone));
        host.click("cb_check_all");
        return host.click("btn_login");
    }

    @Test
    public void logInBySmsCodeOpensTheMainScreenWithTheStoredUser() {
        // Seeds an old tag before launch. The later check expects only the new tag, proving that
        // login replaces the set rather than adding to it. commit writes synchronously, so the tag
        // is stored before launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("umeng_push", Context.MODE_PRIVATE)
                .edit().putStringSet("tags", new HashSet<>(Collections.singleton("horseman_9"))).commit();
        host.launch();
        assertEquals(MainActivity.class, logIn(RIDER).getClass());
        assertEquals(RIDER, User.getUserInstance().getPhone());
        openDrawer();
        assertEquals("张骑手", host.text("tv_name"));
        assertEquals(Collections.singleton("horseman_1"), RuntimeEnvironment.getApplication()
                .getSharedPreferences("umeng_push", Context.MODE_PRIVATE).getStringSet("tags", null));
    }

    @Test
    public void theLoginScreenChecksEachFieldAndShowsTheServersMessage() {
        host.launch();
        host.click("btn_get_auth_code");
        assertEquals("请输入手机号", AppHost.lastToast());
        host.click("btn_login");
        assertEquals("请输入手机号", AppHost.lastToast());
        // Ten digits fail the format check on both buttons, and the code button stays enabled.
        host.type("et_phone", "1380013800");
        host.click("btn_get_auth_code");
        assertEquals("请输入正确的手机号", AppHost.lastToast());
        assertTrue(host.find("btn_get_auth_code").isEnabled());
        host.click("btn_login");
        assertEquals("请输入正确的手机号", AppHost.lastToast());
        // With a valid phone but no code requested, login stops at the code-request check before
        // it looks at the empty code box.
        host.type("et_phone", RIDER);
        host.click("btn_login");
        assertEquals("请获取验证码", AppHost.lastToast());
        host.click("btn_get_auth_code");
        host.click("btn_login");
        assertEquals("请输入验证码", AppHost.lastToast());
        // Five digits pass every local check and only the server refuses them, so the screen stays
        // on login and shows the server's text.
        host.type("et_auth_code", "12345");
        host.click("btn_login");
        assertEquals("请阅读并勾选下方协议", AppHost.lastToast());
        host.click("cb_check_all");
        assertEquals(LoginActivity.class, host.click("btn_login").getClass());
        assertEquals("验证码错误", AppHost.lastToast());
        assertFalse(User.getUserInstance().isLogin());
    }

    @Test
    public void registerLogsANewNumberIn() {
        host.launch();
        assertEquals(RegisterActivity.class, host.click("btn_register").getClass());
        assertEquals("注册", host.text("tv_title"));
        // The register screen uses the same field ids, so logIn works there too and a new number
        // lands on the main screen.
        assertEquals(MainActivity.class, logIn("13700137000").getClass());
        assertEquals("13700137000", User.getUserInstance().getPhone());
        openDrawer();
        assertEquals("骑手7000", host.text("tv_name"));
    }

    private void assertWebPage(String button, String title, String url) {
        Class<?> from = host.current().getClass();
        Activity page = host.click(button);
        assertEquals(WebToolsActivity.class, page.getClass());
        assertEquals(title, host.text("tv_title"));
        // The loaded URL is read from the Robolectric shadow of the WebView.
        assertEquals(url, shadowOf((WebView) host.find("web_view")).getLastLoadedUrl());
        assertEquals(from, host.back().getClass());
    }

    @Test
    public void theAgreementsAndTheNoticeOpenAsWebPages() {
        host.launch();
        assertWebPage("btn_xieyi1", "用户协议", AGREEMENT);
        assertWebPage("btn_xieyi2", "隐私协议", AGREEMENT);
        // The notice item is in the drawer of the logged-in main screen, so the test logs in and
        // launches again.
        loginAs(RIDER);
        host.launch();
        openDrawer();
        assertWebPage("ll_notice", "须知", "https://www.baidu.com/");
    }

    @Test
    public void aRefusedTokenWithoutRefreshTokenLandsOnTheLoginScreen() {
        User user = loginAs(RIDER);
        user.setToken("expired-token");
        user.setRefreshToken("");
        // putUser stores the changed token and the empty refresh token, so the next launch reads
        // them.
        user.putUser();
        assertEquals(LoginActivity.class, host.launch().getClass());
        assertFalse(User.getUserInstance().isLogin());
    }
}
