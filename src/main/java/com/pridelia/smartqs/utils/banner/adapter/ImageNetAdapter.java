package com.pridelia.smartqs.utils.banner.adapter;

import com.pridelia.smartqs.core.bean.AdBean;
import com.pridelia.smartqs.utils.ImageLoadUitls;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 画廊效果轮播
 */
public class ImageNetAdapter extends com.youth.banner.adapter.BannerImageAdapter<AdBean> {

    public ImageNetAdapter(List<AdBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, AdBean data, int position, int size) {
        ImageLoadUitls.loadImage(holder.imageView, data.getPhoto());
    }
}
