/*
 * Parses the map returned by an authorization call into a status, a result code and an auth code.
 * resultStatus is read straight from the map. The result string is split on & and two keys are
 * picked out by prefix. Any value not found stays null, and all three stay null when the map is
 * null.
 */
package com.pridelia.smartqs.alipay;

import android.text.TextUtils;

import java.util.Map;

public class AuthResult {

    private String resultStatus;

    private String resultCode;

    private String authCode;

    /**
     * rawResult 为 AuthTask.authV2 的返回，其中 result 形如 success=true&result_code=200&auth_code=xxx。
     * removeBrackets 为 true 时去掉值两边的双引号。
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // 每段数据用"&"隔开
        for (String resultParam : result.split("&")) {
            // Keys are matched by prefix, so if a key appears twice the later value overwrites the
            // earlier one.
            if (resultParam.startsWith("result_code=")) {
                resultCode = getValue(resultParam, "result_code=", removeBrackets);
            }
            if (resultParam.startsWith("auth_code=")) {
                authCode = getValue(resultParam, "auth_code=", removeBrackets);
            }
        }
    }

    private String getValue(String resultParam, String key, boolean removeBrackets) {
        // The value is everything after the key. With removeBrackets, auth_code="abc" gives abc;
        // without it, the quotes stay. A value that is a single quote mark is left unchanged
        // because of the length check.
        String value = resultParam.substring(key.length());
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
