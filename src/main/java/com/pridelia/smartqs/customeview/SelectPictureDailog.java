/*
 * Bottom chooser with three buttons. Take photo and album each call the matching method on the
 * listener from setOnCameraClickListener, then dismiss; cancel only dismisses. The listener is a
 * plain field, so it must be set before either of the first two buttons is tapped, or the tap
 * throws a NullPointerException.
 */
package com.pridelia.smartqs.customeview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.pridelia.smartqs.R;

/**
 * "拍照 / 从相册选择 / 取消" chooser; the listener decides what each choice does.
 */
public class SelectPictureDailog extends DialogFragment {
    private OnCameraClickListener onCameraClickListener;

    public SelectPictureDailog() {
    }

    /**
     * Returns this so the call can be chained onto the constructor before show.
     */
    public SelectPictureDailog setOnCameraClickListener(OnCameraClickListener onCameraClickListener) {
        this.onCameraClickListener = onCameraClickListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_choose_picture, container, false);
        root.findViewById(R.id.btn_take_photo).setOnClickListener(v -> {
            onCameraClickListener.onCameraClick();
            dismiss();
        });
        root.findViewById(R.id.btn_choose_from_album).setOnClickListener(v -> {
            onCameraClickListener.onPictureClick();
            dismiss();
        });
        root.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        return root;
    }

    public interface OnCameraClickListener {
        void onCameraClick();

        void onPictureClick();
    }
}
