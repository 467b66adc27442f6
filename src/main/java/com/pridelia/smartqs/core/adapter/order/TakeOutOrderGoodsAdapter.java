/*
 * Binds each food line of a takeout order detail to a row showing its title, its actual money as
 * text, and its quantity.
 */
package com.pridelia.smartqs.core.adapter.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.domain.TakeoutOrderDetail;

public class TakeOutOrderGoodsAdapter extends BaseQuickAdapter<TakeoutOrderDetail.FoodInfoListBean, BaseViewHolder> {


    public TakeOutOrderGoodsAdapter() {
        super(R.layout.itme_grab_single_details);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TakeoutOrderDetail.FoodInfoListBean data) {
        baseViewHolder.setText(R.id.tv_name, data.getFoodTitle()).setGone(R.id.tv_sl, false)
                .setText(R.id.ddzj, data.getActualMoney() + "");
        // A count of 3 shows "X3"; a count of zero or below writes empty text, which also clears a
        // quantity left in a recycled row.
        if (data.getCount() > 0) {
            baseViewHolder.setText(R.id.tv_sl, "X" + data.getCount());
        } else {
            baseViewHolder.setText(R.id.tv_sl, "");
        }
    }
}
