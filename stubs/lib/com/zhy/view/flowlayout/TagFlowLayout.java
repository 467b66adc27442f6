/*
 * Stand-in for FlowLayout (com.zhy.view.flowlayout), which no registry serves under this package.
 * The app only binds this view; it never gives it an adapter.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
