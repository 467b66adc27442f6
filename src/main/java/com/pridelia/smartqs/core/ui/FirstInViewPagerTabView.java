/*
 * Horizontal, centred strip of page indicators tied to a ViewPager. setViewPager stores the pager,
 * registers a private listener on it, and appends one fixed-size ImageView for each adapter page.
 * On each page change the listener only records the new page in selectedIndex through scrollToTab;
 * no view is redrawn. The pager must already have its adapter when setViewPager is called, because
 * the page count comes from it.
 */
package com.pridelia.smartqs.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class FirstInViewPagerTabView extends LinearLayout {
    private int tabCount = 0;
    private ViewPager viewPager;
    private MyViewPagerListener pagerListener;
    /**
     * Starts at 0; setSelectedIndex can also change it directly without the pager moving.
     */
    private int selectedIndex = 0;


    public FirstInViewPagerTabView(Context context) {
        this(context, null);
    }

    public FirstInViewPagerTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirstInViewPagerTabView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        this.pagerListener = new MyViewPagerListener();

        this.setGravity(Gravity.CENTER);
    }


    private void addTitleView(int position) {

        ImageView imageView = new ImageView(getContext());
        // Sizes are 63 x 6 dp with 10 dp on each side.
        LayoutParams layoutParams = new LayoutParams((int) dp2px(63), (int) dp2px(6));
        // The casts truncate: at density 1.5, 63 dp gives 94.5 px, so 94, and each 10 dp margin
        // gives 15 px.
        layoutParams.setMargins((int) dp2px(10), 0, (int) dp2px(10), 0);
        addView(imageView, position, layoutParams);

    }

    /**
     * 滚动到指定的tab
     *
     * @param i 滚动的索引
     */
    private void scrollToTab(int i) {
        selectedIndex = i;
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pagerListener);
        // Indicators are appended, not replaced, so a second call adds tabCount more views after
        // the first set.
        tabCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            addTitleView(i);
        }
    }

    /**
     * Uses the current display density, so for example 6 dp at density 3.0 comes out as 18.0 px.
     */
    private float dp2px(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    private class MyViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            scrollToTab(position);
        }
    }
}
