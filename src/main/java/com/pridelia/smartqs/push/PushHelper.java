/*
 * Push setup in two steps. preInit passes the app key and channel from UmengTools, and init
 * registers this device for push. The registration outcome is only logged; this code neither
 * stores nor sends the device token from onSuccess.
 */
package com.pridelia.smartqs.push;

import android.content.Context;

import com.pridelia.smartqs.http.utils.LogUtils;
import com.pridelia.smartqs.utils.umeng.UmengTools;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 友盟推送
 */
public class PushHelper {

    /*预初始化，Application.onCreate中调用*/
    public static void preInit(Context context) {
        UMConfigure.preInit(context, UmengTools.APP_KEY, UmengTools.CHANNEL);
    }

    /*注册推送，需在UmengTools.init之后调用*/
    public static void init(Context context) {
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.i("推送注册成功:%s", deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                LogUtils.e("推送注册失败:%s,%s", errCode, errDesc);
            }
        });
    }
}
