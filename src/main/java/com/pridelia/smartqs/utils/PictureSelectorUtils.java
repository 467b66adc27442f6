/*
 * Starts the picture library's camera, or its single-image gallery, from an Activity or a
 * Fragment; the result comes back to that caller's onActivityResult under the library's request
 * codes. The class keeps no state, so the lazily created shared instance is only an entry point.
 * The gallery needs an image engine to draw its thumbnails and preview, and the nested Glide-based
 * engine supplies it; the camera calls set none.
 */
package com.pridelia.smartqs.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 拍照/相册选图，结果在onActivityResult中用PictureSelector.obtainMultipleResult读取：
 * 拍照 requestCode 909，相册 188。Android Q 以上结果带 androidQToPath。
 */
public class PictureSelectorUtils {
    private static PictureSelectorUtils instance;

    public static PictureSelectorUtils instance() {
        if (instance == null) {
            instance = new PictureSelectorUtils();
        }
        return instance;
    }

    /*拍照*/
    public void openCamera(Fragment fragment) {
        // This overload starts from the fragment, so the fragment's own onActivityResult receives
        // the photo rather than the host activity's.
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .isAndroidQTransform(true)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /*拍照*/
    public void openCamera(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .isAndroidQTransform(true)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /*相册单选，不显示拍照*/
    public void openGalleryWithoutCamera(Activity activity) {
        // isCamera(false) hides the grid's camera tile, and SINGLE mode allows one pick, so the
        // result list holds at most one item.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 相册列表和预览用Glide加载图片
     */
    private static class GlideEngine implements ImageEngine {
        /**
         * Stateless, so one shared engine serves every gallery.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // The long-image and callback variants still load into the plain ImageView.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // asBitmap makes animated files show a still first frame as the folder cover, cropped
            // to fill the view.
            Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadAsGifImage(Context context, String url, ImageView imageView) {
            Glide.with(context).asGif().load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // centerCrop fills each grid cell, cutting off edges rather than leaving gaps.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
