/*
 * Stand-in for RxTool (com.vondear.rxtool), which no registry serves under this package.
 * The activity stack is filled by the lifecycle callbacks that RxTool.init registers.
 */
package com.vondear.rxtool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class RxActivityTool {
    static final List<Activity> activityStack = new ArrayList<>();

    /**
     * 跳转后关闭当前页面
     */
    public static void skipActivityAndFinish(Context context, Class<?> goal) {
        context.startActivity(new Intent(context, goal));
        ((Activity) context).finish();
    }

    /**
     * 跳转后关闭所有已打开的页面
     */
    public static void skipActivityAndFinishAll(Context context, Class<?> goal) {
        context.startActivity(new Intent(context, goal));
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
    }
}
