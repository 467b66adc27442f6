package com.pridelia.smartqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.pridelia.smartqs.core.ui.me.EditNicknameActivity;
import com.pridelia.smartqs.core.ui.me.SettingActivity;
import com.pridelia.smartqs.core.ui.me.UserInfoActivity;
import com.pridelia.smartqs.core.ui.mine.LoginActivity;
import com.pridelia.smartqs.http.RetrofitFactory;
import com.pridelia.smartqs.http.ServerApi;
import com.pridelia.smartqs.http.base.User;

import org.junit.Test;

public class ProfileTest extends AppTest {

    /** Logs in, starts the app and opens the profile from the drawer's avatar. */
    private void openProfile(String phone) {
        loginAs(phone);
        host.launch();
        openDrawer();
        assertEquals(UserInfoActivity.class, host.click("main_menu").getClass());
    }

    /** The rider's profile as the backend keeps it. */
    private User stored() {
        return RetrofitFactory.getInstance().create(ServerApi.class).getBaseinfo().blockingFirst().getObj();
    }

    @Test
    public void theProfileShowsTheStoredAccount() {
        openProfile(RIDER);
        assertEquals("我的账号", host.text("tv_title"));
        assertEquals("张骑手", host.text("tv_nick_name"));
        assertEquals(RIDER, host.text("tv_id_card"));
        assertEquals("杭州示范大学", host.text("tv_school"));
        assertEquals("1", host.text("tv_student_number"));
        assertEquals("已绑定", host.text("tv_binding_wx"));
        assertEquals("已绑定", host.text("tv_binding_ali"));
    }

    @Test
    public void aPhotoFromTheCameraOrTheGalleryBecomesTheAvatar() {
        openProfile(RIDER);
        host.click("civ_photo");
        host.click("btn_take_photo");
        assertEquals("修改成功", AppHost.lastToast());
        String fromCamera = stored().getAvatar();
        assertTrue(fromCamera, fromCamera.startsWith(backend.baseUrl().replace("/api/", "/files/")));
        assertEquals(fromCamera, User.getUserInstance().getAvatar());

        host.click("civ_photo");
        host.click("btn_choose_from_album");
        String fromGallery = stored().getAvatar();
        assertNotEquals(fromCamera, fromGallery);
        assertEquals(fromGallery, User.getUserInstance().getAvatar());
    }

    @Test
    public void aNewNicknameShowsOnTheProfileAndTheMainHeader() {
        openProfile(RIDER);
        assertEquals(EditNicknameActivity.class, host.click("tv_nick_name").getClass());
        assertEquals("张骑手", host.text("et_nick_name"));
        host.type("et_nick_name", "小张");
        assertEquals(UserInfoActivity.class, host.click("btn_save").getClass());
        assertEquals("小张", host.text("tv_nick_name"));
        assertEquals("小张", stored().getUsername());
        host.back();
        assertEquals("小张", host.text("tv_name"));
    }

    @Test
    public void aRejectedAvatarIsNotSavedByALaterNicknameChange() {
        openProfile(RIDER);
        String avatar = User.getUserInstance().getAvatar();
        backend.failNext("school/distributor/myAccountPortraitChange");
        host.click("civ_photo");
        host.click("btn_take_photo");
        assertTrue(AppHost.lastToast(), AppHost.lastToast().startsWith("修改失败"));
        host.click("tv_nick_name");
        host.type("et_nick_name", "小张");
        host.click("btn_save");
        assertEquals("修改成功", AppHost.lastToast());
        assertEquals(avatar, User.getUserInstance().getAvatar());
    }

    @Test
    public void bindingWeChatAndAlipayShowsThemBound() {
        openProfile(UNBOUND_RIDER);
        assertEquals("未绑定", host.text("tv_binding_wx"));
        assertEquals("未绑定", host.text("tv_binding_ali"));
        host.click("tv_binding_wx");
        assertEquals("已绑定", host.text("tv_binding_wx"));
        host.click("tv_binding_ali");
        assertEquals("已绑定", host.text("tv_binding_ali"));
        assertTrue(stored().isBindWeixin());
        assertTrue(stored().isBindAlipay());
    }

    @Test
    public void logOutAsksThenClearsTheUserAndOpensTheLoginScreen() {
        openProfile(RIDER);
        host.click("tv_logout");
        assertEquals("确定退出？", host.text("tv_content"));
        assertEquals(LoginActivity.class, host.click("btn_ok").getClass());
        assertFalse(User.getUserInstance().isLogin());
        assertTrue(backend.log().stream().anyMatch(l -> l.startsWith("POST /api/school/distributor/logout -> 200")));
    }

    @Test
    public void settingsShowTheAppVersion() {
        loginAs(RIDER);
        host.launch();
        openDrawer();
        assertEquals(SettingActivity.class, host.click("ll_set_up").getClass());
        assertEquals("设置", host.text("tv_title"));
        assertEquals("1.0.4", host.text("tv_version"));
    }
}
