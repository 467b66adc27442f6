/*
 * Both methods run the same Glide load. Glide.with(view) ties each request to the view's host
 * lifecycle, so the load stops when that host is destroyed.
 */
package com.pridelia.smartqs.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载（地址为服务器返回的完整url）
 */
public class ImageLoadUitls {

    /*头像*/
    public static void loadHeaderImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /*普通图片*/
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
