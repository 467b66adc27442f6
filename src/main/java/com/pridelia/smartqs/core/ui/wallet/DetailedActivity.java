/*
 * Statement screen with four tabs that all use DetailedFragment, each created with a different
 * filter argument. The pages sit in a ViewPager, and a SlidingTabLayout labels them from the
 * adapter's titles.
 */
package com.pridelia.smartqs.core.ui.wallet;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.core.adapter.delivered.DetailedFragment;

import java.util.ArrayList;
import java.util.List;

//明细
public class DetailedActivity extends BaseActivity {

    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_top)
    LinearLayout llTop;


    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        setTitle("明细");

        // The two lists are built in matching order: "" goes with 全部, "1" with 外卖, "0" with 跑腿 and
        // "2" with 提现, so any change must be made to both lists at the same index.
        fragmentList.add(DetailedFragment.newInstance(""));
        fragmentList.add(DetailedFragment.newInstance("1"));
        fragmentList.add(DetailedFragment.newInstance("0"));
        fragmentList.add(DetailedFragment.newInstance("2"));

        titles.add("全部");
        titles.add("外卖");
        titles.add("跑腿");
        titles.add("提现");

        MyFragmentPagerAdapter mFragmentPagerAdapter =
                new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(mFragmentPagerAdapter);
        // A limit of 8 is larger than the four pages, so all pages are created up front and kept
        // while switching tabs.
        viewPager.setOffscreenPageLimit(8);
        // This call must follow setAdapter, because the tab layout reads its titles from the
        // pager's adapter.
        psts.setViewPager(viewPager);
        viewPager.setCurrentItem(0, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
