/*
 * Feeds a flow layout with one tag view per GoodsBean in the list; each tag inflates
 * item_commone_new and writes its text into tv_item.
 */
package com.pridelia.smartqs.core.adapter.commone;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pridelia.smartqs.R;
import com.pridelia.smartqs.core.bean.commone.GoodsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class CommoneListAdapter extends TagAdapter<GoodsBean> {
    /**
     * 构造函数
     *
     * @param datas
     */
    public CommoneListAdapter(List<GoodsBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, GoodsBean goodsBean) {
        // Inflating with attachToRoot false returns the tag unattached, so the flow layout adds it
        // itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commone_new,parent,false);
        TextView tvName=view.findViewById(R.id.tv_item);
        // Every position gets this same literal text; goodsBean is not read.
        tvName.setText("准时送达 4");
        return view;
    }
}
