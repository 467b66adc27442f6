/*
 * Stand-in for AndroidPicker (cn.addapp.pickers.picker), which no registry serves under this
 * package. A dialog with 24-hour hour and minute wheels; 确定 reports the choice.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class TimePicker extends AlertDialog {
    private OnTimePickListener onTimePickListener;

    /**
     * @param mode 只有24小时制一种选择方式（PickerUtils 传入的 3），不读取
     */
    public TimePicker(Activity activity, int mode) {
        super(activity);
        Calendar calendar = Calendar.getInstance();
        final NumberPicker hourPicker = new NumberPicker(activity);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        final NumberPicker minutePicker = new NumberPicker(activity);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(hourPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(minutePicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        setView(layout);
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onTimePickListener.onTimePicked(String.format(Locale.CHINA, "%02d", hourPicker.getValue()),
                        String.format(Locale.CHINA, "%02d", minutePicker.getValue()));
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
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
