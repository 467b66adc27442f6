package com.pridelia.customeview.zqdialog.alterview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pridelia.customeview.R;
import com.pridelia.customeview.zqdialog.showview.ZQShowView;

/**
 * Confirm dialog: ZQShowView with a cancel button beside OK. Cancel only dismisses.
 */
public class ZQAlertView extends ZQShowView {

    public ZQAlertView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    // ZQShowView.onCreate sets its one-button layout; this one has the same tv_content and btn_ok,
    // plus btn_cancel.
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.dialog_zq_alert);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }
}
