/*
 * Holds the Umeng key, message secret and channel that PushHelper.preInit also uses; init starts
 * the SDK as a phone device with them.
 */
package com.pridelia.smartqs.utils.umeng;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟初始化
 */
public class UmengTools {
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    public static final String CHANNEL = "Umeng";

    public static void init(Context context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
    }
}
