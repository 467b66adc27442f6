/*
 * Callback contract that receives a clicked item of type T along with its position.
 */
package com.pridelia.customeview.zqdialog.impl;

 public interface  OnItemClickListener<T> {
    void onItemClick(T text, int position);
}
