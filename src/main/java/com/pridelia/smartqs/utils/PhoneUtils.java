/*
 * Masks characters four to seven of an 11-character string, e.g. 13800138000 becomes 138****8000;
 * null and other lengths pass through unchanged.
 */
package com.pridelia.smartqs.utils;

/**
 * 手机号处理
 */
public class PhoneUtils {

    /*11位手机号中间四位显示为*，其他原样返回*/
    public static String phoneEncrypt(String phone) {
        if (phone != null && phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }
}
