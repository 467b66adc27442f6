/*
 * Base activity that wraps every subclass layout in a shared activity_base frame, which holds an
 * optional title bar, right-side text and icon, and a loading overlay. It locks the screen to
 * portrait. onCreate builds the frame before the subclass sets its layout, and the overridden
 * setContentView places that layout inside rl_content. It also offers login checks, navigation,
 * toast and dial helpers, and collects RxJava subscriptions that are disposed in onDestroy.
 */
package com.pridelia.smartqs.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridelia.smartqs.R;
import com.pridelia.smartqs.core.ui.SplashActivity;
import com.pridelia.smartqs.core.ui.mine.LoginActivity;
import com.pridelia.smartqs.customeview.CommonDialog;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.utils.StatusBarUtils;
import com.pridelia.smartqs.utils.ToastUtils;
import com.pridelia.smartqs.utils.statusBar.StatusBarUtil;
import com.umeng.message.PushAgent;
import com.vondear.rxtool.RxKeyboardTool;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;

public class BaseActivity extends SwipeBackActivity {
    /**
     * Created lazily by addDisposable, so it stays null until the first request is added.
     */
    public CompositeDisposable compositeDisposable;//管理请求
    protected Context mContext;
    protected View baseView, contentView;
    protected TextView tvRight;
    protected ImageView ivRight;
    private RelativeLayout rlLoading;
    private AVLoadingIndicatorView aviLoadingView;

    @Override
    protected void onStart() {
        super.onStart();
        mContext = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initBaseViews();
        // Push start-up is reported for every screen except the splash screen.
        if (!(this instanceof SplashActivity)) {
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.onAppStart();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        //为基类布局添加子布局
        contentView = LayoutInflater.from(this).inflate(layoutResID, null, false);
        ViewGroup.LayoutParams contentPar = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout rlContent = baseView.findViewById(R.id.rl_content);
        contentView.setLayoutParams(contentPar);
        rlContent.addView(contentView);
        // The frame, not the subclass layout, becomes the window content, and each call adds one
        // more child to rl_content.
        super.setContentView(baseView);
    }

    /**
     * 获取基类布局
     */
    private void initBaseViews() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        baseView = LayoutInflater.from(this).inflate(R.layout.activity_base, null, false);
        tvRight = baseView.findViewById(R.id.tv_right);
        ivRight = baseView.findViewById(R.id.iv_right);
        rlLoading = baseView.findViewById(R.id.rl_loading);
        aviLoadingView = baseView.findViewById(R.id.avi_loading_view);

        useStatusBarHeight(true);

        // Touches that reach the frame itself, because no child handled them, hide the soft
        // keyboard, and returning true consumes them.
        baseView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                RxKeyboardTool.hideSoftInput((Activity) mContext);
                return true;
            }
        });
    }

    /*头部标题*/
    protected void setTitle(String title) {
        // Showing a title also switches the status bar to light mode, and the back arrow finishes
        // this activity.
        setStatusBarLightMode(true);
        baseView.findViewById(R.id.rl_title).setVisibility(View.VISIBLE);
        TextView tvTitle = baseView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        baseView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /*状态栏样式*/
    protected void useStatusBarHeight(boolean isUse) {
        if (isUse) {
            StatusBarUtils.setStatusHeight(baseView.findViewById(R.id.rl_title));
        }
    }

    public boolean isLogin() {
        return User.getUserInstance().isLogin();
    }

    /**
     * When logged out, this opens LoginActivity and returns false at once, because startActivity
     * does not wait, so callers should stop their action on false.
     */
    public boolean toLogin() {
        if (!isLogin()) {
            toActivity(LoginActivity.class);
        }
        return isLogin();
    }

    /*显示动画*/
    public void showLoadingView() {
        aviLoadingView.show();
        rlLoading.setVisibility(View.VISIBLE);
    }

    /*关闭动画*/
    public void hideLoadingView() {
        aviLoadingView.hide();
        rlLoading.setVisibility(View.GONE);
    }

    /*Toast提示*/
    protected void showMsg(String msg) {
        // Null or empty messages are silently dropped.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortSafe(msg);
        }
    }

    /*跳转*/
    protected void toActivity(Class<?> activityCls) {
        startActivity(new Intent(mContext, activityCls));
    }

    /*跳转 传递数据*/
    protected void toActivity(Class<?> toActivityCls, Bundle b) {
        Intent it = new Intent(mContext, toActivityCls);
        it.putExtras(b);
        startActivity(it);
    }

    /*获取数据对象*/
    public <T extends Serializable> T getSerializableExtra(String name) {
        return getSerializableExtra(name, null);
    }

    /*获取数据对象*/
    public <T extends Serializable> T getSerializableExtra(String name, T defaultValue) {
        // Returns defaultValue when the extra is absent or null, and the unchecked cast means a
        // wrong type surfaces as ClassCastException at the caller's assignment.
        if (getIntent().hasExtra(name) && getIntent().getSerializableExtra(name) != null) {
            return (T) getIntent().getSerializableExtra(name);
        }
        return defaultValue;
    }

    /*状态栏模式*/
    public void setStatusBarLightMode(boolean isLight) {
        StatusBarUtil.setLightStatusBar(this, isLight, true);
    }

    /*拨打电话*/
    protected void callPhone(String name, String phone) {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(name);
        commonDialog.setContent("联系电话:" + phone);
        commonDialog.setConfirm("是");
        commonDialog.setCancel("否");
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call.
        commonDialog.setOnConfirmClickListener(() -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
        commonDialog.show(getSupportFragmentManager(), "CommonDialog");
    }

    /*添加管理对象*/
    protected void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // subscribeWith returns the observer itself, so the BaseObserver is what gets tracked and
        // later disposed.
        compositeDisposable.add(observable.subscribeWith(observer));
    }

    /*销毁请求*/
    @Override
    public void onDestroy() {
        // Disposing here stops outstanding requests from delivering callbacks to a destroyed
        // activity.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
