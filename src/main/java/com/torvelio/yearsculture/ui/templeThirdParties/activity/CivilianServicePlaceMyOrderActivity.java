/*
 * Shows the user's orders as three tabs, 全部订单, 待评价 and 退款, paired with a TabLayout. Each tab is a
 * CivilianServicePlaceMyOrderFragment created with its own code, "1", "2" or "3". initView sets
 * the title and builds the pager, so the bound TabLayout and ViewPager fields must be filled
 * before it runs. There is no presenter, and the screen makes no request of its own.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.CivilianServicePlaceMyOrderFragment;
import com.torvelio.yearsculture.widget.utis.TabLayoutUtil;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class CivilianServicePlaceMyOrderActivity extends BaseActivity {

    @BindView(R.id.civilian_service_place_my_order_tabLayout)
    TabLayout mCivilianServicePlaceMyOrderTabLayout;
    @BindView(R.id.civilian_service_place_my_order_ViewPager)
    ViewPager mCivilianServicePlaceMyOrderViewPager;

    private List<Fragment> fragments;
    /**
     * Titles are matched to fragments by index, so this array and the fragments list must keep the
     * same length and order.
     */
    private String[] title = {"全部订单", "待评价", "退款"};
    private BaseFragmentPagerAdapter mPagerAdapter;


    @Override
    public void initView() {
        setTitle("我的订单");
        initAdapter();
    }

    private void initAdapter() {
        //ViewPager
        fragments = new ArrayList<>();
        // The fragments differ only by the string passed to newInstance, given in tab order.
        fragments.add(CivilianServicePlaceMyOrderFragment.newInstance("1"));
        fragments.add(CivilianServicePlaceMyOrderFragment.newInstance("2"));
        fragments.add(CivilianServicePlaceMyOrderFragment.newInstance("3"));

        mPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), title, fragments);
        mCivilianServicePlaceMyOrderViewPager.setAdapter(mPagerAdapter);
        // With a limit of 1, the pager keeps one page on each side of the current one, so all
        // three tabs stay alive while the middle tab is shown.
        mCivilianServicePlaceMyOrderViewPager.setOffscreenPageLimit(1);
        mCivilianServicePlaceMyOrderTabLayout.setupWithViewPager(mCivilianServicePlaceMyOrderViewPager);
        // Runs after setupWithViewPager has created the tabs, and adjusts their indicator with 10
        // and 10.
        TabLayoutUtil.setIndicator(mCivilianServicePlaceMyOrderTabLayout, 10, 10);
    }


    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_civilian_service_place_my_order;
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
