/*
 * Shows one take-out order's details, from shop and customer to food lines, totals, status and
 * remaining time, and lets the user call the shop or customer or open a route map. The order id
 * arrives as the "id" extra. The detail request is sent only when MainActivity's location listener
 * calls initLocation, and it carries the current coordinates. The presenter reports back through
 * getOrderDetailSuccess or getOrderDetailFailed. The success path stores orderDetail and redraws
 * every view in updateData. The listener is registered in initdata and removed in onDestroy.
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
import com.pridelia.smartqs.core.IView.ITakeOutOrderInfoActivityView;
import com.pridelia.smartqs.core.adapter.order.TakeOutOrderGoodsAdapter;
import com.pridelia.smartqs.core.presenter.TakeOutOrderInfoActivityPresenter;
import com.pridelia.smartqs.core.ui.MainActivity;
import com.pridelia.smartqs.domain.TakeoutOrderDetail;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.utils.NumberUtils;
import com.pridelia.smartqs.utils.PhoneUtils;

import java.util.HashMap;
import java.util.Map;

public class TakeOutOrderInfoActivity extends BaseActivity implements ITakeOutOrderInfoActivityView {


    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_order_bianma)
    TextView tvOrderBianma;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_on)
    TextView tvOrderOn;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.ddjl)
    TextView tvDdjl;
    @BindView(R.id.shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.khjl)
    TextView tvKhjl;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.tv_user_name_phone)
    TextView tvUserNamePhone;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.tv_order_content)
    TextView tvOrderContent;
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    @BindView(R.id.ddsl)
    TextView tvDdsl;
    @BindView(R.id.ddzj)
    TextView tvDdzj;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    private TakeOutOrderInfoActivityPresenter presenter;


    /**
     * Read from the "id" extra; when it is null or empty the activity finishes before the listener
     * is registered, so no request is sent.
     */
    private String orderId;
    /**
     * Null until the first successful response with data; updateData and the click handler do
     * nothing while it is null.
     */
    private TakeoutOrderDetail orderDetail;

    public static void open(Context context, String orderId) {
        Intent intent = new Intent(context, TakeOutOrderInfoActivity.class);
        // The key must match the one onCreate reads.
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_order_info);
        ButterKnife.bind(this);
        setStatusBarLightMode(false);
        // Creates the presenter with this view on first creation, otherwise reattaches the
        // existing one.
        if (presenter == null) {
            presenter = new TakeOutOrderInfoActivityPresenter(this);
        } else {
            presenter.attachView(this);
        }
        orderId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(orderId)) {
            showMsg("订单信息异常，请刷新重试");
            finish();
        } else {
            // The layout manager is set before the adapter is attached, and the adapter exists
            // before the listener is registered, so a response can never reach updateData while
            // goodsAdapter is still null.
            initview();
            initdata();
            initEvent();

        }
    }

    private void initview() {
        setTitle("订单详情");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    TakeOutOrderGoodsAdapter goodsAdapter = null;

    private void initdata() {
        goodsAdapter = new TakeOutOrderGoodsAdapter();
        listContent.setAdapter(goodsAdapter);
        // Registering here is what starts loading, because the detail request is sent from the
        // listener's initLocation callback.
        MainActivity.instance.addLocationListener(listener);
    }

    private void initEvent() {
    }

    @Override
    public void onInitError(Throwable e) {

    }


    @OnClick({R.id.tv_shop_phone, R.id.tv_user_phone, R.id.tv_route})
    public void onViewClicked(View view) {
        // Clicks that arrive before a detail has loaded are ignored.
        switch (view.getId()) {
            case R.id.tv_shop_phone:
                if (orderDetail != null)
                    callPhone("拨打电话", orderDetail.getShopPhone());
                break;
            case R.id.tv_user_phone:
                if (orderDetail != null)
                    callPhone("拨打电话", orderDetail.getStudentPhone());
                break;
            case R.id.tv_route:
                if (orderDetail != null) {
                    // Status 3 opens the map labelled with the shop name, while 4 or 5 labels it
                    // with the customer address. Both pass the same order coordinates, and any
                    // other status opens nothing.
                    if (orderDetail.getDeliveryStatus() == 3) {//未到店
                        OrderMapActivity.open(this
                                , orderDetail.getTakeoutName()
                                , orderDetail.getLatitude()
                                , orderDetail.getLongitude());
                    } else if(orderDetail.getDeliveryStatus() == 4||orderDetail.getDeliveryStatus() == 5) {//配送中待取单
                        OrderMapActivity.open(this
                                , orderDetail.getStudentAddress()
                                , orderDetail.getLatitude()
                                , orderDetail.getLongitude());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies every field of orderDetail into the views, then rebuilds the goods list with a fee
     * row at the end.
     */
    private void updateData() {
        if (orderDetail != null) {
            tvOrderBianma.setText("#" + orderDetail.getNowDaySerialNumber());
            tvOrderOn.setText(orderDetail.getOrderNumber());
            // The order counts as overdue if either the flag is set or the remaining time is not
            // positive. For example, a remaining time of 0 hides both time views even when the
            // flag is false.
            if (orderDetail.isWhetherTimeout() || NumberUtils.toInt(orderDetail.getRemainingTime()) <= 0) {
                tvTimeTitle.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                tvOrderStatus.setText("已超时");
            } else {
                tvTimeTitle.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                // Integer division rounds down, so a remaining time of 150 shows as 150 / 60 = 2.
                tvTime.setText((NumberUtils.toInt(orderDetail.getRemainingTime()) / 60) + "分钟");
                // A status other than 3, 4 or 5 has no case, so the status text is left as it was.
                switch (orderDetail.getDeliveryStatus()) {
                    case 3:
                        tvOrderStatus.setText("未到店");
                        break;
                    case 4:
                        tvOrderStatus.setText("待取单");
                        break;
                    case 5:
                        tvOrderStatus.setText("配送中");
                        break;
                }
            }
            tvDdjl.setText(orderDetail.getHorsemanToShopDistanceToKm());
            tvShopName.setText(orderDetail.getTakeoutName());
            tvShopAddress.setText(orderDetail.getShopAddress());
            tvKhjl.setText(orderDetail.getShopToStudentDistanceToKm());
            tvUserAddress.setText(orderDetail.getStudentAddress());
            // The displayed phone goes through PhoneUtils.phoneEncrypt, while the call button uses
            // the raw value from getStudentPhone.
            tvUserNamePhone.setText(orderDetail.getStudentName()+" "+PhoneUtils.phoneEncrypt(orderDetail.getStudentPhone()));
            tvDdzj.setText("" + orderDetail.getActualMoney());

            // A null or empty remark hides the whole remark section.
            if (TextUtils.isEmpty(orderDetail.getRemarks())) {
                llBeizhu.setVisibility(View.GONE);
            } else {
                llBeizhu.setVisibility(View.VISIBLE);
                tvOrderContent.setText(orderDetail.getRemarks());
            }
            // Sums the counts of every food line, so lines with counts 2 and 3 show as "5份". A
            // null list gives 0.
            int count = 0;
            if (orderDetail.getFoodInfoList() != null) {
                for (TakeoutOrderDetail.FoodInfoListBean foodInfoListBean : orderDetail.getFoodInfoList()) {
                    count += foodInfoListBean.getCount();
                }
            }
            tvDdsl.setText(count + "份");
            // The fee row is appended after the count has been taken, so it never adds to the
            // quantity. It carries getDeliveryMoney as its amount.
            goodsAdapter.setNewInstance(orderDetail.getFoodInfoList());
            TakeoutOrderDetail.FoodInfoListBean bean=new TakeoutOrderDetail.FoodInfoListBean();
            bean.setActualMoney(orderDetail.getDeliveryMoney());
            bean.setFoodTitle("配送费");
            goodsAdapter.addData(bean);

        }
    }

    @Override
    public void getOrderDetailSuccess(BaseResponse<TakeoutOrderDetail> responseBody) {
        // Loading is hidden first. If the response holds no data, orderDetail becomes null and the
        // views keep what they showed.
        hideLoadingView();
        orderDetail = responseBody.getData();
        updateData();
    }

    @Override
    public void getOrderDetailFailed(int code, String msg) {
        // The previous detail, if any, stays on screen.
        hideLoadingView();
        showMsg(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from MainActivity.instance so that later location events no longer call into
        // this finished activity.
        MainActivity.instance.removeLocationListener(listener);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * The last known coordinates, 0.0 until the listener first reports.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * initLocation stores the position and sends the detail request, while updateLocation only
     * stores it and never refetches.
     */
    private MainActivity.MainLocationChangeListener listener = new MainActivity.MainLocationChangeListener() {
        @Override
        public void initLocation(double latitude, double longitude) {
            TakeOutOrderInfoActivity.this.latitude = latitude;
            TakeOutOrderInfoActivity.this.longitude = longitude;
            showLoadingView();
            Map<String, String> params = new HashMap<>();
            // Each coordinate is sent as the decimal string that "" + double gives.
            params.put("longitude", "" + longitude);
            params.put("latitude", "" + latitude);
            presenter.getDetail(orderId, params);
        }

        @Override
        public void updateLocation(double latitude, double longitude) {
            TakeOutOrderInfoActivity.this.latitude = latitude;
            TakeOutOrderInfoActivity.this.longitude = longitude;
        }
    };
}
