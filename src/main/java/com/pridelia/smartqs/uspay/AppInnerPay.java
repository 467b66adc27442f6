/*
 * Shows a PasswordKeypad dialog wired to the caller's callback and returns it so the caller can
 * dismiss it. The fixed tag also lets the FragmentManager find it later.
 */
package com.pridelia.smartqs.uspay;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.pridelia.customeview.apppay.OnCallBack;
import com.pridelia.customeview.apppay.PasswordKeypad;

/**
 * 余额支付：弹出支付密码键盘
 */
public class AppInnerPay {

    public static AppInnerPay newInstance() {
        return new AppInnerPay();
    }

    /*显示支付密码键盘，输入结果通过callBack返回*/
    public PasswordKeypad verifyPayPwd(FragmentManager fragmentManager, Activity activity, OnCallBack callBack) {
        PasswordKeypad keypad = new PasswordKeypad();
        keypad.setCallback(callBack);
        keypad.show(fragmentManager, "PasswordKeypad");
        return keypad;
    }
}
