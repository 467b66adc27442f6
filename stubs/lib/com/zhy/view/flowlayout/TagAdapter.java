/*
 * Stand-in for FlowLayout (com.zhy.view.flowlayout), which no registry serves under this package.
 * Makes one view per tag; no view of the app is given an adapter, so the tags aren't kept.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    public TagAdapter(List<T> datas) {
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
