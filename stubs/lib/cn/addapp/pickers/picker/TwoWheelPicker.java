/*
 * Part of the stand-in for AndroidPicker (cn.addapp.pickers.picker): the dialog that DatePicker and
 * TimePicker share, two number wheels side by side; 确定 reports both values as two-digit text.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Builds an AlertDialog with two equal-width NumberPickers. 确定 passes both values to onPicked as
 * two-digit text, so 7 becomes "07". 取消 has no listener, so it only closes the dialog.
 */
abstract class TwoWheelPicker extends AlertDialog {
    final NumberPicker first;
    final NumberPicker second;

    TwoWheelPicker(Activity activity, int firstMin, int firstMax, int firstValue, int secondMin, int secondMax, int secondValue) {
        super(activity);
        first = wheel(activity, firstMin, firstMax, firstValue);
        second = wheel(activity, secondMin, secondMax, secondValue);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        setView(layout);
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onPicked(String.format(Locale.CHINA, "%02d", first.getValue()), String.format(Locale.CHINA, "%02d", second.getValue()));
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    private static NumberPicker wheel(Activity activity, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    abstract void onPicked(String first, String second);
}
