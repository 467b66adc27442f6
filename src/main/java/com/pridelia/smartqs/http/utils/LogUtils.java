package com.pridelia.smartqs.http.utils;

import android.util.Log;

/**
 * 日志输出，带参数时按String.format格式化
 */
public class LogUtils {
    private static final String TAG = "smartqs";

    public static void e(String msg, Object... args) {
        Log.e(TAG, format(msg, args));
    }

    public static void i(String msg, Object... args) {
        Log.i(TAG, format(msg, args));
    }

    private static String format(String msg, Object... args) {
        // Without arguments the text is logged as it is, so a '%' in it is not read as a format.
        return String.valueOf(args.length == 0 ? msg : String.format(msg, args));
    }
}
