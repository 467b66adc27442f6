/*
 * Handler that turns the Message posted by AliPayThread into a PayResult and reacts to its status.
 * Status "9000" goes to the optional success listener and "8000" is ignored. Any other status
 * shows a cancellation toast and logs the message.
 */
package com.pridelia.smartqs.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pridelia.smartqs.http.utils.LogUtils;
import com.pridelia.smartqs.utils.ToastUtils;

public class AlipayHander extends Handler {

    private OnAlipayListener onAlipayListener = null;

    /**
     * Without a listener, a successful payment produces no callback at all.
     */
    public AlipayHander() {
    }

    public AlipayHander(OnAlipayListener onAlipayListener) {
        this.onAlipayListener = onAlipayListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Messages with any other what value are ignored.
            case AliPayThread.SDK_PAY_FLAG: {
                com.pridelia.smartqs.alipay.PayResult payResult = new com.pridelia.smartqs.alipay.PayResult((String) msg.obj);
                // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    if (onAlipayListener != null) {
                        onAlipayListener.onSuccess(payResult);
                    }

                } else {
                    // A missing status also takes this branch, because TextUtils.equals(null,
                    // "8000") is false, so it too shows the toast.
                    if (!TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为 "8000"则代表支付结果确认中
                        ToastUtils.showShortSafe("支付取消");
                        LogUtils.e(msg.toString());
                    }
                }
                break;
            }
        }
    }

}
