package com.pridelia.smartqs.core.ui;

import android.os.Bundle;

import com.pridelia.smartqs.R;
import com.pridelia.smartqs.app.MyApp;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.config.Constants;
import com.pridelia.smartqs.core.ui.mine.LoginActivity;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.utils.SPUtils;

/**
 * 启动页
 * Starts the SDKs that MyApp leaves for later, then opens the guide on the first launch, else the
 * main screen when logged in, else the login screen, and closes itself.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //初始化三方SDK
        ((MyApp) getApplication()).sdk();

        // FirstInActivity writes the flag false when its button is tapped.
        if (SPUtils.noUserInstance().getBoolean(Constants.IS_FIRST_IN, true)) {
            toActivity(FirstInActivity.class);
        } else if (User.getUserInstance().isLogin()) {
            toActivity(MainActivity.class);
        } else {
            toActivity(LoginActivity.class);
        }
        finish();
    }
}
