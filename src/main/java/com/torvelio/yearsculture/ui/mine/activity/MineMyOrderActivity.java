/*
 * Shows the user's orders as five status tabs, each an AllOrderFragment built with its tab index
 * as the status string. An optional "order_status" extra from "0" to "4" chooses the tab the
 * screen opens on. Both the toolbar's left icon and the system back button go to MainActivity and
 * close this screen.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.adapter.MyFragmentPagerAdapter;
import com.torvelio.yearsculture.ui.mine.fragment.AllOrderFragment;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MineMyOrderActivity extends BaseActivity {

    @BindView(R.id.mine_my_order_tl)
    TabLayout mine_my_order_tl;
    @BindView(R.id.mine_my_order_vp)
    ViewPager mine_my_order_vp;

    private MyFragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private Bundle bundle;

    private String type;

    private final static int MXAIN = 1;

    @Override
    public int getLayoutId() {
        return R.layout.act_mine_my_order;
    }

    @Override
    public void initView() {
        // Extras are null when the screen is started without any; type then stays null and the
        // first tab is shown.
        bundle = getIntent().getExtras();

        if (bundle != null) {
            type = bundle.getString("order_status");
        }

        disableSwipeBack();
        setTitle("我的订单");
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MainActivity.class);
                finish();
            }
        });

        // The pager needs its adapter before a tab can be selected, so the tabs are built before
        // the selection below.
        initTabViewPager();

        if (bundle != null) {
            // Each status selects the tab with the same index; for example "2" opens the third
            // tab. Any other value leaves the pager on tab 0.
            if ("0".equals(type)) {
                mine_my_order_vp.setCurrentItem(0, false);
                // Moves the tab indicator to match the pager, with no animation.
                mine_my_order_tl.setScrollPosition(0, 0f, false);
            } else if ("1".equals(type)) {
                mine_my_order_vp.setCurrentItem(1, false);
                mine_my_order_tl.setScrollPosition(1, 0f, false);
            } else if ("2".equals(type)) {
                mine_my_order_vp.setCurrentItem(2, false);
                mine_my_order_tl.setScrollPosition(2, 0f, false);
            } else if ("3".equals(type)) {
                mine_my_order_vp.setCurrentItem(3, false);
                mine_my_order_tl.setScrollPosition(3, 0f, false);
            } else if ("4".equals(type)) {
                mine_my_order_vp.setCurrentItem(4, false);
                mine_my_order_tl.setScrollPosition(4, 0f, false);
            }
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void requestData() {

    }

    private void initTabViewPager() {
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();

        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("待评价");

        // The status passed to each fragment is its index, so i = 3 gives "3"; the order of
        // mTitles therefore decides which status each tab shows.
        for (int i = 0; i < mTitles.size(); i++) {
            String status = String.valueOf(i);
            mFragments.add(AllOrderFragment.getIntent(status));
        }

        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        // With the limit at five, every tab's fragment stays alive.
        mine_my_order_vp.setOffscreenPageLimit(mFragments.size());
        mine_my_order_vp.setAdapter(mAdapter);
        mine_my_order_tl.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Called after setAdapter so the tabs are built from the adapter that is already set.
        mine_my_order_tl.setupWithViewPager(mine_my_order_vp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gotoActivity(MainActivity.class);
        finish();
    }
}
