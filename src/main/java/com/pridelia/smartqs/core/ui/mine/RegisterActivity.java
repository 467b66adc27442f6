package com.pridelia.smartqs.core.ui.mine;

import android.os.Bundle;

/**
 * 注册页面
 * The first login with an SMS code creates the account, so registering is the login screen under
 * another title.
 */
public class RegisterActivity extends LoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("注册");
        btnLogin.setText("注册");
    }
}
