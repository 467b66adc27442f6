/*
 * Binds each OrderInfoBean awaiting pickup to a list row. Every optional view is hidden first,
 * then the shop, student and distance fields are filled, the remaining-time text is chosen, and
 * last the order kind sets the badge, the contact and submit labels and which optional sections
 * reappear. Takeout rows are recognised by getType() being "takeout"; the rest branch on
 * getOrderType().
 */
package com.pridelia.smartqs.core.adapter.picked_up;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.utils.NumberUtils;
import com.pridelia.smartqs.utils.PhoneUtils;

public class ToBePickedUpAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {
    public ToBePickedUpAdapter() {
        super(R.layout.item_list_to_be_picked_up);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderInfoBean item) {
        // Hiding all seven optional views up front resets a recycled holder; each branch below
        // re-shows only what its order kind needs, so dropping a line here would let a view from
        // an earlier row show in this one.
        holder.setGone(R.id.ll_run_errands, true);
        holder.setGone(R.id.ll_estimate_p, true);
        holder.setGone(R.id.ll_beizhu, true);
        holder.setGone(R.id.iv_camera, true);
        holder.setGone(R.id.ll_order_describe, true);
        holder.setGone(R.id.tv_order_on, true);
        holder.setGone(R.id.tv_time_title, true);
        // The int from NumberUtils.toInt is divided by 60 with integer division, so 150 shows
        // "2分钟" and 59 shows "0分钟"; the timeout check below rewrites this text on both of its
        // paths.
        holder.setText(R.id.tv_time, NumberUtils.toInt(item.getRemainingTime()) / 60 + "分钟");
        holder.setText(R.id.ddjl, item.getHorsemanToStudentDistanceToKm())
                .setText(R.id.shop_name, item.getShopName())
                .setText(R.id.tv_shop_address, item.getShopAddress())
                .setText(R.id.khjl, item.getShopToStudentDistanceToKm()).setText(R.id.tv_user_address, item.getStudentAddress())
                .setText(R.id.tv_user_name_phone, item.getStudentName() + " " + PhoneUtils.phoneEncrypt(item.getStudentPhone()));
        // The countdown and its title show only when the order is not flagged as timed out and the
        // remaining time is above zero; a remaining time of 0, or the timeout flag, shows "已超时"
        // (timed out) and leaves the title hidden by the reset above.
        if (!item.isWhetherTimeout() && NumberUtils.toInt(item.getRemainingTime()) > 0) {
            holder.setGone(R.id.tv_time_title, false);
            holder.setText(R.id.tv_time, NumberUtils.toInt(item.getRemainingTime()) / 60 + "分钟");
        } else {
            holder.setText(R.id.tv_time, "已超时");
        }

        // getType() must not be null, since equals is called on it. Takeout rows show the daily
        // serial number as "#n" and take the submit label from getDeliveryStatus(): 3 gives
        // confirm arrival at shop, any other value gives confirm pickup.
        if (item.getType().equals("takeout")) {
            holder.setBackgroundResource(R.id.tv_type, R.drawable.card_44d7b6_right_30);
            holder.setText(R.id.tv_type, "外卖");
            holder.setText(R.id.tv_lianxi, "联系买家");
            holder.setGone(R.id.tv_order_on, false);
            holder.setText(R.id.tv_order_on, "#" + item.getNowDaySerialNumber());
            if (item.getDeliveryStatus() == 3) {
                holder.setText(R.id.tv_submit, "确认到店");
            } else {
                holder.setText(R.id.tv_submit, "确认取货");
            }
        } else {
            // Only order type "0" shows the estimated price, the camera icon and the description
            // section, and its button reads confirm purchase; "1", "2" and the default case set
            // the same views in the same way, showing the errand block and the remark row.
            switch (item.getOrderType()) {
                case "0":
                    holder.setGone(R.id.ll_run_errands, false);
                    holder.setGone(R.id.ll_estimate_p, false);
                    holder.setText(R.id.tv_submit, "确认购买");
                    holder.setText(R.id.tv_lianxi, "联系");
                    holder.setGone(R.id.iv_camera, false);
                    holder.setImageResource(R.id.iv_camera, R.mipmap.icon_order_camera);
                    holder.setGone(R.id.ll_order_describe, false);
                    holder.setBackgroundResource(R.id.tv_type, R.drawable.card_ff5d37_right_30);
                    holder.setText(R.id.tv_type, "跑腿");
                    holder.setText(R.id.tv_estimate_p, NumberUtils.getRound(item.getGoodsPrice())).setText(R.id.tv_goods_content, item.getGoodsTypeWeight())
                            .setText(R.id.tv_order_describe, item.getDescription());
                    break;
                case "1":
                    holder.setGone(R.id.ll_run_errands, false);
                    holder.setText(R.id.tv_submit, "确认取货");
                    holder.setText(R.id.tv_lianxi, "联系");
                    holder.setGone(R.id.ll_beizhu, false);
                    holder.setBackgroundResource(R.id.tv_type, R.drawable.card_ff5d37_right_30);
                    holder.setText(R.id.tv_type, "跑腿");
                    holder.setText(R.id.tv_goods_content, item.getGoodsTypeWeight()).setText(R.id.tv_order_content, item.getDescription());
                    break;
                case "2":
                    holder.setGone(R.id.ll_run_errands, false);
                    holder.setText(R.id.tv_submit, "确认取货");
                    holder.setText(R.id.tv_lianxi, "联系");
                    holder.setGone(R.id.ll_beizhu, false);
                    holder.setBackgroundResource(R.id.tv_type, R.drawable.card_ff5d37_right_30);
                    holder.setText(R.id.tv_type, "跑腿");
                    holder.setText(R.id.tv_goods_content, item.getGoodsTypeWeight()).setText(R.id.tv_order_content, item.getDescription());
                    break;
                // Type "3" is drawn like a takeout row but picks its button from the status text:
                // "已到店" (arrived at shop) gives confirm pickup, and any other text gives confirm
                // arrival. Because equals is called on the literal, a null status takes the second
                // label.
                case "3":
                    holder.setBackgroundResource(R.id.tv_type, R.drawable.card_44d7b6_right_30);
                    holder.setText(R.id.tv_type, "外卖");
                    holder.setText(R.id.tv_lianxi, "联系买家");
                    holder.setGone(R.id.tv_order_on, false);
                    holder.setText(R.id.tv_order_on, "#" + item.getNowDaySerialNumber());
                    if ("已到店".equals(item.getOrderStatus())) {
                        holder.setText(R.id.tv_submit, "确认取货");
                    } else {
                        holder.setText(R.id.tv_submit, "确认到店");
                    }
                    break;
                default:
                    holder.setGone(R.id.ll_run_errands, false);
                    holder.setText(R.id.tv_submit, "确认取货");
                    holder.setText(R.id.tv_lianxi, "联系");
                    holder.setGone(R.id.ll_beizhu, false);
                    holder.setBackgroundResource(R.id.tv_type, R.drawable.card_ff5d37_right_30);
                    holder.setText(R.id.tv_type, "跑腿");
                    holder.setText(R.id.tv_goods_content, item.getGoodsTypeWeight()).setText(R.id.tv_order_content, item.getDescription());
                    break;
            }
        }
    }
}
