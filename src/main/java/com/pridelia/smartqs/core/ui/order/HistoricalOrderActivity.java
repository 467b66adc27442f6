/*
 * Shows the order history screen as three swipeable tabs, each a HistoricalOrderFragment created
 * with one queryType (all, takeout, runErrands), with the SlidingTabLayout labels taken from a
 * parallel titles list. onCreate must inflate the layout and bind the views before initViews uses
 * psts and viewPager.
 */
package com.pridelia.smartqs.core.ui.order;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单
 */
public class HistoricalOrderActivity extends BaseActivity {
    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historical_order);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setTitle("历史订单");
        // The fragments and titles lists are matched by index, so a new tab needs an entry in both
        // lists at the same position.
        fragmentList.add(HistoricalOrderFragment.newInstance("all"));
        fragmentList.add(HistoricalOrderFragment.newInstance("takeout"));
        fragmentList.add(HistoricalOrderFragment.newInstance("runErrands"));

        titles.add("全部");
        titles.add("外卖");
        titles.add("跑腿");

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList,titles);
        viewPager.setAdapter(adapter);
        // A limit of 8 exceeds the three pages, so every tab's page stays alive and keeps its
        // loaded list while swiping between tabs.
        viewPager.setOffscreenPageLimit(8);
        // The tab strip is attached only after the adapter is set, because it reads the page count
        // and titles from the pager's adapter.
        psts.setViewPager(viewPager);
        viewPager.setCurrentItem(0, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
