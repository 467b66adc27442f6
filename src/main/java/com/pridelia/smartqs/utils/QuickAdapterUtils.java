/*
 * Inflates the view_list_empty layout with the activity's own inflater, without attaching it to a
 * parent, so the caller can place the returned view wherever it is needed.
 */
package com.pridelia.smartqs.utils;

import android.app.Activity;
import android.view.View;

import com.pridelia.smartqs.R;

public class QuickAdapterUtils {
    public static QuickAdapterUtils newInstance() {
        return new QuickAdapterUtils();
    }

    public View getNodataView(Activity mActivity) {
        return mActivity.getLayoutInflater().inflate(R.layout.view_list_empty, null, false);
    }

}
