/*
 * A plain AppCompat edit text under its own class name; its two constructors pass straight to the
 * parent and add no behaviour.
 */
package com.pridelia.customeview.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class XEditText extends AppCompatEditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
