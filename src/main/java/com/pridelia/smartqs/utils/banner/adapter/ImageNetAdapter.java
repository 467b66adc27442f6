/*
 * Adds no behavior to BannerImageLoader, so pages bind exactly as they do there.
 */
package com.pridelia.smartqs.utils.banner.adapter;

import com.pridelia.smartqs.core.bean.AdBean;

import java.util.List;

/**
 * 画廊效果轮播：每页一张网络图片，与 BannerImageLoader 相同
 */
public class ImageNetAdapter extends BannerImageLoader {

    public ImageNetAdapter(List<AdBean> datas) {
        super(datas);
    }
}
