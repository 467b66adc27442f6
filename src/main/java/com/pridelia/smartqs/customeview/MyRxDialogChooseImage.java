package com.pridelia.smartqs.customeview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.pridelia.smartqs.R;
import com.vondear.rxtool.RxPhotoTool;

/**
 * Take a photo or pick one from the gallery; the result comes back to the activity's
 * onActivityResult with RxPhotoTool's request codes.
 */
public class MyRxDialogChooseImage extends Dialog {
    private Activity activity;

    public MyRxDialogChooseImage(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_picture);
        findViewById(R.id.btn_take_photo).setOnClickListener(v -> {
            RxPhotoTool.openCameraImage(activity);
            dismiss();
        });
        findViewById(R.id.btn_choose_from_album).setOnClickListener(v -> {
            RxPhotoTool.openLocalImage(activity);
            dismiss();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }
}
