/*
 * Wallet screen. On creation it binds views, sets up an empty DetailedAdapter list and asks
 * WalletActivityPresenter for account info; accountInfoSuccess then fills in the balance, order
 * count, today's commission and the history list. The balance text shown in tvPrice is what the
 * withdraw button passes on to ApplyMoneyActivity, and the statement link opens DetailedActivity.
 */
package com.pridelia.smartqs.core.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.core.IView.IWalletActivityView;
import com.pridelia.smartqs.core.adapter.wallet.DetailedAdapter;
import com.pridelia.smartqs.core.bean.home.AccountInfoBean;
import com.pridelia.smartqs.core.presenter.WalletActivityPresenter;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.utils.LogUtils;
import com.pridelia.smartqs.utils.TextViewUtils;
import com.pridelia.smartqs.utils.click.AntiShake;

//我的钱包
public class WalletActivity extends BaseActivity implements IWalletActivityView {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_earnings_today)
    TextView tvEarningsToday;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    private WalletActivityPresenter presenter;
    private DetailedAdapter detailedAdapter = null; //明细

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        if (presenter == null) {
            presenter = new WalletActivityPresenter(this);
        } else {
            presenter.attachView(this);
        }
        initView();
        // initData must come before accountInfo, because the success callback adds to
        // detailedAdapter, which is null until initData assigns it.
        initData();
        presenter.accountInfo();
    }

    private void initView() {
        setTitle("我的钱包");
        // tvRight and callPhone come from BaseActivity; here the right-hand title text starts a
        // call to a fixed support number.
        tvRight.setText("联系客服");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone("联系客服", "13800000000");
            }
        });

        listContent.setLayoutManager(new LinearLayoutManager(mContext));

    }

    private void initData() {
        detailedAdapter = new DetailedAdapter();
        listContent.setAdapter(detailedAdapter);
    }


    @OnClick({R.id.tv_detailed, R.id.tv_withdrawal})
    public void onViewClicked(View view) {
        if(AntiShake.check(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_detailed:   //明细
                toActivity(DetailedActivity.class);
                break;
            case R.id.tv_withdrawal:  //提现
                // The balance is read back from the screen, so before accountInfoSuccess runs this
                // passes whatever text tvPrice holds from the layout.
                ApplyMoneyActivity.start(mContext, TextViewUtils.getText(tvPrice));
                break;
        }
    }

    @Override
    public void onInitError(Throwable error) {

    }

    @Override
    public void accountInfoSuccess(BaseResponse<AccountInfoBean> response) {
        // Every value from response.getObj() goes straight to the views as delivered, with no
        // formatting here; accountInfo is requested only once in this class, in onCreate.
        detailedAdapter.addData(response.getObj().getAccountHistories());
        tvOrderNum.setText(response.getObj().getReceiveOrderCount());
        tvEarningsToday.setText(response.getObj().getTodayCommission());
        tvPrice.setText(response.getObj().getTotalAmount());
    }

    @Override
    public void accountInfoFailed(int errcode, String msg) {
        // Failure only logs, so the fields keep their layout text and the list stays empty.
        LogUtils.e("errcode=%d,msg = %s", errcode, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter set up in onCreate; the null check covers the field never
        // having been assigned.
        if (presenter != null)
            presenter.detachView();
    }
}
