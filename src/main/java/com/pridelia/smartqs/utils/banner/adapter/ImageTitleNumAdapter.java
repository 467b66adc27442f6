package com.pridelia.smartqs.utils.banner.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelia.smartqs.core.bean.AdBean;
import com.pridelia.smartqs.utils.ImageLoadUitls;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 图片加标题和序号（如 1/5）轮播
 */
public class ImageTitleNumAdapter extends BannerAdapter<AdBean, ImageTitleNumAdapter.TitleNumHolder> {

    public ImageTitleNumAdapter(List<AdBean> datas) {
        super(datas);
    }

    @Override
    public TitleNumHolder onCreateHolder(ViewGroup parent, int viewType) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int padding = BannerUtils.dp2px(8);
        TextView title = new TextView(parent.getContext());
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0x66000000);
        title.setPadding(padding, padding, padding, padding);
        layout.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        TextView num = new TextView(parent.getContext());
        num.setTextColor(Color.WHITE);
        num.setPadding(padding, padding, padding, padding);
        layout.addView(num, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        return new TitleNumHolder(layout, imageView, title, num);
    }

    @Override
    public void onBindView(TitleNumHolder holder, AdBean data, int position, int size) {
        ImageLoadUitls.loadImage(holder.imageView, data.getPhoto());
        holder.title.setText(data.getTitle());
        holder.num.setText((position + 1) + "/" + size);
    }

    public static class TitleNumHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        TextView num;

        TitleNumHolder(FrameLayout view, ImageView imageView, TextView title, TextView num) {
            super(view);
            this.imageView = imageView;
            this.title = title;
            this.num = num;
        }
    }
}
