/*
 * Binds each account history entry to one row of the item_list_detailed layout in a
 * BaseQuickAdapter list. For each row, convert first chooses a badge label, background and text
 * color from the business type. It then fills in the order number with a 订单号: prefix, the creation
 * time, and the adjustment amount.
 */
package com.pridelia.smartqs.core.adapter.wallet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.core.bean.home.AccountHistoriesBean;
import com.pridelia.smartqs.utils.DateUtils;

public class DetailedAdapter extends BaseQuickAdapter<AccountHistoriesBean, BaseViewHolder> {
    public DetailedAdapter() {
        // The layout must contain tv_order_type, tv_order_on, tv_time and tv_price, because
        // convert looks up each of these ids on every row.
        super(R.layout.item_list_detailed);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountHistoriesBean item) {
        // Codes "0" and "1" each get their own badge. Any other code falls through to the 提现
        // label, which reuses the 外卖 drawable and color.
        if (item.getBusinessType().equals("0")) {
            helper.setBackgroundResource(R.id.tv_order_type, R.drawable.bg_1aff5d37_2_ff5d37_1);
            helper.setText(R.id.tv_order_type, "跑腿");
            helper.setTextColorRes(R.id.tv_order_type, R.color.colorff5d37);
        } else if (item.getBusinessType().equals("1")) {
            helper.setBackgroundResource(R.id.tv_order_type, R.drawable.bg_1a44d7b6_2_dbe1e8_1);
            helper.setText(R.id.tv_order_type, "外卖");
            helper.setTextColorRes(R.id.tv_order_type, R.color.color44d7b6);
        } else {
            helper.setBackgroundResource(R.id.tv_order_type, R.drawable.bg_1a44d7b6_2_dbe1e8_1);
            helper.setText(R.id.tv_order_type, "提现");
            helper.setTextColorRes(R.id.tv_order_type, R.color.color44d7b6);
        }
        helper.setText(R.id.tv_order_on, "订单号:" + item.getOrderNo());
        // The timestamp is formatted by DateUtils.stampToStr, while the amount on the next line is
        // shown verbatim, with no sign or currency formatting added.
        helper.setText(R.id.tv_time, DateUtils.stampToStr(item.getCreateTime()));
        helper.setText(R.id.tv_price, item.getAdjustAmount());


    }
}
