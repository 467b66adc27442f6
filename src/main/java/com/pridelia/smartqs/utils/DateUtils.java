/*
 * Formats millisecond timestamps in the device's default time zone and locale.
 */
package com.pridelia.smartqs.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateUtils {

    /*毫秒时间戳转为 yyyy-MM-dd HH:mm:ss，无法转换时返回空串*/
    public static String stampToStr(String stamp) {
        // Null, blank and non-numeric input, such as "abc", all end in the catch.
        try {
            long time = Long.parseLong(stamp.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
        } catch (Exception e) {
            return "";
        }
    }
}
