/*
 * Feeds a ViewPager the fragments of a caller-supplied list by position, with no page titles; a
 * null list yields zero pages.
 */
package com.torvelio.yearsculture.ui.homepage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 无标题的 Fragment 分页适配器
 */
public class MFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list itself is stored, not a copy, so getItem and getCount read whatever it
        // holds at call time.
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
}
