/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry serves: signing in answers as
 * a WeChat account that agrees, with a new identity (openid) each time.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    //获取用户资料
    private static final int ACTION_GET_PROFILE = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /**
     * Reports onStart, then onComplete with the profile of the account, both on the main looper.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        handler.post(() -> {
            listener.onStart(platform);
            String openid = "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 27);
            String unionid = "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 27);
            Map<String, String> data = new HashMap<>();
            data.put("openid", openid);
            data.put("unionid", unionid);
            data.put("uid", unionid);
            data.put("name", "微信用户");
            data.put("iconurl", "");
            data.put("gender", "");
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }
}
