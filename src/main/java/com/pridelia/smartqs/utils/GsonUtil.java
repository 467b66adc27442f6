/*
 * Thin wrapper that hands JSON parsing to JsonUtil.parseJsonToBean unchanged.
 */
package com.pridelia.smartqs.utils;

import com.pridelia.smartqs.http.JsonUtil;

/**
 * json转bean，解析失败返回null
 */
public class GsonUtil {

    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        return JsonUtil.parseJsonToBean(json, type);
    }
}
