/*
 * Banner adapter whose items are plain image URLs. The base class supplies the image holder, and
 * each page loads its URL through ImageLoadUitls.
 */
package com.pridelia.smartqs.utils.banner.adapter;

import com.pridelia.smartqs.utils.ImageLoadUitls;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 图片地址轮播
 */
public class BannerImageAdapter extends com.youth.banner.adapter.BannerImageAdapter<String> {

    public BannerImageAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        ImageLoadUitls.loadImage(holder.imageView, data);
    }
}
