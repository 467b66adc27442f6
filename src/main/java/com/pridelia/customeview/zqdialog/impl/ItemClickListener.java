/*
 * Callback contract that receives a clicked item of type T and its position.
 */
package com.pridelia.customeview.zqdialog.impl;

public interface ItemClickListener<T> {
    void onItemClick(T text, int position);
}
