/*
 * Callback contract with a single no-argument confirmation notification.
 */
package com.pridelia.customeview.zqdialog.impl;

public interface OnOkListener {
    void onOk();
}
