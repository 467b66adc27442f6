/*
 * Base for activities that take a payment through a bottom-sheet choice of Alipay, WeChat or
 * balance. Choosing an item stores a payCode. payPre then either opens the password keypad for
 * balance or calls the subclass's loadPayInfo with an empty password. toPay routes the payment
 * data by payCode: an Alipay order string runs on AliPayThread and reports through paySuccess, and
 * a WeChat JSON is parsed into a PayReq and sent through the IWXAPI registered in onCreate.
 * Balance finishes at once through payEnd. payCode is the state that all these steps share.
 */
package com.pridelia.smartqs.base.ui;

import android.os.Bundle;

import com.pridelia.customeview.apppay.OnCallBack;
import com.pridelia.customeview.apppay.PasswordKeypad;
import com.pridelia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.pridelia.customeview.zqdialog.impl.OnItemClickListener;
import com.pridelia.smartqs.alipay.AliPayThread;
import com.pridelia.smartqs.alipay.AlipayHander;
import com.pridelia.smartqs.alipay.OnAlipayListener;
import com.pridelia.smartqs.alipay.PayResult;
import com.pridelia.smartqs.config.Constants;
import com.pridelia.smartqs.core.bean.WxPayResult;
import com.pridelia.smartqs.uspay.AppInnerPay;
import com.pridelia.smartqs.utils.GsonUtil;
import com.pridelia.smartqs.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部支付选择
 */
public abstract class BasePayActivity extends BaseActivity {
    private ZQAlertBottomView<String> payWayView;
    private String payMoney;
    protected PasswordKeypad passwordKeypad;
    //微信支付结果
    private WxPayResult wxPayResult = null;
    //微信api
    private IWXAPI api = null;
    //支付类型 alipay 支付宝  weixin 微信   money 余额
    private String payCode = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createWXAPI and registerApp with Constants.WX_APP_ID must run before weChatPay, which
        // sends its request through this api.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constants.WX_APP_ID);  //应用的appid
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void popSelPayWay() {
        List<String> items=new ArrayList<>();
        items.add("支付宝");
        items.add("微信");
        items.add("余额");
        // The sheet is built only on the first call, so whichever of popSelPayWay or
        // popSelPayWayNoYuE runs first fixes the items shown on every later call.
        if (payWayView == null) {
            payWayView = new ZQAlertBottomView<>(this);
            payWayView.setItemsText(items);
            payWayView.setItemClickListener(selEnd);
        }
        payWayView.show();
    }

    protected void popSelPayWayNoYuE() {
        List<String> items=new ArrayList<>();
        items.add("支付宝");
        items.add("微信");
        if (payWayView == null) {
            payWayView = new ZQAlertBottomView<>(this);
            payWayView.setItemsText(items);
            payWayView.setItemClickListener(selEnd);
        }
        payWayView.show();
    }

    /**
     * 选择支付方式完毕 开始支付
     */
    protected OnItemClickListener<String> selEnd = new OnItemClickListener<String>() {
        @Override
        public void onItemClick(String str, int position) {
            // The hook runs before payCode is updated, so getPayCode inside it still returns the
            // previous choice, or empty on the first selection.
            onPayWaySelEnd(str, position);
            // Position follows the item order in the pop methods: 0 is alipay, 1 is weixin and 2
            // is money. Any other position leaves payCode unchanged.
            switch (position) {
                case 0:
                    payCode = "alipay";
                    break;
                case 1:
                    payCode = "weixin";
                    break;
                case 2:
                    payCode = "money";
                    break;
            }
        }
    };

    /**
     * 支付方式选择完毕
     */
    protected void onPayWaySelEnd(String wayName, int index) {
    }

    /**
     * 点击支付前
     */
    protected void payPre() {
        // While payCode is still empty because nothing was chosen, this takes the else branch and
        // loads pay info with an empty password.
        if ("money".equals(payCode))
            vetifyPayPwd();
        else
            loadPayInfo("");
    }

    /**
     * 获取支付信息
     *
     * @param pwd
     */
    protected abstract void loadPayInfo(CharSequence pwd);

    /**
     * 去支付
     */
    protected void toPay(Object object) {
        // A String switch throws NullPointerException if setPayCode(null) was called. An empty or
        // unknown code matches no case and does nothing.
        switch (payCode) {
            case "alipay":
                alipay(object.toString());
                break;
            case "weixin":
                // object's toString must yield the WeChat pay JSON. If the parsed result is null,
                // weChatPay returns without sending.
                wxPayResult= GsonUtil.parseJsonWithGson(object.toString(),WxPayResult.class);
                weChatPay();
                break;
            case "money":
                //余额支付 直接完成
                payEnd("支付完成");
                break;
        }
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    /**
     * 支付完毕
     */
    protected abstract void payEnd(String successMsg);

    /**
     * 支付宝支付成功后
     */
    protected abstract void paySuccess(String payMoney,String needShowMoney,int isPayType);

    protected void hideVetifyPayPwd() {
        if (passwordKeypad != null)
            passwordKeypad.dismiss();
    }

    protected void payError(String error) {
        // Once the keypad has been created, the field stays assigned even after dismiss, so later
        // errors go to the keypad rather than to a toast.
        if (passwordKeypad != null) {
            passwordKeypad.setPasswordState(false, error);
        } else
            ToastUtils.showShortSafe(error);
    }


    private void vetifyPayPwd() {
        // Completing input forwards the entered password to loadPayInfo. onPasswordCorrectly
        // dismisses the keypad and ends with payEnd, and forget and cancel do nothing.
        passwordKeypad = AppInnerPay.newInstance().verifyPayPwd(getSupportFragmentManager(), this, new OnCallBack() {

            @Override
            public void onInputCompleted(CharSequence paypwd, PasswordKeypad keypad) {
                loadPayInfo(paypwd);
            }

            @Override
            public void onForgetPassword() {

            }

            @Override
            public void onPasswordCorrectly() {
                passwordKeypad.dismiss();
                payEnd("支付成功！");
            }

            @Override
            public void onCancel() {

            }
        });
    }


    private void weChatPay() {
        if (wxPayResult == null) {
            return;
        }

        PayReq req = new PayReq();

        req.appId = wxPayResult.getAppid();  //应用的appid
        req.partnerId = wxPayResult.getPartnerid();  //商户号，并非应用的appid
        req.prepayId = wxPayResult.getPrepayid();  //预支付交易的ID
        req.nonceStr = wxPayResult.getNoncestr();   //随机字符串
        req.timeStamp = wxPayResult.getTimestamp();  //时间戳
        req.packageValue = wxPayResult.getPackageX();   //包
        req.sign = wxPayResult.getSign();  //签名

        api.sendReq(req);   //向微信平台发起请求
    }

    /**
     * 调起支付, 进行支付宝支付
     *
     * @param payStr 请求服务器生成的订单信息
     */
    private void alipay(String payStr) {
        // The listener handles success only. It passes the response's total_amount and
        // out_trade_no to paySuccess, with the literal 1 as isPayType.
        new AliPayThread(this, payStr, new AlipayHander(new OnAlipayListener() {
            @Override
            public void onSuccess(PayResult result) {
                paySuccess(result.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),
                        result.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(),1);
            }
        })).start();
    }

}
