/*
 * Modal loading dialog that shows one line of text in the view_loading_dialog layout and is always
 * built with the BaseDialog style. The public constructors store the text, and onCreate copies it
 * into the tv_bottom label.
 */
package com.pridelia.customeview.zqdialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.pridelia.customeview.R;

public class LoadingDialog extends Dialog {

    private String text;

    public LoadingDialog(Context context) {
        this(context, R.style.BaseDialog);
        text = "";
    }

    public LoadingDialog(Context context, String text) {
        this(context, R.style.BaseDialog);
        this.text = text;
    }

    private LoadingDialog(Context context, int themeResId) {
        super(context, R.style.BaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_loading_dialog);
        TextView tvText = findViewById(R.id.tv_bottom);
        tvText.setText(text);
    }

    @Override
    public void show() {
        // A dialog that is already showing is not shown again, and any exception from showing the
        // window is printed rather than rethrown.
        try {
            if (!isShowing()) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
