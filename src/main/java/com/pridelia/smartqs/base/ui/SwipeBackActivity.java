package com.pridelia.smartqs.base.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * 返回基类: back closes the screen with the app's own transition from MySwipeBackHelper.
 */
public class SwipeBackActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {
    protected BGASwipeBackHelper mSwipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper must exist before super.onCreate.
        mSwipeBackHelper = new MySwipeBackHelper(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        mSwipeBackHelper.backward();
    }
}
