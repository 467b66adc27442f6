/*
 * Renders each order awaiting delivery as a card. convert first hides every optional section, then
 * fills in shop and student details and the remaining time. It then chooses labels, badge
 * background and visible sections by order kind: type "takeout" gets the takeout card with a daily
 * serial number; other orders branch on orderType, where "3" reuses the takeout style and the
 * remaining values get errand layouts. Hiding everything first matters because row views are
 * reused, so sections shown for an earlier order must be reset. The submit area and the phone area
 * are registered as child click targets for the host to handle.
 */
package com.pridelia.smartqs.core.adapter.delivered;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.utils.NumberUtils;
import com.pridelia.smartqs.utils.PhoneUtils;

public class ToBeDeliveredAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {

    public ToBeDeliveredAdapter() {
        super(R.layout.item_list_to_be_delivered);
        // Taps on these two ids go to the adapter's child click listener instead of the row click.
        addChildClickViewIds(R.id.ll_submit, R.id.ll_user_phone);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        //隐藏某些视图
        helper.setGone(R.id.ll_run_errands, true);
        helper.setGone(R.id.ll_estimate_p, true);
        helper.setGone(R.id.ll_beizhu, true);
        helper.setGone(R.id.iv_camera, true);
        helper.setGone(R.id.ll_order_describe, true);
        helper.setGone(R.id.ll_voucher, true);
        helper.setGone(R.id.tv_order_on, true);
        // tv_time_title stays hidden unless the remaining-time check below shows it again.
        helper.setGone(R.id.tv_time_title, true);

        helper.setText(R.id.shop_name, item.getShopName())
                .setText(R.id.tv_shop_address, item.getShopAddress())
                .setText(R.id.khjl, item.getShopToStudentDistanceToKm())
                .setText(R.id.tv_user_address, item.getStudentAddress())
                .setText(R.id.tv_user_name_phone, item.getStudentName() + " " + PhoneUtils.phoneEncrypt(item.getStudentPhone()));

        // Remaining time is divided by 60 with integer division and shown as minutes, so 150 shows
        // "2分钟" and 59 passes the check but shows "0分钟"; timed-out orders and values of zero or
        // less show "已超时".
        if (!item.isWhetherTimeout() && NumberUtils.toInt(item.getRemainingTime()) > 0) {
            helper.setGone(R.id.tv_time_title, false).setText(R.id.tv_time, NumberUtils.toInt(item.getRemainingTime()) / 60 + "分钟");
        } else {
            helper.setText(R.id.tv_time, "已超时");
        }

        // The type must be non-null here, because equals is called on it.
        if (item.getType().equals("takeout")) {
            helper.setText(R.id.tv_submit, "确认送达");
            helper.setBackgroundResource(R.id.tv_type, R.drawable.card_44d7b6_right_30);
            helper.setText(R.id.tv_type, "外卖");
            helper.setText(R.id.tv_lianxi, "联系买家");
            helper.setGone(R.id.tv_order_on, false);
            helper.setText(R.id.tv_order_on, "#" + item.getNowDaySerialNumber());
        } else {
            // A switch on a String also needs a non-null orderType; any value not listed, like
            // "5", takes the default errand layout.
            switch (item.getOrderType()) {
                case "0":
                    // Type "0" is the only one that shows the estimated price, the description and
                    // the voucher sections.
                    helper.setGone(R.id.ll_run_errands, false);
                    helper.setGone(R.id.ll_estimate_p, false);
                    helper.setText(R.id.tv_submit, "确认送达");
                    helper.setText(R.id.tv_lianxi, "联系");
                    helper.setGone(R.id.ll_order_describe, false);
                    helper.setGone(R.id.ll_voucher, false);

                    helper.setBackgroundResource(R.id.tv_type, R.drawable.card_ff5d37_right_30);
                    helper.setText(R.id.tv_type, "跑腿");
                    // The goods price is rounded by NumberUtils.getRound before display.
                    helper.setText(R.id.tv_estimate_p, NumberUtils.getRound(item.getGoodsPrice()))

                            .setText(R.id.tv_goods_content, item.getGoodsTypeWeight())
                            .setText(R.id.tv_order_describe, item.getDescription());

                    break;
                case "1":
                    helper.setGone(R.id.ll_run_errands, false);
                    helper.setGone(R.id.ll_beizhu, false);
                    helper.setText(R.id.tv_submit, "确认送达");
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.card_ff5d37_right_30);
                    helper.setText(R.id.tv_type, "跑腿");
                    helper.setText(R.id.tv_lianxi, "联系");
                    // tv_order_content gets a fixed literal here, not a value from item; cases
                    // "2", "4" and default do the same.
                    helper.setText(R.id.tv_goods_content, item.getGoodsTypeWeight())
                            .setText(R.id.tv_order_content, "缺少备注字段");
                    break;
                case "2":
                    helper.setGone(R.id.ll_run_errands, false);
                    helper.setGone(R.id.ll_beizhu, false);
                    // Type "2" is the only one with a different submit label and a visible camera
                    // icon.
                    helper.setText(R.id.tv_submit, "确认寄出");
                    helper.setGone(R.id.iv_camera, false);
                    helper.setImageResource(R.id.iv_camera, R.mipmap.icon_order_camera);
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.card_ff5d37_right_30);
                    helper.setText(R.id.tv_type, "跑腿");
                    helper.setText(R.id.tv_lianxi, "联系");
                    helper.setText(R.id.tv_goods_content, item.getGoodsTypeWeight())
                            .setText(R.id.tv_order_content, "缺少备注字段");
                    break;
                case "3":
                    // Type "3" gives the same display as the "takeout" branch above, including the
                    // serial number.
                    helper.setText(R.id.tv_submit, "确认送达");
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.card_44d7b6_right_30);
                    helper.setText(R.id.tv_type, "外卖");
                    helper.setText(R.id.tv_lianxi, "联系买家");
                    helper.setGone(R.id.tv_order_on, false);
                    helper.setText(R.id.tv_order_on, "#" + item.getNowDaySerialNumber());
                    break;
                case "4"://默认按跑腿单处理
                    helper.setGone(R.id.ll_run_errands, false);
                    helper.setGone(R.id.ll_beizhu, false);
                    helper.setText(R.id.tv_submit, "确认送达");
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.card_ff5d37_right_30);
                    helper.setText(R.id.tv_type, "跑腿");
                    helper.setText(R.id.tv_lianxi, "联系");
                    helper.setText(R.id.tv_goods_content, item.getGoodsTypeWeight())
                            .setText(R.id.tv_order_content, "缺少备注字段");
                    break;

                // "5" falls through to default, so it shares the default errand layout.
                case "5":
                default:
                    helper.setGone(R.id.ll_run_errands, false);
                    helper.setGone(R.id.ll_beizhu, false);
                    helper.setText(R.id.tv_submit, "确认送达");
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.card_ff5d37_right_30);
                    helper.setText(R.id.tv_type, "跑腿");
                    helper.setText(R.id.tv_lianxi, "联系");
                    helper.setText(R.id.tv_goods_content, item.getGoodsTypeWeight())
                            .setText(R.id.tv_order_content, "缺少备注字段");
                    break;
            }
        }
    }
}
