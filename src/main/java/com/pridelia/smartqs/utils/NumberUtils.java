/*
 * Lenient int parsing and half-up decimal formatting for display strings.
 */
package com.pridelia.smartqs.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字转换
 */
public class NumberUtils {

    /*字符串转int，无法转换时返回0*/
    public static int toInt(String value) {
        try {
            // trim lets " 12 " parse as 12; null or "1.5" land in the catch and give 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /*保留两位小数，四舍五入*/
    public static String getRound(double value) {
        return getRound(value, 2);
    }

    /*保留scale位小数，四舍五入*/
    public static String getRound(double value, int scale) {
        // valueOf rounds the double's decimal text, so 2.675 gives "2.68".
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
