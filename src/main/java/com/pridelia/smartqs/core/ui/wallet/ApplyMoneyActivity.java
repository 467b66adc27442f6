/*
 * Withdrawal request screen. It reads the available balance passed in by start and shows each
 * withdrawal account as either a bind prompt or a selectable entry, depending on the User
 * singleton. Tapping a bound account sets payType. Submitting builds an amount-and-target form and
 * hands it to ApplyMoneyActivityPresenter, which answers through withdrawApplySuccess or
 * withdrawApplyFailed. ButterKnife.bind must run before initView and initData, because both touch
 * bound views.
 */
package com.pridelia.smartqs.core.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.core.IView.IApplyMoneyActivityView;
import com.pridelia.smartqs.core.presenter.ApplyMoneyActivityPresenter;
import com.pridelia.smartqs.core.ui.me.UserInfoActivity;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.utils.TextViewUtils;
import com.pridelia.smartqs.utils.ToastUtils;
import com.pridelia.smartqs.utils.click.AntiShake;

import java.util.HashMap;
import java.util.Map;

//申请提现
public class ApplyMoneyActivity extends BaseActivity implements IApplyMoneyActivityView {

    @BindView(R.id.tv_ktxed)
    TextView tvKtxed;
    @BindView(R.id.tv_binding_wx)
    TextView tvBindingWx;
    @BindView(R.id.tv_binding_ali)
    TextView tvBindingAli;
    @BindView(R.id.tv_wx_pay)
    TextView tvWxPay;
    @BindView(R.id.tv_ali_pay)
    TextView tvAliPay;
    @BindView(R.id.et_tx_jin_e)
    EditText etTxJine;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private String price = "";
    private ApplyMoneyActivityPresenter presenter;

    /**
     * @param price  可用余额
     */
    public static void start(Context context, String price) {
        Intent intent = new Intent(context, ApplyMoneyActivity.class);
        // The key "price" must match the one initView reads back; the balance travels as an
        // unparsed String.
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_money);
        ButterKnife.bind(this);
        if (presenter == null) {
            presenter = new ApplyMoneyActivityPresenter(this);
        } else {
            presenter.attachView(this);
        }
        initView();
        initData();
    }



    private void initView() {
        setTitle("提现");
        // If start was given a null price, the label reads 可用余额¥null and the withdraw-all button
        // fills the field with nothing.
        price = getIntent().getStringExtra("price");
        tvKtxed.setText("可用余额¥" + price);

        // ivRight comes from BaseActivity; this class only shows it with the more icon and sets no
        // click handler on it.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ic_more);
    }

    private void initData() {
        // Each account shows either its bind prompt or its selectable entry, never both; this
        // class reads the binding state only once, in onCreate.
        if (!User.getUserInstance().isBindWeixin()) {
            tvBindingWx.setVisibility(View.VISIBLE);
            tvWxPay.setVisibility(View.GONE);
        } else {
            tvBindingWx.setVisibility(View.GONE);
            tvWxPay.setVisibility(View.VISIBLE);
        }
        if (!User.getUserInstance().isBindAlipay()) {
            tvBindingAli.setVisibility(View.VISIBLE);
            tvAliPay.setVisibility(View.GONE);
        } else {
            tvBindingAli.setVisibility(View.GONE);
            tvAliPay.setVisibility(View.VISIBLE);
        }

        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // payType stays empty until a bound account is tapped in onViewClicked, so
                // submitting with no target chosen stops here with a toast.
                if (TextUtils.isEmpty(payType)) {
                    ToastUtils.showShortSafe("请选择提现账户");
                    return;
                }
                Map<String, String> formData = new HashMap<>(3);
                formData.clear();
                // The amount is sent as the raw text of the field, paired with the target code "0"
                // or "1".
                formData.put("withdrawAmount", TextViewUtils.getText(etTxJine));
                formData.put("withdrawTarget", payType);

                // The loading view shown here is hidden again in both presenter callbacks.
                showLoadingView();
                presenter.withdrawApply(formData);
            }
        });
    }

    /**
     * Holds "0" for WeChat or "1" for Alipay, as set in onViewClicked; empty means no account is
     * chosen yet.
     */
    private String payType = "";  //提现账户类型

    @OnClick({R.id.ll_wx_pay, R.id.ll_ali_pay, R.id.btn_tx_all})
    public void onViewClicked(View view) {
        // When AntiShake.check reports true for this id, the click is ignored; this is on top of
        // the debouncing already applied by the binding class.
        if(AntiShake.check(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_wx_pay:  //微信
                // Tapping an unbound account opens UserInfoActivity instead of selecting it, and
                // payType is left unchanged; a bound tap sets the two selected flags opposite each
                // other, so only one entry is ever marked.
                if (User.getUserInstance().isBindWeixin()) {
                    payType = "0";
                    tvWxPay.setSelected(true);
                    tvAliPay.setSelected(false);
                } else {
                    toActivity(UserInfoActivity.class);
                }
                break;
            case R.id.ll_ali_pay:  //支付宝
                if (User.getUserInstance().isBindAlipay()) {
                    payType = "1";
                    tvWxPay.setSelected(false);
                    tvAliPay.setSelected(true);
                } else {
                    toActivity(UserInfoActivity.class);
                }
                break;
            case R.id.btn_tx_all:  //全部提现
                // Copies the balance string received in start straight into the field, so "128.50"
                // becomes the amount text as is.
                etTxJine.setText(price);
                break;
        }
    }

    @Override
    public void onInitError(Throwable error) {

    }

    @Override
    public void withdrawApplySuccess() {
        // Success shows the message and closes the screen; failure keeps the screen open, shows
        // only msg and does not use errcode.
        hideLoadingView();
        showMsg("申请提现成功");
        finish();
    }

    @Override
    public void withdrawApplyFailed(int errcode, String msg) {
        hideLoadingView();
        showMsg(msg);
    }
}
