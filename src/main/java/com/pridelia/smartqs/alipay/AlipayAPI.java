package com.pridelia.smartqs.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

public class AlipayAPI {

    /**
     * 支付金额
     *
     * @param orderInfo 订单信息
     * @param sign      签名
     * @param signType  拼接在签名后的参数
     * @return 支付信息
     */
    public static String pay(Activity activity, String orderInfo, String sign, String signType) {
        // Builds the string orderInfo&sign="sign"&signType. The sign is wrapped in quotes, and
        // signType is appended exactly as given.
        String info = orderInfo + "&sign=\"" + sign + "\"&" + signType;
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        return alipay.pay(info, true);
    }


    /**
     * 支付金额
     *
     * @param orderInfo 订单信息
     * @return 支付信息
     */
    public static String pay(Activity activity, String orderInfo) {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        return alipay.pay(orderInfo, true);
    }

}
