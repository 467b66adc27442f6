/*
 * Callback contract with a single no-argument cancel notification.
 */
package com.pridelia.customeview.zqdialog.impl;

public interface OnCancelBtnListener {
    void onCancel();
}
