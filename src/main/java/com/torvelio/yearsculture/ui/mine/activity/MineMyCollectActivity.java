/*
 * Shows the user's collected goods and collected stores as two tabs over a pager. initTabViewPager
 * builds the title list and the fragment list in the same order, so title i labels fragment i. It
 * hands both lists to MyFragmentPagerAdapter and links the tab layout to the pager. The screen has
 * no presenter, and requestData is empty.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.adapter.MyFragmentPagerAdapter;
import com.torvelio.yearsculture.ui.mine.fragment.MineCollectGoodsFragment;
import com.torvelio.yearsculture.ui.mine.fragment.MineCollectStoreFragment;
import com.torvelio.yearsculture.widget.MaterialTabLayout;
import com.torvelio.yearsculture.widget.MyViewPager;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MineMyCollectActivity extends BaseActivity {

    @BindView(R.id.mine_my_order_tl)
    MaterialTabLayout mine_my_order_tl;
    @BindView(R.id.mine_my_order_vp)
    MyViewPager mine_my_order_vp;

    private MyFragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private List<String> mTitles;

    @Override
    public int getLayoutId() {
        return R.layout.act_mine_my_collect;
    }

    @Override
    public void initView() {
        setTitle("我的收藏");
        initTabViewPager();
    }

    @Override
    public void requestData() {

    }

    private void initTabViewPager() {
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();

        // The order of the titles must match the order of the fragments added below.
        mTitles.add("商品");
        mTitles.add("店铺");

        mFragments.add(new MineCollectGoodsFragment());
        mFragments.add(new MineCollectStoreFragment());

        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        // With the limit equal to the fragment count, both pages stay alive when the user switches
        // tabs.
        mine_my_order_vp.setOffscreenPageLimit(mFragments.size());
        mine_my_order_vp.setAdapter(mAdapter);
        // Linked only after setAdapter, so the tabs are built from the adapter that is already
        // set.
        mine_my_order_tl.setupWithViewPager(mine_my_order_vp);
        mine_my_order_tl.setTabMode(1);
        mine_my_order_tl.setBottomLineColor(0xFFFFFFFF);
        mine_my_order_tl.setSelectedTabIndicatorColor(getResources().getColor(R.color.red));
        mine_my_order_tl.setTabTextColors(getResources().getColor(R.color.home_tab_nomal), getResources().getColor(R.color.red));
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
