/*
 * Debounces clicks with one static last id and last time shared by every caller. For example, A,
 * then B, then A again 0.5 s later is not a repeat. id must not be null, because equals is called
 * on it.
 */
package com.pridelia.smartqs.utils.click;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class AntiShake {
    private static final long INTERVAL = 1000;
    private static Object lastId;
    private static long lastTime;

    /*同一个id在1秒内再次点击时返回true*/
    public static boolean check(Object id) {
        long now = SystemClock.elapsedRealtime();
        boolean repeat = id.equals(lastId) && now - lastTime < INTERVAL;
        lastId = id;
        lastTime = now;
        return repeat;
    }
}
