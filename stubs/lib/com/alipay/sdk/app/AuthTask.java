/*
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app): answers as an account signed in to
 * Alipay that agrees to the authorisation, with a fresh auth_code each time.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * The result map has resultStatus, result and memo; result holds the key=value pairs of the
     * authorisation, joined by '&'.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String authCode = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + authCode);
        result.put("memo", "");
        return result;
    }
}
