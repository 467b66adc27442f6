/*
 * Stand-in for AndroidPicker (cn.addapp.pickers.picker), which no registry serves under this
 * package. A dialog with month and day wheels for the current year; 确定 reports the choice.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePicker extends TwoWheelPicker {
    private OnMonthDayPickListener onMonthDayPickListener;

    /**
     * @param mode 只有月日一种选择方式（PickerUtils 传入的 2），不读取
     */
    public DatePicker(Activity activity, int mode) {
        this(activity, Calendar.getInstance());
    }

    private DatePicker(Activity activity, final Calendar calendar) {
        super(activity, 1, 12, calendar.get(Calendar.MONTH) + 1,
                1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each month keeps only the days it has in the current year.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, newVal - 1);
                second.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        });
    }

    @Override
    void onPicked(String month, String day) {
        onMonthDayPickListener.onDatePicked(month, day);
    }

    public void setOnDatePickListener(OnMonthDayPickListener listener) {
        onMonthDayPickListener = listener;
    }

    public interface OnMonthDayPickListener {
        /**
         * 月、日，两位数字，如 "03"、"08"
         */
        void onDatePicked(String month, String day);
    }
}
