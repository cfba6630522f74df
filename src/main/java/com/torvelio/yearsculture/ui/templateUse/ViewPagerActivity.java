/*
 * Hosts two ViewPagerFragment pages in a ViewPager linked to a fixed-mode TabLayout, under a
 * titled bar. initView builds the fragment list and the pager adapter, attaches it, and then lets
 * the tab strip build itself from that pager. The activity makes no data request of its own.
 */
package com.torvelio.yearsculture.ui.templateUse;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity extends BaseActivity {
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private BaseFragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;

    @Override
    public void initView() {
        setTitleBar("ViewPager取消预加载");
        // Titles pair with fragments by index, so this array and mFragments must keep the same
        // length and order.
        String[] titles = {"取消预", "预加载"};

        mFragments = new ArrayList<>();
        mFragments.add(new ViewPagerFragment());
        mFragments.add(new ViewPagerFragment());

        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, mFragments);

        mViewPager.setAdapter(mAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Runs after setAdapter so the tabs are built from the adapter just attached.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void requestData() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_viewpager;
    }
}
