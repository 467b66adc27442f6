/*
 * Stand-in for RxTool (com.vondear.rxtool), which no registry serves under this package.
 * Shows a plain android.widget.Toast with the context given to RxTool.init.
 */
package com.vondear.rxtool.view;

import android.widget.Toast;

import com.vondear.rxtool.RxTool;

public class RxToast {

    public static void showToast(String str) {
        Toast.makeText(RxTool.getContext(), str, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(RxTool.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToastShort(String str) {
        Toast.makeText(RxTool.getContext(), str, Toast.LENGTH_SHORT).show();
    }
}
