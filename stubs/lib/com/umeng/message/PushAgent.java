/*
 * Stand-in for Umeng push (com.umeng.message), whose classes fail the JVM's bytecode verifier and
 * whose server is out of reach: the device token and the tags are kept on the device.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.tag.TagManager;

import java.util.UUID;

public class PushAgent {

    private final Context context;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context.getApplicationContext());
    }

    /**
     * Gives the device token made at the first registration, on the main looper.
     */
    public void register(IUmengRegisterCallback callback) {
        SharedPreferences preferences = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String deviceToken = preferences.getString("device_token", null);
        if (deviceToken == null) {
            deviceToken = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").substring(0, 44);
            preferences.edit().putString("device_token", deviceToken).apply();
        }
        String token = deviceToken;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token));
    }

    /**
     * 统计应用启动: there is no statistics server here.
     */
    public void onAppStart() {
    }

    public TagManager getTagManager() {
        return new TagManager(context);
    }
}
