/*
 * Stand-in for Umeng's common SDK (com.umeng.commonsdk), whose classes fail the JVM's bytecode
 * verifier. There is no statistics server here, so there is nothing to configure.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
