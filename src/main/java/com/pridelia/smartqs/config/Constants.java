/*
 * App-wide static constants. WX_APP_ID is the id that BasePayActivity registers with the WeChat
 * API in its onCreate, before any pay request is sent.
 */
package com.pridelia.smartqs.config;

public class Constants {
    public static final boolean IS_DEBUG = true;
    public static final String IS_FIRST_IN="FIST_IN";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
     public static final String WX_SECRECT = "YOUR_WX_SECRET";
    //bugly id
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    //APP版本号
    public static final String APP_VERSION_CODE = "APP_VERION_CODE";
    /**
     * 加载状态
     */
    public final static int LOADING_STATE = 0x0001;
}
