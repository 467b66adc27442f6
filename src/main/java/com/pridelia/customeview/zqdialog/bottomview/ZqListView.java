/*
 * A plain Dialog subclass whose constructors pass their arguments straight to Dialog. Its only
 * behaviour is to set the zq_dialog_list layout as content when the dialog is first created,
 * without binding or filling any of that layout's views.
 */
package com.pridelia.customeview.zqdialog.bottomview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.pridelia.customeview.R;

public class ZqListView extends Dialog {
    public ZqListView(Context context) {
        super(context);
    }

    public ZqListView(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ZqListView(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zq_dialog_list);
    }
}
