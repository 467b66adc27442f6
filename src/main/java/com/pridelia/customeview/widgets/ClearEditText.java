/*
 * Text field that puts a clear icon in the right compound-drawable slot whenever it is focused and
 * not empty, and removes it otherwise. Both focus changes and text changes recompute that slot. A
 * touch released over the icon's width at the right edge empties the text, which runs
 * onTextChanged again and so hides the icon.
 */
package com.pridelia.customeview.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon on the right while it has focus and text; tapping the icon clears
 * the text.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The icon is sized to a square of the text size because setCompoundDrawables uses the
        // drawable's own bounds rather than its intrinsic size.
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        clearIcon.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        showClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit test checks only x. For example, width 600, right padding 20 and icon width 40
        // give x ≥ 540. The event still goes to super, so normal cursor handling continues.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    // Also runs from the TextView constructor, before clearIcon is set; the icon is then left out.
    private void showClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom slots are kept as they are.
        Drawable right = isFocused() && length() > 0 ? clearIcon : null;
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }
}
