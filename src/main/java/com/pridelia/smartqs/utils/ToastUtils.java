/*
 * Shows a short toast with RxTool's application context from any thread.
 */
package com.pridelia.smartqs.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.vondear.rxtool.RxTool;

/**
 * Toast提示，可在任意线程调用
 */
public class ToastUtils {
    /**
     * Bound to the main looper when the class loads, so posted work runs on the UI thread no
     * matter which thread first touches the class.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShortSafe(final CharSequence text) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RxTool.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            // 子线程中切到主线程显示
            HANDLER.post(show);
        }
    }
}
