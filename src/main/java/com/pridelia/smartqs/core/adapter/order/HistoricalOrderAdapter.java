/*
 * Binds each HistoryOrderBean in a history list to an R.layout.itme_list_historical_order row. It
 * fills the shared text fields first, then sets the type badge, the fee label and the takeout-only
 * views according to whether the order type is "3".
 */
package com.pridelia.smartqs.core.adapter.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.domain.HistoryOrderBean;
import com.pridelia.smartqs.utils.DateUtils;

public class HistoricalOrderAdapter extends BaseQuickAdapter<HistoryOrderBean, BaseViewHolder> {

    public HistoricalOrderAdapter() {
        super(R.layout.itme_list_historical_order);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, HistoryOrderBean data) {
        // The order code and shop phone row are hidden on every bind because a recycled holder may
        // still show them from an earlier takeout row; only the type "3" branch turns them back
        // on.
        baseViewHolder.setGone(R.id.tv_order_ma, true);
        baseViewHolder.setGone(R.id.ll_shop_phone, true);
        baseViewHolder.setText(R.id.tv_service_time, DateUtils.stampToStr(data.getDeliveryTime()))
                .setText(R.id.tv_order_on, data.getOrderNumber())
                .setText(R.id.shop_name, data.getBusinessName())
                .setText(R.id.tv_shop_address, data.getBusinessAddress())
                .setText(R.id.tv_user_address, data.getReceivingAddress())
                .setText(R.id.tv_user_name_phone, data.getReceivingName())
                .setText(R.id.tv_titl_content, data.getDeliverFee());
        // getOrderType() must not be null, since equals is called on it; any value other than "3"
        // gets the errand badge and the errand fee label.
        String orderType = data.getOrderType();
        if (orderType.equals("3")) {
            baseViewHolder.setBackgroundResource(R.id.tv_type, R.drawable.card_44d7b6_right_30);
            baseViewHolder.setText(R.id.tv_type, "外卖");
            baseViewHolder.setText(R.id.tv_title, "配送费");
            baseViewHolder.setGone(R.id.tv_order_ma, false);
            baseViewHolder.setText(R.id.tv_order_ma, "#" + data.getNowDaySerialNumber());
            baseViewHolder.setGone(R.id.ll_shop_phone, false);
        } else {
            baseViewHolder.setText(R.id.tv_title, "跑腿费");
            baseViewHolder.setBackgroundResource(R.id.tv_type, R.drawable.card_ff5d37_right_30);
            baseViewHolder.setText(R.id.tv_type, "跑腿");
        }
    }
}
