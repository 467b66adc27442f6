/*
 * Read-only holder of the payment-response block in a pay result, giving its amount and merchant
 * order number as strings. With no setters, the fields stay null unless a deserializer fills them.
 */
package com.pridelia.smartqs.alipay;

/**
 * 支付宝支付结果中 result 的内容
 */
public class ResultData {
    private AlipayTradeAppPayResponse alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponse getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponse {
        //支付金额
        private String total_amount;
        //商户订单号
        private String out_trade_no;

        public String getTotal_amount() {
            return total_amount;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
