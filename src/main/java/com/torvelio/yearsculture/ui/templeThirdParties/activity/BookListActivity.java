/*
 * Shows three BookListFragment pages, one for each sort label in title, inside a ViewPager linked
 * to a TabLayout. initView sets the booking type and order id, fills fragments, then calls
 * initAdapter, which passes title and fragments to BaseFragmentPagerAdapter. fragments must be
 * filled before initAdapter runs, because the adapter receives the list when it is built. No
 * presenter is used and requestData does nothing.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.BookListFragment;
import com.torvelio.yearsculture.widget.utis.TabLayoutUtil;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BookListActivity extends BaseActivity {
    @BindView(R.id.book_list_tabLayout)
    TabLayout mBookListTabLayout;
    @BindView(R.id.book_list_ViewPager)
    ViewPager mBookListViewPager;

    /**
     * Tab labels in page order; label i goes with fragments[i], which is built with sort code i+1
     * ("1", "2", "3").
     */
    private String[] title = {"智能排序", "离我最近", "好评最高"};
    private List<Fragment> fragments;
    private BaseFragmentPagerAdapter mPagerAdapter;
    /**
     * Public intent keys; initView here does not read values under these keys.
     */
    public static final String KEY_BOOK_TYPE = "bookType";
    private String type;
    public static final String ORDER_ID = "order_id";
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_list;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitle("商家抢单");

        if (getIntent().getExtras() != null) {
            type = "1";
            orderId = "1";
        }
        // Both values are set to "1" after the extras check, so whatever the intent carries, the
        // switch below takes case "1".
        type = "1";
        orderId = "1";
        Log.e("TAGTAG",type);


        // The first newInstance argument is the booking type and the second is the sort code
        // matching the tab at that position.
        fragments = new ArrayList<>();
        // One fragment per sort tab for the given booking type
        switch (type) {
            case "1":
                fragments.add(BookListFragment.newInstance("1","1", orderId));
                fragments.add(BookListFragment.newInstance("1","2", orderId));
                fragments.add(BookListFragment.newInstance("1","3", orderId));
                break;
            case "2":
                fragments.add(BookListFragment.newInstance("2","1", orderId));
                fragments.add(BookListFragment.newInstance("2","2", orderId));
                fragments.add(BookListFragment.newInstance("2","3", orderId));
                break;
            case "3":
                fragments.add(BookListFragment.newInstance("3","1", orderId));
                fragments.add(BookListFragment.newInstance("3","2", orderId));
                fragments.add(BookListFragment.newInstance("3","3", orderId));
                break;
            case "4":
                fragments.add(BookListFragment.newInstance("4","1", orderId));
                fragments.add(BookListFragment.newInstance("4","2", orderId));
                fragments.add(BookListFragment.newInstance("4","3", orderId));
                break;
            // Any other type leaves fragments empty while title still holds three labels.
            default:
                break;
        }
        initAdapter();
    }

    private void initAdapter() {
        // Needs fragments already built in initView, so initAdapter must be called after the
        // switch.
        mPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), title, fragments);
        mBookListViewPager.setAdapter(mPagerAdapter);
        // Keeps one page on each side of the current page alive; with three pages the middle tab
        // keeps both neighbours.
        mBookListViewPager.setOffscreenPageLimit(1);
        // Tabs are created from the adapter's page titles, so this must follow setAdapter.
        mBookListTabLayout.setupWithViewPager(mBookListViewPager);
        TabLayoutUtil.setIndicator(mBookListTabLayout, 15, 15);
    }

    @Override
    public void requestData() {

    }


}
