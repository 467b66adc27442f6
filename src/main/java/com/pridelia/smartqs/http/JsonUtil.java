/*
 * Static helpers that convert between JSON text and Java objects with Gson, plus a single-field
 * read through org.json. Each call builds a new Gson. No failure propagates: the serializers
 * return null, and the parsers print the stack trace and return null. BaseObserver uses
 * parseJsonToBean to read HTTP error bodies.
 */
package com.pridelia.smartqs.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json数据与对应bean的转换
 */

public class JsonUtil {
    public static String parseMapToJson(Map<?, ?> map) {
        try {
            Gson gson = new Gson();
            return gson.toJson(map);
        } catch (Exception e) {
            return null;
        }

    }

    public static <T> String parseBeanToJson(T t) {
        Gson gson = new Gson();
        String result = null;
        try {
            result = gson.toJson(t);
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    /**
     * 获取只带有@Expose注解的字段的json
     */
    public static <T> String parseBeanToJsonByExpose(T t) {
        String result = null;
        try {
            // Only fields marked @Expose are written, so an object with none of them serializes to
            // {}.
            result = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create().toJson(t);
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    /**
     * Returns null for malformed JSON or a type mismatch; Gson also yields null for null or empty
     * input.
     */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return t;
    }

    /**
     * 只解析json中带有@Expose注解的字段
     */
    public static <T> T parseJsonToBeanByExpose(String json, Class<T> cls) {
        T t = null;
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        try {
            t = gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static HashMap<String, Object> parseJsonToMap(String json) {
        Gson gson = new Gson();
        HashMap<String, Object> map = null;
        // The anonymous TypeToken subclass keeps the generic map type at runtime. Numbers come
        // back as Double, Gson's default for Object values.
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        try {
            map = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static List<?> parseJsonToList(String json, Type type) {
        Gson gson = new Gson();
        List<?> list = null;
        try {
            list = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static <T> List<T> parseJsonToList(String json, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = null;
        try {
            // Gson needs the element class inside the list type; with List.class alone the
            // elements would come back as Gson's own map objects.
            list = gson.fromJson(json, new ParameterizedTypeImpl(cls));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Describes List<clazz> with no owner type, so parseJsonToList(json, User.class) reads the
     * JSON as List<User>.
     */
    private static class ParameterizedTypeImpl implements ParameterizedType {
        private Class clazz;

        public ParameterizedTypeImpl(Class clz) {
            clazz = clz;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{clazz};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }

    /**
     * Returns null for empty json, and "" when the key text does not occur in json at all.
     * Otherwise it returns getString's result. The contains test is a plain substring match: with
     * {"a":"b"} and key "b" it passes, getString then throws, and null is returned.
     */
    public static String getFieldValue(String json, String key) {
        String value = null;
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        if (!json.contains(key)) {
            return "";
        }
        try {
            JSONObject object = new JSONObject(json);
            value = object.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }
}
