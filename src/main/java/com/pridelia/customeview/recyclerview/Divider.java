/*
 * Item decoration that reserves a strip of a set height below every list item and paints it in one
 * colour across the list's inner width. The builder collects the colour and the height. Any value
 * not set stays 0, which gives a zero-height line in transparent black.
 */
package com.pridelia.customeview.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one colour and height (px) under each item.
 */
public class Divider extends RecyclerView.ItemDecoration {
    private Paint paint = new Paint();
    private int height;

    private Divider(int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so each item, the last one included, gets height px of
        // space beneath it.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line runs between the two padding edges. For example, width 1080 with 16 px of
        // padding on each side spans x 16 to 1064.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Only attached children are drawn. Each line starts at the child's bottom and fills
            // the space that getItemOffsets reserved.
            int top = parent.getChildAt(i).getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private int color;
        private int height;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Divider build() {
            return new Divider(color, height);
        }
    }
}
