/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which can't pay here: there is no
 * Alipay app or cashier page, so every payment ends as cancelled by the user (6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once, in the resultStatus={..};memo={..};result={..} form of a pay result.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
