/*
 * Dialog with one content label and one OK button, using the zqdilog_showview layout, that cannot
 * be dismissed by touching outside it. Callers chain setText and setOkListener before showing it.
 * When OK is clicked, the dialog dismisses itself first and then notifies the listener.
 */
package com.pridelia.customeview.zqdialog.showview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pridelia.customeview.R;
import com.pridelia.customeview.zqdialog.impl.OnOkListener;

public class ZQShowView extends Dialog implements View.OnClickListener {
    private TextView tvContent;//内容
    private Button btnOk;
    private OnOkListener okListener = null;

    private String contentText = "";

    public ZQShowView(Context context) {
        super(context, R.style.BaseDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zqdilog_showview);
        setCanceledOnTouchOutside(false);
        tvContent = findViewById(R.id.tv_content);
        btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        // The label is filled only here, when the dialog is first created, so text set after the
        // first show never reaches it.
        tvContent.setText(contentText);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            dismiss();
            if (okListener != null) {
                okListener.onOk();
            }
        }
    }

    public ZQShowView setText(String content) {
        // Empty input keeps the previous text, while a null argument throws NullPointerException.
        if (!content.isEmpty()) {
            contentText = content;
        }
        return this;
    }


    // 提供设置监听事件的方法
    public ZQShowView setOkListener(OnOkListener l) {
        okListener = l;
        return this;
    }

}
