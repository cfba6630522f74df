/*
 * Shows recruitment postings in two swipeable tabs, an enabled list and a disabled list, each
 * backed by its own fragment, and adds a right-hand title button that toggles between edit and
 * delete modes. initView builds the fragments and the pager and tracks the selected tab in pos
 * through a page listener. The button's click handler uses pos to decide which fragment deletes.
 * initPresenter returns null and requestData is empty, so this activity itself issues no requests.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.fragment.DisableFragment;
import com.torvelio.yearsculture.ui.craftsman.fragment.EnableRecruitFragment;
import com.torvelio.yearsculture.widget.utis.TabLayoutUtil;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class RecruitListActivity extends BaseActivity {

    @BindView(R.id.civilian_service_place_my_order_tabLayout)
    TabLayout mCivilianServicePlaceMyOrderTabLayout;
    @BindView(R.id.civilian_service_place_my_order_ViewPager)
    ViewPager mCivilianServicePlaceMyOrderViewPager;

    /**
     * Tab labels, index-matched to the fragments list: index 0 for the enabled fragment, index 1
     * for the disabled one.
     */
    private String[] title = {"启用", "禁用"};
    private BaseFragmentPagerAdapter mPagerAdapter;
    private List<Fragment> fragments;
    /**
     * Index of the selected tab; it stays 0 until the user switches pages, which matches the
     * pager's first page.
     */
    private int pos = 0;
    /**
     * Set true when the button enters delete mode and false after a delete; it is public and is
     * not read within this class.
     */
    public boolean isShow = false;
    DisableFragment disableFragment;
    EnableRecruitFragment enableRecruitFragment;

    /**
     * Starts the screen with no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, RecruitListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_list;
    }

    @Override
    public void initView() {
        setTitle("招聘列表");
        fragments = new ArrayList<>();
        enableRecruitFragment = new EnableRecruitFragment();
        disableFragment = new DisableFragment();
        fragments.add(enableRecruitFragment);
        fragments.add(disableFragment);
        // The fragment order here must match title, since both are handed to the same adapter.
        mPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), title, fragments);
        mCivilianServicePlaceMyOrderViewPager.setAdapter(mPagerAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive, so both can be refreshed
        // together when edit mode starts.
        mCivilianServicePlaceMyOrderViewPager.setOffscreenPageLimit(1);
        mCivilianServicePlaceMyOrderTabLayout.setupWithViewPager(mCivilianServicePlaceMyOrderViewPager);
        // Only onPageSelected does anything: it keeps pos in step with the visible tab for the
        // delete branch below.
        mCivilianServicePlaceMyOrderViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        TabLayoutUtil.setIndicator(mCivilianServicePlaceMyOrderTabLayout, 10, 10);
        // The button's label doubles as the mode state, because the click handler branches on the
        // text, not on isShow.
        tv_right.setText("编辑");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked case: the first tap sees 编辑, enters delete mode and refreshes both lists;
                // a second tap while on tab 1 sees 删除, switches back to 编辑 and deletes from
                // disableFragment only.
                if ("删除".equals(tv_right.getText().toString())) {
                    isShow = false;
                    tv_right.setText("编辑");
                    if (pos == 0) {
                        if (enableRecruitFragment != null) {
                            enableRecruitFragment.deleteRecruit();
                        }
                    } else {
                        if (disableFragment != null) {
                            disableFragment.deleteRecruit();
                        }
                    }
                } else {
                    // Both fragments get refreshAdapter, not only the one at pos, so either tab is
                    // updated after the mode change.
                    isShow = true;
                    tv_right.setText("删除");
                    if (enableRecruitFragment != null) {
                        enableRecruitFragment.refreshAdapter();
                    }
                    if (disableFragment != null) {
                        disableFragment.refreshAdapter();
                    }
                }
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
