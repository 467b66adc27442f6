/*
 * Stand-in for FlowLayout (com.zhy.view.flowlayout), which no registry serves under this package.
 * Holds the tag data and makes one view per tag.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
