/*
 * Static holder for a Context; getContext returns null until initContext has been called.
 */
package com.pridelia.smartqs.http;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void initContext(Context context) {
        ContextUtil.context = context;
    }
}
