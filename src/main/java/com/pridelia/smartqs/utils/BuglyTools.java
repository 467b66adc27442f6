/*
 * Starts Bugly crash reporting with the app id from Constants; isDebug goes to Bugly's debug flag,
 * and the instance keeps no state.
 */
package com.pridelia.smartqs.utils;

import android.content.Context;

import com.pridelia.smartqs.config.Constants;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Bugly崩溃上报
 */
public class BuglyTools {

    public static BuglyTools newInstance() {
        return new BuglyTools();
    }

    public void init(Context context, boolean isDebug) {
        CrashReport.initCrashReport(context, Constants.BUGLY_APP_ID, isDebug);
    }
}
