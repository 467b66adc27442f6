/*
 * Shows the forgot-password screen. onCreate inflates the layout, binds the annotated fields
 * through ButterKnife and sets the title. onViewClicked then sends clicks on the code button to
 * getAuthCode and clicks on the confirm button to findPwd.
 */
package com.pridelia.smartqs.core.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.customeview.widgets.ClearEditText;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.utils.TextViewUtils;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.view.RxToast;

//忘记密码
public class ForgotPwdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_auth_code)
    ClearEditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_password_again)
    ClearEditText etPasswordAgain;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ly_phone_code)
    LinearLayout lyPhoneCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd);
        // ButterKnife.bind must come after setContentView so that the bound IDs already exist in
        // the inflated layout, because every lookup is a required one.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setTitle("忘记密码");
    }

    /**
     * One handler serves both buttons, and the switch picks the action by view ID. Any other ID
     * falls through and does nothing.
     */
    @OnClick({R.id.btn_get_auth_code, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_auth_code://获取验证码
                getAuthCode();
                break;
            case R.id.btn_ok://确认
                findPwd();
                break;
        }
    }

    private void getAuthCode() {
        // Shows a short toast and returns before the empty check when RxRegTool does not accept
        // the text as a simple mobile number.
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhone))) {
            RxToast.showToastShort("请输入正确的手机号");
            return;
        }
        if (TextViewUtils.isEmptyWithToash(etPhone)) {
            return;
        }
    }

    private void findPwd() {

    }
}
