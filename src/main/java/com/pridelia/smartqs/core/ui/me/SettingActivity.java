/*
 * Settings screen that sets its title and shows the app's version name from the build
 * configuration in the version label.
 */
package com.pridelia.smartqs.core.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import com.pridelia.smartqs.BuildConfig;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("设置");
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText(BuildConfig.VERSION_NAME);
    }
}
