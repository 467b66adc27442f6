/*
 * Stand-in for AndroidPicker (cn.addapp.pickers.picker), which no registry serves under this
 * package. A dialog with 24-hour hour and minute wheels; 确定 reports the choice.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;

import java.util.Calendar;

public class TimePicker extends TwoWheelPicker {
    private OnTimePickListener onTimePickListener;

    /**
     * @param mode 只有24小时制一种选择方式（PickerUtils 传入的 3），不读取
     */
    public TimePicker(Activity activity, int mode) {
        this(activity, Calendar.getInstance());
    }

    private TimePicker(Activity activity, Calendar calendar) {
        super(activity, 0, 23, calendar.get(Calendar.HOUR_OF_DAY), 0, 59, calendar.get(Calendar.MINUTE));
    }

    @Override
    void onPicked(String hour, String minute) {
        onTimePickListener.onTimePicked(hour, minute);
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        onTimePickListener = listener;
    }

    public interface OnTimePickListener {
        /**
         * 时、分，两位数字，如 "09"、"05"
         */
        void onTimePicked(String hour, String minute);
    }
}
