/*
 * Fills one row per review with a fixed "骑手" role label, the rider evaluation field, the
 * evaluation time, the review text and an anonymity label, using the item_list_commone layout.
 */
package com.pridelia.smartqs.core.adapter.commone;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.domain.CommendBean;
import com.pridelia.smartqs.utils.DateUtils;

public class CommoneList2Adapter extends BaseQuickAdapter<CommendBean, BaseViewHolder> {

    public CommoneList2Adapter() {
        super(R.layout.item_list_commone);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommendBean item) {
       helper.setText(R.id.tv_1,"骑手");
        helper.setText(R.id.tv_2,item.getToHorsemanEvaluated());
       // The evaluation timestamp is turned into display text by DateUtils.stampToStr, so that
       // helper decides the format.
       helper.setText(R.id.tv_time, DateUtils.stampToStr(item.getEvaluatedTime()));
        helper.setText(R.id.tv_content,item.getEvaluatedContent());
        // Only an anonymous review is labelled; a reused row of another review shows no label.
        if (item.isAnonymous()){
            helper.setText(R.id.tv_3,"匿名评价");
        }else {
            helper.setText(R.id.tv_3,"");
        }
    }
}
