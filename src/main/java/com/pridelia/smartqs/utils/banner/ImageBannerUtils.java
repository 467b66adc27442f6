/*
 * Configures Banner views from the youth banner library in several preset styles. Each method
 * builds a new data list, wraps it in a matching adapter and sets that adapter on the banner. The
 * image styles also tie the banner to the activity's lifecycle and add a circle indicator before
 * applying their own options. Every list here starts empty.
 */
package com.pridelia.smartqs.utils.banner;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.pridelia.smartqs.core.bean.AdBean;
import com.pridelia.smartqs.core.bean.home.NewsBean;
import com.pridelia.smartqs.utils.banner.adapter.BannerImageAdapter;
import com.pridelia.smartqs.utils.banner.adapter.BannerImageLoader;
import com.pridelia.smartqs.utils.banner.adapter.ImageNetAdapter;
import com.pridelia.smartqs.utils.banner.adapter.ImageTitleAdapter;
import com.pridelia.smartqs.utils.banner.adapter.ImageTitleNumAdapter;
import com.pridelia.smartqs.utils.banner.adapter.VerticalScrollMsgBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图工具类
 */
public class ImageBannerUtils {

    /**
     * 图片轮播
     */
    public static void ImageBanner(Activity mActivity, Banner mBanner) {
        List<AdBean> datas = new ArrayList<>();
        BannerImageLoader bannerImageLoader = new BannerImageLoader(datas);
        // 支持lifecycle可以设置
        mBanner.addBannerLifecycleObserver((LifecycleOwner) mActivity);
        mBanner.setAdapter(bannerImageLoader);
        mBanner.setIndicator(new CircleIndicator(mActivity));
        // Starts playback once the adapter and indicator are in place.
        mBanner.start();
    }

    /**
     * 图片轮播 - 字符串
     */
    public static void ImageStringBanner(Activity mActivity, Banner mBanner) {
        List<String> datas = new ArrayList<>();
        // Takes plain strings as items instead of AdBean objects; the setup is otherwise the same
        // as ImageBanner.
        BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(datas);
        // 支持lifecycle可以设置
        mBanner.addBannerLifecycleObserver((LifecycleOwner) mActivity);
        mBanner.setAdapter(bannerImageAdapter);
        mBanner.setIndicator(new CircleIndicator(mActivity));
        mBanner.start();
    }

    /**
     * 图片轮播 - 画廊效果
     */
    public static void GalleryBanner(Activity mActivity, Banner mBanner) {
        List<AdBean> datas = new ArrayList<>();
        ImageNetAdapter imageNetAdapter = new ImageNetAdapter(datas);
        // 支持lifecycle可以设置
        mBanner.addBannerLifecycleObserver((LifecycleOwner) mActivity);
        mBanner.setAdapter(imageNetAdapter);
        mBanner.setIndicator(new CircleIndicator(mActivity));
        //设置画廊效果
        mBanner.setBannerGalleryEffect(18, 10);
        //设置切换效果
        mBanner.addPageTransformer(new AlphaPageTransformer());

        mBanner.start();
    }

    /**
     * 图片轮播 - 添加标题
     */
    public static void ImageTitleBanner(Activity mActivity, Banner mBanner) {
        List<AdBean> datas = new ArrayList<>();
        ImageTitleAdapter imageTitleAdapter = new ImageTitleAdapter(datas);
        // 支持lifecycle可以设置
        mBanner.addBannerLifecycleObserver((LifecycleOwner) mActivity);
        mBanner.setAdapter(imageTitleAdapter);
        mBanner.setIndicator(new CircleIndicator(mActivity));

        // Moves the indicator to the right, with the library's default indicator margin on the
        // right and a bottom margin of 12 dp converted to pixels.
        mBanner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        mBanner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
    }

    /**
     * 图片轮播 - 标题序号
     */
    public static void ImageTitleNumBanner(Activity mActivity, Banner mBanner) {
        List<AdBean> datas = new ArrayList<>();
        ImageTitleNumAdapter imageTitleNumAdapter = new ImageTitleNumAdapter(datas);
        // 支持lifecycle可以设置
        mBanner.addBannerLifecycleObserver((LifecycleOwner) mActivity);
        mBanner.setAdapter(imageTitleNumAdapter);
        mBanner.setIndicator(new CircleIndicator(mActivity));
        mBanner.removeIndicator();
    }

    /**
     * 垂直滚动字幕
     */
    public static void verticalScrollMsgBanner(Banner mBanner) {
        List<NewsBean> data = new ArrayList<>();
        // Unlike the image styles, no lifecycle observer or indicator is set and no activity is
        // needed; the banner is only switched to vertical scrolling.
        mBanner.setAdapter(new VerticalScrollMsgBannerAdapter(data));
        mBanner.setOrientation(Banner.VERTICAL);
    }

}
