/*
 * Replaces the swipe-back helper's page transition animations with this app's own anim resources.
 * The instance methods are called by the library without arguments and forward to the static
 * versions, using the activity given to the constructor. The static versions can also be called
 * directly from any Activity. Each one calls overridePendingTransition, which only takes effect
 * when made right after startActivity or finish.
 */
package com.pridelia.smartqs.base.ui;

import android.app.Activity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.pridelia.smartqs.R;

/**
 * 重写BGASwipeBackHelper中的页面切换动画
 */
public class MySwipeBackHelper extends BGASwipeBackHelper {
    private Activity mActivity;

    public MySwipeBackHelper(Activity activity, Delegate delegate) {
        super(activity, delegate);
        // Kept because the no-argument overrides need an activity to apply the transition to.
        mActivity = activity;
    }

    /**
     * 不带参数的动画，给页面上的跳转事件正向跳转的动画
     */
    @Override
    public void executeForwardAnim() {
        executeForwardAnim(mActivity);
    }

    /**
     * 不带参数的动画，给页面上的跳转事件反向跳转的动画
     */
    @Override
    public void executeBackwardAnim() {
        executeBackwardAnim(mActivity);
    }

    /**
     * 不带参数的动画、给页面上的滑动反向退出事件的动画
     */
    @Override
    public void executeSwipeBackAnim() {
        executeSwipeBackAnim(mActivity);
    }

    /**
     * 带参数的动画，给页面上的跳转事件正向跳转的动画
     */
    public static void executeForwardAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);
    }

    /**
     * 带参数的动画，给页面上的跳转事件反向跳转的动画
     */
    public static void executeBackwardAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_backward_enter, R.anim.activity_backward_exit);
    }

    /**
     * 带参数的动画，给页面上的滑动反向退出事件的动画
     */
    public static void executeSwipeBackAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_swipeback_enter, R.anim.activity_swipeback_exit);
    }
}
