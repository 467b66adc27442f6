// Stand-in for Bugly's CrashReport: crash reports go to Bugly's servers, which can't be had here,
// so initialising it only logs that it was asked to.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reports are not sent from here (app id " + appId + ", debug " + isDebug + ")");
    }
}
