/*
 * Pushes views below the status bar on KitKat and later, either by setting a top margin or by
 * adding top padding equal to the status bar height reported by RxBarTool.
 */
package com.pridelia.smartqs.utils;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.vondear.rxtool.RxBarTool;

/**
 * 设置状态栏高度
 *
 */
public class StatusBarUtils {
    /**
     * 设置状态栏高度
     *
     * @param targetView
     */
    public static void setStatusHeight(View targetView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Replaces all four margins: left, right and bottom become 0 and top becomes the
            // status bar height in pixels, so margins set in the layout are lost.
            setViewMargin(targetView, false, 0, 0, RxBarTool.getStatusBarHeight(targetView.getContext()), 0);
        }
    }

    /**
     * 添加Padding
     *
     * @param targetView
     */
    public static void setPaddingHeight(View targetView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Adds to the current top padding, so calling this twice on one view adds the height
            // twice.
            targetView.setPadding(targetView.getPaddingLeft(), targetView.getPaddingTop() + RxBarTool.getStatusBarHeight(targetView.getContext()), targetView.getPaddingRight(), targetView.getPaddingBottom());
        }
    }

    /**
     * 设置View边距，isDp为true时边距按dp换算为像素
     */
    public static ViewGroup.LayoutParams setViewMargin(View targetView, boolean isDp, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        if (targetView == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        // Params of another type are copied into new margin params, so their width and height
        // carry over.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) layoutParams : new ViewGroup.MarginLayoutParams(layoutParams);
        if (isDp) {
            marginLayoutParams.setMargins(dp2px(leftMargin), dp2px(topMargin), dp2px(rightMargin), dp2px(bottomMargin));
        } else {
            marginLayoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        }
        targetView.setLayoutParams(marginLayoutParams);
        return marginLayoutParams;
    }

    private static int dp2px(int dipValue) {
        // Uses the system display density and truncates the result; at density 1.5, 3 dp gives 4.5
        // and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dipValue, Resources.getSystem().getDisplayMetrics());
    }
}
