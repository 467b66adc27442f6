/*
 * Stand-in for AndroidPicker (cn.addapp.pickers.picker), which no registry serves under this
 * package. A dialog with month and day wheels for the current year; 确定 reports the choice.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends AlertDialog {
    private OnMonthDayPickListener onMonthDayPickListener;

    /**
     * @param mode 只有月日一种选择方式（PickerUtils 传入的 2），不读取
     */
    public DatePicker(Activity activity, int mode) {
        super(activity);
        final Calendar calendar = Calendar.getInstance();
        final NumberPicker monthPicker = new NumberPicker(activity);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        final NumberPicker dayPicker = new NumberPicker(activity);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each month keeps only the days it has in the current year.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, newVal - 1);
                dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        });
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(monthPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(dayPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        setView(layout);
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onMonthDayPickListener.onDatePicked(String.format(Locale.CHINA, "%02d", monthPicker.getValue()),
                        String.format(Locale.CHINA, "%02d", dayPicker.getValue()));
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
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
