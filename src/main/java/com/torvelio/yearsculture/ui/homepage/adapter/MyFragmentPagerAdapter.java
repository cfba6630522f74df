/*
 * Feeds a ViewPager with fragments and tab titles held in two parallel lists. Both lists can be
 * replaced later, and because getItemPosition reports every page as gone, each
 * notifyDataSetChanged makes the pager rebuild all of its pages.
 */
package com.torvelio.yearsculture.ui.homepage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitle;
    private FragmentManager fm;

    public MyFragmentPagerAdapter(FragmentManager fm, List<String> mTitle, List<Fragment> mFragments) {
        super(fm);
        this.fm = fm;
        this.mTitle = mTitle;
        this.mFragments = mFragments;
    }

    /**
     * FragmentPagerAdapter reattaches a fragment it finds in the manager by tag instead of calling
     * getItem, so the old fragments are removed first. Running the pending transaction at once
     * ensures they are gone before the rebuild, which then picks up the new list.
     */
    public void setFragments(List<Fragment> fragments) {
        if (this.mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.mFragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        this.mFragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * Swaps both lists without removing any fragments already added to the manager.
     */
    public void upData(List<String> mTitle,List<Fragment> mFragments){
        this.mFragments = mFragments;
        this.mTitle = mTitle;
        this.notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitle needs an entry for each position in mFragments, or this throws
        // IndexOutOfBoundsException.
        return mTitle.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list shows no pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public Fragment getItem(int arg0) {
        return mFragments.get(arg0);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate every page on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }


}
