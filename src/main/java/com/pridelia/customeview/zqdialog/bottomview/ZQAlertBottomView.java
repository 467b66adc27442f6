package com.pridelia.customeview.zqdialog.bottomview;

import android.content.Context;

/**
 * The bottom list chooser under the name the pay screens use.
 */
public class ZQAlertBottomView<T> extends AlertBottomView<T> {

    public ZQAlertBottomView(Context context) {
        super(context);
    }
}
