/*
 * Banner adapter for ad records that builds each page in code: a FrameLayout holding a full-size
 * cropped image with a caption strip over its bottom edge. onCreateHolder keeps direct references
 * to both views in TitleHolder, so onBindView only loads the photo URL and sets the title.
 * Subclasses rely on the child order: image first, then caption.
 */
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
 * 图片加底部标题轮播
 */
public class ImageTitleAdapter extends BannerAdapter<AdBean, ImageTitleAdapter.TitleHolder> {

    public ImageTitleAdapter(List<AdBean> datas) {
        super(datas);
    }

    @Override
    public TitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(parent.getContext());
        title.setTextColor(Color.WHITE);
        // 0x66000000 is black at alpha 0x66, about 40% opacity, so white text stays readable over
        // bright photos.
        title.setBackgroundColor(0x66000000);
        int padding = BannerUtils.dp2px(8);
        title.setPadding(padding, padding, padding, padding);
        // Gravity.BOTTOM in the FrameLayout params pins the caption to the bottom edge over the
        // image. The WRAP_CONTENT height keeps the strip to one block of text plus padding.
        layout.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return new TitleHolder(layout, imageView, title);
    }

    @Override
    public void onBindView(TitleHolder holder, AdBean data, int position, int size) {
        ImageLoadUitls.loadImage(holder.imageView, data.getPhoto());
        holder.title.setText(data.getTitle());
    }

    /**
     * Holds the two views directly so binding needs no lookups; itemView is the FrameLayout.
     */
    public static class TitleHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;

        TitleHolder(FrameLayout view, ImageView imageView, TextView title) {
            super(view);
            this.imageView = imageView;
            this.title = title;
        }
    }
}
