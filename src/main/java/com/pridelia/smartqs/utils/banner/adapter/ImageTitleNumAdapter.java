/*
 * Adds a counter to the bottom-end corner of the titled banner page. onCreateHolder adds a third
 * TextView after the parent's image and caption. onBindView sets it to the one-based position over
 * the count, e.g. position 0 of 5 shows 1/5.
 */
package com.pridelia.smartqs.utils.banner.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pridelia.smartqs.core.bean.AdBean;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 图片加标题和序号（如 1/5）轮播
 */
public class ImageTitleNumAdapter extends ImageTitleAdapter {

    public ImageTitleNumAdapter(List<AdBean> datas) {
        super(datas);
    }

    @Override
    public TitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        TitleHolder holder = super.onCreateHolder(parent, viewType);
        int padding = BannerUtils.dp2px(8);
        TextView num = new TextView(parent.getContext());
        num.setTextColor(Color.WHITE);
        num.setPadding(padding, padding, padding, padding);
        ((FrameLayout) holder.itemView).addView(num, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        return holder;
    }

    @Override
    public void onBindView(TitleHolder holder, AdBean data, int position, int size) {
        super.onBindView(holder, data, position, size);
        // the number is the last child that onCreateHolder added
        ((TextView) ((FrameLayout) holder.itemView).getChildAt(2)).setText((position + 1) + "/" + size);
    }
}
