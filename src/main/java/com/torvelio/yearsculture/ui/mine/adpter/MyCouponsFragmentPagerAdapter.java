/*
 * Pager adapter that returns fragments by position and takes each tab title from titles at the
 * same index. The count follows fragments alone, so titles needs at least as many entries. A null
 * fragment list gives zero pages.
 */
package com.torvelio.yearsculture.ui.mine.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 优惠券页的 Fragment 分页适配器，标题为 titles
 */
public class MyCouponsFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<Fragment> fragments;

    public MyCouponsFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
