/*
 * Reads a text file from the app's assets into one string, and checks whether a string parses as a
 * JSON array of objects. readJsonFile opens the asset, hands the stream to readText, and turns any
 * failure into a log entry.
 */
package com.pridelia.smartqs.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 读取Json文件工具类
 */
public class ReadJsonFile {

    /**
     * readJsonFile to Json String
     */
    public static String readJsonFile(Context context, String fileName) {
        String jsonStr = "";
        try {
            AssetManager am = context.getAssets();
            // The stream is closed once read, or when the read fails.
            try (InputStream mInputStream = am.open(fileName)) {
                // Any failure to open or read the asset lands in the catch below, so the caller
                // gets "" instead of an exception.
                jsonStr = readText(mInputStream);
            }
        } catch (Exception e) {
            // 捕获异常输出内容
            Log.e("readFromAssets", e.toString());
        }
        return jsonStr;
    }

    private static String readText(InputStream in) throws Exception {
        InputStreamReader mInputStreamReader = new InputStreamReader(in, "utf-8");
        BufferedReader mBufferedReader = new BufferedReader(mInputStreamReader);
        StringBuffer mStringBuffer = new StringBuffer("");
        String line;
        // readLine drops each line ending and a newline is appended after every line, so "a\r\nb"
        // comes back as "a\nb\n".
        while ((line = mBufferedReader.readLine()) != null) {
            mStringBuffer.append(line);
            mStringBuffer.append("\n");
        }
        return mStringBuffer.toString();
    }

    /**
     * 处理地区信息
     */
    public static boolean handleCitiesResponse(String response) {
        try {
            JSONArray mJSONArray = new JSONArray(response);
            final int length = mJSONArray.length();
            // An empty array "[]" skips the loop and returns true; text that is not a JSON array,
            // or an element that is not an object, throws and gives false.
            for (int i = 0; i < length; i++) {
                JSONObject mJSONObject = mJSONArray.getJSONObject(i);
                mJSONObject.getString("");
            }
            return true;
        } catch (Exception e) {
            Log.d("handleCitiesResponse", e.toString());
        }
        return false;
    }

}
