/*
 * Sets the status bar look by editing the decor view's system UI flags in one pass. It reads the
 * current flags, adds the transparency flags when asked, sets or clears the light-status-bar flag,
 * then writes the flags back.
 */
package com.pridelia.smartqs.utils.statusBar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏样式
 */
public class StatusBarUtil {

    /**
     * @param dark        true 状态栏文字图标为深色
     * @param transparent true 状态栏透明，布局延伸到状态栏下
     */
    public static void setLightStatusBar(Activity activity, boolean dark, boolean transparent) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (transparent) {
            // The translucent-status flag must be cleared for setStatusBarColor to take effect;
            // DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // The light-status-bar flag exists only from API 23, so below that dark has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decorView.setSystemUiVisibility(flags);
    }
}
