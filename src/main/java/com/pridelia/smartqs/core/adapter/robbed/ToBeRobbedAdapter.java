/*
 * Binds each OrderInfoBean still open for grabbing to a list row. Expected time, rounded fee,
 * distances and addresses are filled for every row, then the order kind sets the badge and toggles
 * the errand, price-estimate and description sections. Takeout rows are detected by getType()
 * equal to "takeout"; the others branch on getOrderType().
 */
package com.pridelia.smartqs.core.adapter.robbed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.utils.NumberUtils;

public class ToBeRobbedAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {

    public ToBeRobbedAdapter() {
        super(R.layout.item_list_to_be_robbed);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderInfoBean item) {
        // getExpectedTime() is shown as returned with a minutes suffix, without the division by 60
        // used for remaining time in the pickup list.
        holder.setText(R.id.tv_time, item.getExpectedTime() + "分钟");
        holder.setText(R.id.tvFee, NumberUtils.getRound(item.getHorsemanDistributionFee(), 2)).setText(R.id.ddjl, item.getHorsemanToStudentDistanceToKm())
                .setText(R.id.shop_name, item.getShopName())
                .setText(R.id.tv_shop_address, item.getShopAddress())
                .setText(R.id.khjl, item.getShopToStudentDistanceToKm())
                .setText(R.id.tv_user_address, item.getStudentAddress());
        // getType() must be non-null, since equals is called on it. Takeout rows, like order type
        // "3" below, hide the errand block and use the green takeout badge.
        if (item.getType().equals("takeout")) {
            holder.setGone(R.id.ll_run_errands, true);
            holder.setBackgroundResource(R.id.tv_type, R.drawable.card_44d7b6_right_30);
            holder.setText(R.id.tv_type, "外卖");
        } else {
            // Every non-takeout case sets the errand block's visibility explicitly, because a
            // recycled holder may have had it hidden by a takeout row.
            switch (item.getOrderType()) {
                // Only type "0" shows the estimated goods price and the order description; "1",
                // "2" and any unknown type hide both sections and show just the goods type and
                // weight.
                case "0":
                    holder.setGone(R.id.ll_run_errands, false);
                    holder.setBackgroundResource(R.id.tv_type, R.drawable.card_ff5d37_right_30);
                    holder.setText(R.id.tv_type, "跑腿");
                    holder.setGone(R.id.ll_estimate_p, false);
                    holder.setText(R.id.tv_estimate_p, NumberUtils.getRound(item.getGoodsPrice())).setText(R.id.tv_goods_content, item.getGoodsTypeWeight()).setGone(R.id.ll_order_describe, false)
                            .setText(R.id.tv_order_describe, item.getDescription());
                    break;
                case "1":
                    holder.setGone(R.id.ll_run_errands, false);
                    holder.setBackgroundResource(R.id.tv_type, R.drawable.card_ff5d37_right_30);
                    holder.setText(R.id.tv_type, "跑腿");
                    holder.setGone(R.id.ll_estimate_p, true);
                    holder.setText(R.id.tv_goods_content, item.getGoodsTypeWeight()).setGone(R.id.ll_order_describe, true);
                    break;
                case "2":
                    holder.setGone(R.id.ll_run_errands, false);
                    holder.setBackgroundResource(R.id.tv_type, R.drawable.card_ff5d37_right_30);
                    holder.setText(R.id.tv_type, "跑腿");
                    holder.setGone(R.id.ll_estimate_p, true);
                    holder.setText(R.id.tv_goods_content, item.getGoodsTypeWeight()).setGone(R.id.ll_order_describe, true);
                    break;
                case "3":
                    holder.setGone(R.id.ll_run_errands, true);
                    holder.setBackgroundResource(R.id.tv_type, R.drawable.card_44d7b6_right_30);
                    holder.setText(R.id.tv_type, "外卖");
                    break;
                default:
                    holder.setGone(R.id.ll_run_errands, false);
                    holder.setBackgroundResource(R.id.tv_type, R.drawable.card_ff5d37_right_30);
                    holder.setText(R.id.tv_type, "跑腿");
                    holder.setGone(R.id.ll_estimate_p, true);
                    holder.setText(R.id.tv_goods_content, item.getGoodsTypeWeight()).setGone(R.id.ll_order_describe, true);
                    break;
            }
        }
    }
}
