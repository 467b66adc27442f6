/*
 * Stand-in for RxTool (com.vondear.rxtool), which no registry serves under this package.
 */
package com.vondear.rxtool;

import android.content.Context;
import android.content.res.Resources;

public class RxBarTool {
    /**
     * 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
