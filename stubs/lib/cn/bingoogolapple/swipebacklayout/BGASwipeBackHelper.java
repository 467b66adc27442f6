/*
 * Stand-in for BGASwipeBackLayout (cn.bingoogolapple.swipebacklayout), which no registry serves
 * under this package. No swipe gesture: pages close through backward() only.
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.List;

public class BGASwipeBackHelper {
    private Activity mActivity;

    /**
     * 没有滑动手势，也就没有需要跟踪的页面栈和冲突控件
     */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
    }

    /**
     * 关闭页面，执行反向跳转的动画
     */
    public void backward() {
        mActivity.finish();
        executeBackwardAnim();
    }

    /**
     * 正向跳转的动画；这里保留系统默认的切换动画，子类可重写
     */
    public void executeForwardAnim() {
    }

    /**
     * 反向跳转的动画；这里保留系统默认的切换动画，子类可重写
     */
    public void executeBackwardAnim() {
    }

    /**
     * 滑动返回的动画；这里保留系统默认的切换动画，子类可重写
     */
    public void executeSwipeBackAnim() {
    }

    /**
     * 没有滑动手势，也就没有要回调的事件
     */
    public interface Delegate {
    }
}
