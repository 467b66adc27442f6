package com.pridelia.smartqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pridelia.smartqs.config.Constants;
import com.pridelia.smartqs.core.ui.FirstInActivity;
import com.pridelia.smartqs.core.ui.mine.LoginActivity;
import com.pridelia.smartqs.utils.SPUtils;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsTheGuideAndItsButtonStoresTheFlag() {
        SPUtils.noUserInstance().put(Constants.IS_FIRST_IN, true);
        assertEquals(FirstInActivity.class, host.launch().getClass());
        host.click("btn_ljty");
        assertFalse(SPUtils.noUserInstance().getBoolean(Constants.IS_FIRST_IN, true));
        assertEquals(LoginActivity.class, host.current().getClass());
    }

    @Test
    public void laterLaunchWhenLoggedOutOpensTheLoginScreen() {
        assertEquals(LoginActivity.class, host.launch().getClass());
    }
}
