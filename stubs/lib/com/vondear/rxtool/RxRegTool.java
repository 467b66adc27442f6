/*
 * Stand-in for RxTool (com.vondear.rxtool), which no registry serves under this package.
 */
package com.vondear.rxtool;

import java.util.regex.Pattern;

public class RxRegTool {
    /**
     * 简单验证手机号：1开头的11位数字
     */
    public static boolean isMobileSimple(String string) {
        return Pattern.matches("^1\\d{10}$", string);
    }
}
