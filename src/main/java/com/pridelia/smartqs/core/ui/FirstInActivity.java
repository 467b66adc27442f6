/*
 * Shows a two-page first-run guide in a ViewPager and, from its button, leaves for MainActivity.
 * onCreate inflates both guide pages into a GuidePageAdapter, then hands the pager to
 * FirstInViewPagerTabView so it builds one indicator per page, then wires the button. The activity
 * is also its own page listener: onPageSelected chooses the indicator or the button for each page,
 * but then forces the indicator hidden and the button shown, the same state onCreate leaves, so
 * the button shows on both pages. Tapping the button stores false under Constants.IS_FIRST_IN,
 * starts MainActivity and closes this screen with no transition.
 */
package com.pridelia.smartqs.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.config.Constants;
import com.pridelia.smartqs.core.adapter.GuidePageAdapter;
import com.pridelia.smartqs.utils.SPUtils;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

public class FirstInActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_view)
    FirstInViewPagerTabView tabView;
    @BindView(R.id.btn_ljty)
    TextView btnLjty;


    @Override
    protected void onCreate(Bundle saveBundle) {
        super.onCreate(saveBundle);
        setContentView(R.layout.activity_fitrst_in);
        ButterKnife.bind(this);
        initViewPager();

        // Must run after initViewPager, because setViewPager reads the adapter's page count and
        // would fail on a pager with no adapter yet.
        tabView.setViewPager(viewPager);
        initEvent();
        //强制显示立即体验按钮
        tabView.setVisibility(View.INVISIBLE);
        btnLjty.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化
     */
    private void initViewPager() {
        // List order is page order, so the pager gets exactly two pages, indices 0 and 1.
        List<View> viewList = new ArrayList<>();

        viewList.add(LayoutInflater.from(this).inflate(R.layout.first_in_guide_1, null));
        viewList.add(LayoutInflater.from(this).inflate(R.layout.first_in_guide_2, null));

        viewPager.setAdapter(new GuidePageAdapter(viewList));
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 事件
     */
    private void initEvent() {
        btnLjty.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SPUtils.noUserInstance().put(Constants.IS_FIRST_IN, false);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                // Launches MainActivity and finishes the guide, so pressing Back in MainActivity
                // does not return here.
                RxActivityTool.skipActivityAndFinish(mContext, MainActivity.class);
                overridePendingTransition(0,0);

            }
        });

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {

            tabView.setVisibility(View.INVISIBLE);
            btnLjty.setVisibility(View.VISIBLE);

        } else {
            tabView.setVisibility(View.VISIBLE);
            btnLjty.setVisibility(View.INVISIBLE);

        }

        //强制显示立即体验按钮
        tabView.setVisibility(View.INVISIBLE);
        btnLjty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
