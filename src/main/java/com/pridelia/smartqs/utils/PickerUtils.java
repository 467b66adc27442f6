/*
 * Shows date and time picker dialogs from the addapp pickers library: each method builds a picker
 * on the given activity, attaches the caller's listener, shows it at once and returns it for
 * further setup.
 */
package com.pridelia.smartqs.utils;

import android.app.Activity;

import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.TimePicker;

public class PickerUtils {
    public static PickerUtils newInstance() {
        return new PickerUtils();
    }

    public DatePicker pickDate(Activity mActivity, DatePicker.OnMonthDayPickListener maListener) {
        DatePicker mDPicker = new DatePicker(mActivity, 2);
        mDPicker.setOnDatePickListener(maListener);
        mDPicker.show();
        return mDPicker;
    }

    public TimePicker pickTimer(Activity mActivity, TimePicker.OnTimePickListener maListener) {
        TimePicker mTPicker = new TimePicker(mActivity, 3);
        mTPicker.setOnTimePickListener(maListener);
        mTPicker.show();
        return mTPicker;
    }
}
