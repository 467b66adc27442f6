/*
 * Dialog fragment that keeps its title, content and two button labels in fields and copies them
 * into the inflated layout in onCreateView. Confirm calls the listener and then dismisses; cancel
 * only dismisses.
 */
package com.pridelia.smartqs.customeview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pridelia.smartqs.R;

/**
 * Title/content dialog with cancel and confirm buttons. The setters are called before show.
 */
public class CommonDialog extends DialogFragment {
    private String title;
    private String content;
    private String confirm;
    private String cancel;
    private OnConfirmClickListener onConfirmClickListener;

    public CommonDialog() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_common, container, false);
        ((TextView) root.findViewById(R.id.tv_title)).setText(title);
        ((TextView) root.findViewById(R.id.tv_content)).setText(content);
        Button btnConfirm = root.findViewById(R.id.btn_confirm);
        Button btnCancel = root.findViewById(R.id.btn_cancel);
        // A label left null shows as empty text.
        btnConfirm.setText(confirm);
        btnCancel.setText(cancel);
        // The listener is called without a null check, so it must be set before the confirm button
        // can be tapped. The dialog closes only after the listener returns.
        btnConfirm.setOnClickListener(v -> {
            onConfirmClickListener.onConfirm();
            dismiss();
        });
        btnCancel.setOnClickListener(v -> dismiss());
        return root;
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }
}
