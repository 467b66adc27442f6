/*
 * Callback for a payment whose status was "9000", receiving the parsed PayResult.
 */
package com.pridelia.smartqs.alipay;

public interface OnAlipayListener {
    void onSuccess(PayResult payResult);
}
