/*
 * Wraps one named SharedPreferences file per instance, opened in private mode through the
 * application context held by RxTool. The three factory methods each return a new instance on a
 * fixed file name. Every put, remove or clear applies at once through the editor kept with the
 * instance, while reads go straight to the preferences.
 */
package com.pridelia.smartqs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.vondear.rxtool.RxTool;

import java.util.Map;
import java.util.Set;

/**
 * 使用SharedPreferences存储的工具类
 * 提供的类型：int,long,float,boolean,String,StringSet
 */
public class SPUtils {

    private SharedPreferences sp;
    /**
     * One editor is created per instance and reused by every write; each write calls apply, which
     * updates memory at once and saves to disk in the background.
     */
    private SharedPreferences.Editor editor;

    public SPUtils(String perference) {
        sp = RxTool.getContext().getSharedPreferences(perference, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.apply();
    }

    public static SPUtils userInstance() {
        return new SPUtils("ishuangniu");
    }

    public static SPUtils noUserInstance() {
        return new SPUtils("ishuangniu_no_user");
    }

    public static SPUtils settingInstance() {
        return new SPUtils("RobbedSetting");
    }

    public void put(String name, String data) {
        editor.putString(name, data).apply();
    }

    public String getString(String name) {
        // Missing keys read as null for strings and string sets, -1 for int, long and float, and
        // false for boolean; pass an explicit default where -1 can be a real stored value.
        return getString(name, null);
    }

    public String getString(String name, String defalut) {
        return sp.getString(name, defalut);
    }

    public void put(String name, int data) {
        editor.putInt(name, data).apply();
    }

    public int getInt(String name) {
        return getInt(name, -1);
    }

    public int getInt(String name, int defalut) {
        return sp.getInt(name, defalut);
    }

    public void put(String name, long data) {
        editor.putLong(name, data).apply();
    }

    public long getLong(String name) {
        return getLong(name, -1L);
    }

    public long getLong(String name, long defalut) {
        return sp.getLong(name, defalut);
    }

    public void put(String name, float data) {
        editor.putFloat(name, data).apply();
    }

    public float getFloat(String name) {
        return getFloat(name, -1);
    }

    public float getFloat(String name, float defalut) {
        return sp.getFloat(name, defalut);
    }

    public void put(String name, boolean data) {
        editor.putBoolean(name, data).apply();
    }

    public boolean getBoolean(String name) {
        return getBoolean(name, false);
    }

    public boolean getBoolean(String name, boolean defalut) {
        return sp.getBoolean(name, defalut);
    }

    public void put(String name, Set<String> data) {
        editor.putStringSet(name, data).apply();
    }

    public Set<String> getStringSet(String name) {
        return getStringSet(name, null);
    }

    public Set<String> getStringSet(String name, Set<String> defalut) {
        return sp.getStringSet(name, defalut);
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    public void remove(String name) {
        editor.remove(name).apply();
    }

    public boolean contains(String name) {
        return sp.contains(name);
    }

    public void clear() {
        // Removes every key in this instance's file, not only the keys written through this
        // instance.
        editor.clear().apply();
    }

}
