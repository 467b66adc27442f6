/*
 * Reads TextView contents with a fallback for empty text, and checks required fields by showing
 * the hint of the first empty one as a toast.
 */
package com.pridelia.smartqs.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.vondear.rxtool.view.RxToast;

/**
 * TextView工具类
 */
public class TextViewUtils {

    public static String getText(TextView mTextView) {
        return TextViewUtils.getText(mTextView, "");
    }

    /**
     * 文本为空时返回替代值
     */
    public static String getText(TextView mTextView, String replace) {
        String text = mTextView.getText().toString();
        // Zero-length text returns replace, which is null if the caller passes null.
        if (TextUtils.isEmpty(text)) return replace;
        return text;
    }

    public static boolean isEmpty(TextView mTextView) {
        return TextUtils.isEmpty(mTextView.getText());
    }

    /**
     * 传去多个 TextView, 是否为空, 是的话直接 Toast提示
     */
    public static boolean isEmptyWithToash(TextView... mTextViews) {
        for (TextView mTextView : mTextViews) {
            // Stops at the first empty view, so only that view's hint is shown and the views after
            // it are not checked.
            if (isEmptyWithToash(mTextView)) return true;
        }
        return false;
    }

    /**
     * 传去一个 TextView, 是否为空, 是的话直接 Toast提示,
     */
    public static boolean isEmptyWithToash(TextView mTextView) {
        if (TextUtils.isEmpty(mTextView.getText())) {
            RxToast.showToast(mTextView.getHint().toString());
            return true;
        }
        return false;
    }

}
