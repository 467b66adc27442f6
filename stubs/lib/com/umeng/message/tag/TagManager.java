/*
 * Stand-in for Umeng push's tags (com.umeng.message.tag); see PushAgent. The device's tags are kept
 * in its preferences, and every answer comes on the main looper.
 */
package com.umeng.message.tag;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TagManager {

    private final SharedPreferences preferences;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TagManager(Context context) {
        preferences = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    /**
     * Always reports success with status "ok" and keeps the tags only in this device's
     * preferences, unlike Umeng push, which sends tags to its server and can report a failure.
     */
    public void addTags(TCallBack callBack, String... tags) {
        Set<String> saved = new HashSet<>(preferences.getStringSet("tags", new HashSet<>()));
        saved.addAll(Arrays.asList(tags));
        preferences.edit().putStringSet("tags", saved).apply();
        handler.post(() -> callBack.onMessage(true, new ITagManager.Result("ok")));
    }

    public void deleteTags(TCallBack callBack, String... tags) {
        Set<String> saved = new HashSet<>(preferences.getStringSet("tags", new HashSet<>()));
        saved.removeAll(Arrays.asList(tags));
        preferences.edit().putStringSet("tags", saved).apply();
        handler.post(() -> callBack.onMessage(true, new ITagManager.Result("ok")));
    }

    public void getTags(TagListCallBack callBack) {
        List<String> tags = new ArrayList<>(preferences.getStringSet("tags", new HashSet<>()));
        handler.post(() -> callBack.onMessage(true, tags));
    }

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }
}
