/*
 * Banner adapter for ad records. The base class supplies the image holder, and each page loads the
 * record's photo URL through ImageLoadUitls.
 */
package com.pridelia.smartqs.utils.banner.adapter;

import com.pridelia.smartqs.core.bean.AdBean;
import com.pridelia.smartqs.utils.ImageLoadUitls;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 广告图片轮播
 */
public class BannerImageLoader extends com.youth.banner.adapter.BannerImageAdapter<AdBean> {

    public BannerImageLoader(List<AdBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, AdBean data, int position, int size) {
        // data is dereferenced here, so the list must not hold null ads.
        ImageLoadUitls.loadImage(holder.imageView, data.getPhoto());
    }
}
