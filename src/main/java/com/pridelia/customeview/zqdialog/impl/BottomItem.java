/*
 * Contract for an item that supplies its own display text as a String.
 */
package com.pridelia.customeview.zqdialog.impl;

public interface BottomItem {
    String getItemText();
}
