/*
 * Shows the details of one takeout history order, loaded by id through a presenter. open starts
 * the screen with the order id as the "id" extra. onCreate binds the views, creates the presenter
 * or reattaches it, and closes the screen after a message when the id is empty. Otherwise it
 * installs the goods adapter and asks the presenter for the detail behind a loading view. The
 * presenter answers through getOrderDetailSuccess, which stores the detail and fills the views, or
 * getOrderDetailFailed, which shows the message. The two phone views dial only once a detail has
 * arrived.
 */
package com.pridelia.smartqs.core.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.core.IView.ITakeOutHistoryOrderInfoActivityView;
import com.pridelia.smartqs.core.adapter.order.TakeOutOrderGoodsAdapter;
import com.pridelia.smartqs.core.presenter.TakeOutHistoryOrderInfoActivityPresenter;
import com.pridelia.smartqs.domain.TakeoutOrderDetail;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.utils.DateUtils;
import com.pridelia.smartqs.utils.PhoneUtils;

public class TakeOutHistoryOrderInfoActivity extends BaseActivity implements ITakeOutHistoryOrderInfoActivityView {

    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_order_on)
    TextView tvOrderOn;
    @BindView(R.id.shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.tv_user_name_phone)
    TextView tvUserNamePhone;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.tv_order_content)
    TextView tvOrderContent;
    @BindView(R.id.ddsl)
    TextView tvDdsl;
    @BindView(R.id.ddzj)
    TextView tvDdzj;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    /**
     * The "id" key must match the one read in onCreate; a missing or empty id makes the screen
     * close at once.
     */
    public static void open(Context context, String orderId) {
        Intent intent = new Intent(context, TakeOutHistoryOrderInfoActivity.class);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    private String orderId;

    private TakeOutHistoryOrderInfoActivityPresenter presenter;
    private TakeOutOrderGoodsAdapter goodsAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_history_order_info);
        ButterKnife.bind(this);
        setStatusBarLightMode(false);

        // On a fresh instance the presenter is null and is created with this view. The else branch
        // reattaches an existing presenter instead.
        if (presenter == null) {
            presenter = new TakeOutHistoryOrderInfoActivityPresenter(this);
        } else {
            presenter.attachView(this);
        }

        orderId = getIntent().getStringExtra("id");
        // TextUtils.isEmpty treats null and an empty string alike, so both an absent extra and a
        // blank one end here.
        if (TextUtils.isEmpty(orderId)) {
            showMsg("订单信息异常，请刷新重试");
            finish();
            // Returning skips the init calls, so no request is sent for an activity that is
            // finishing.
            return;
        }

        initview();
        initdata();
        initEvent();
    }

    private void initview() {
        setTitle("订单详情");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initdata() {
        goodsAdapter = new TakeOutOrderGoodsAdapter();
        listContent.setAdapter(goodsAdapter);

        showLoadingView();
        // The result comes back through the two callbacks below, and each of them hides the
        // loading view shown here.
        presenter.getDetail(orderId);
    }

    @Override
    public void onInitError(Throwable e) {

    }

    private void initEvent() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching stops the presenter from holding on to this destroyed activity.
            presenter.detachView();
        }
    }


    @OnClick({R.id.tv_shop_phone, R.id.tv_user_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_phone:
                // orderDetail stays null until the success callback runs, so taps made before then
                // do nothing.
                if(orderDetail != null){
                    callPhone("拨打电话",orderDetail.getShopPhone());
                }
                break;
            case R.id.tv_user_phone:
                if(orderDetail != null){
                    callPhone("拨打电话",orderDetail.getStudentPhone());
                }
                break;
        }
    }

    /**
     * Set only in getOrderDetailSuccess. It stays null if the request fails or the response
     * carries no data.
     */
    private TakeoutOrderDetail orderDetail;
    private void updateData(){
        if(orderDetail != null){
            tvServiceTime.setText(DateUtils.stampToStr(orderDetail.getDeliveryTime()));
            tvOrderOn.setText(orderDetail.getOrderNumber());
            tvShopName.setText(orderDetail.getTakeoutName());
            tvShopAddress.setText(orderDetail.getShopAddress());
            tvUserAddress.setText(orderDetail.getStudentAddress());
            // The masked phone is only for display; the call buttons use the raw numbers from
            // orderDetail.
            tvUserNamePhone.setText(orderDetail.getStudentName() + " " + PhoneUtils.phoneEncrypt(orderDetail.getStudentPhone()));
            tvDdzj.setText(""+orderDetail.getActualMoney());
            if(TextUtils.isEmpty(orderDetail.getRemarks())){
                llBeizhu.setVisibility(View.GONE);
            }else{
                llBeizhu.setVisibility(View.VISIBLE);
                tvOrderContent.setText(orderDetail.getRemarks());
            }
            // The total adds each food's count. For example, items with counts 2 and 3 show "5份",
            // and a null list shows 0.
            int count = 0;
            if(orderDetail.getFoodInfoList() != null){
                for (TakeoutOrderDetail.FoodInfoListBean foodInfoListBean:orderDetail.getFoodInfoList()) {
                    count = count +foodInfoListBean.getCount();
                }
            }
            tvDdsl.setText(count+"份");
            goodsAdapter.setNewInstance(orderDetail.getFoodInfoList());

            // The delivery fee is appended as an extra row after the foods. Because the count was
            // taken before this row was added, the fee never adds to the portion total.
            TakeoutOrderDetail.FoodInfoListBean deliveryCost = new TakeoutOrderDetail.FoodInfoListBean();
            deliveryCost.setActualMoney(orderDetail.getDeliveryMoney());
            deliveryCost.setFoodTitle("配送费");
            goodsAdapter.addData(deliveryCost);

        }

    }

    @Override
    public void getOrderDetailSuccess(BaseResponse<TakeoutOrderDetail> response) {
        hideLoadingView();
        // If getData returns null, updateData does nothing, and the loading view is still hidden.
        orderDetail = response.getData();
        updateData();
    }

    @Override
    public void getOrderDetailFailed(int resultCode, String msg) {
        hideLoadingView();
        showMsg(msg);
    }
}
