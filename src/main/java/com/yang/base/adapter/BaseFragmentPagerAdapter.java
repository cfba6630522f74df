/*
 * Feeds a ViewPager from a fixed fragment list, with optional tab titles matched by index. The
 * page count follows the fragments, not the titles, so titles may be shorter or absent.
 */
package com.yang.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment的ViewPager适配器，titles可为null（无标题）
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private final String[] mTitles;
    private final List<Fragment> mFragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages, so the pager asks for no items.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages past the end of the titles get no title. With 2 titles and 3 fragments, page 2
        // returns null.
        if (mTitles == null || position >= mTitles.length) {
            return null;
        }
        return mTitles[position];
    }
}
