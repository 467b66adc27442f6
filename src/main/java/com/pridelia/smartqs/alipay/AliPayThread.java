/*
 * Background thread that runs one blocking Alipay payment with the given order string. It posts
 * the raw result string to the Handler as a Message whose what is SDK_PAY_FLAG, so the result is
 * handled on the handler's thread instead of this one.
 */
package com.pridelia.smartqs.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class AliPayThread extends Thread {

    /**
     * 支付宝SDK流程支付
     */
    public static final int SDK_PAY_FLAG = 1;

    String payInfo;
    Handler handler;
    Activity activity;

    public AliPayThread(Activity context, String alipayInfo, Handler handler) {
        this.payInfo = alipayInfo;
        this.handler = handler;
        activity = context;
    }

    @Override
    public void run() {
        String result = com.pridelia.smartqs.alipay.AlipayAPI.pay(activity, payInfo);
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
