/*
 * Abstract activity for picking one image and cropping it before handing it to the subclass.
 * selCutawayImg records the requested aspect ratio and the id of the triggering view, then asks
 * for storage and camera permissions. If they are granted, it shows the image source dialog.
 * onActivityResult routes the gallery or camera result into UCrop, and sends the crop result to
 * selOk as a file. Only one selection is tracked at a time, because aspectX, aspectY and imgBtnId
 * are single fields that each request overwrites.
 */
package com.pridelia.smartqs.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.pridelia.customeview.zqdialog.bottomview.AlertBottomView;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.customeview.MyRxDialogChooseImage;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.view.RxToast;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/****
 * 选取单个图片
 */
public abstract class BaseImgActivity extends BaseActivity {
    public int CHOOSE = 110;
    private int num = 1;
    private int aspectX = 0, aspectY = 0;//比例
    private int imgBtnId;//触发选图的控件id
    private AlertBottomView<String> wayView;

    protected abstract void selOk(int btnId, File file);

    protected void selCutawayImg(View v) {
        // The view-only form always crops to a 1:1 square.
        selCutawayImg(v.getId(), 1, 1);
    }

    protected void selCutawayImg(View v, int aspectX, int aspectY) {
        selCutawayImg(v.getId(), aspectX, aspectY);
    }

    protected void selCutawayImg(int imgBtnId, int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.imgBtnId = imgBtnId;
        requestPermiss();
    }

    /*选择图片前动态申请存储和相机权限*/
    private void requestPermiss() {
        AndPermission.with(mContext)
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Shown only after both permission groups are granted, while denial shows
                        // a toast and starts nothing.
                        MyRxDialogChooseImage dialogChooseImage = new MyRxDialogChooseImage((Activity) mContext);
                        dialogChooseImage.show();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Storage permission are not allowed.
                        RxToast.showToast(R.string.stroge_camera_permiss_ask);
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_FROM_PHONE://选择图片
                // For a gallery pick, the image Uri comes from the returned Intent, so a missing
                // Intent is ignored.
                if (resultCode == RESULT_OK && data != null) {
                    initUCrop(data.getData());
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA://点击照相
                // For a camera capture, the returned Intent is not read, and the image Uri comes
                // from RxPhotoTool's static imageUriFromCamera field.
                if (resultCode == RESULT_OK) {
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case UCrop.REQUEST_CROP: //剪切图片返回
                if (resultCode == RESULT_OK && data != null) {
                    // imgBtnId tells the subclass which control started this pick.
                    selOk(imgBtnId, getImgFile(UCrop.getOutput(data)));
                }
                break;
        }
    }

    /**
     * 获取照片路径
     */
    private File getImgFile(Uri uri) {
        return new File(RxPhotoTool.getImageAbsolutePath(this, uri));
    }

    /***********************************************剪切***********************************************************/
    private void initUCrop(Uri uri) {
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long currentTimeMillis = System.currentTimeMillis();
        // The cropped file in the cache directory is named from the current time to the second, so
        // two crops within the same second write to the same file.
        String time = timeStampFormat.format(new Date(currentTimeMillis));
        String imageName = time + ".jpeg";
        Uri destination = Uri.fromFile(new File(getCacheDir(), imageName));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.background_dark));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.background_dark));
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        options.setCropGridColumnCount(3);
        options.setCropGridRowCount(3);
        // When both values are zero, no ratio is forced and the user crops freely, while any other
        // pair, for example 16 and 9, locks the crop frame to 16:9. In both cases the output is
        // capped at 1000 by 1000 pixels.
        if (aspectX == 0 && aspectY == 0) {
            UCrop.of(uri, destination)
                    .withMaxResultSize(1000, 1000)
                    .withOptions(options)
                    .start(BaseImgActivity.this);
        } else {
            UCrop.of(uri, destination)
                    .withAspectRatio(aspectX, aspectY)
                    .withMaxResultSize(1000, 1000)
                    .withOptions(options)
                    .start(BaseImgActivity.this);
        }
    }
}
