/*
 * Feeds a ViewPager with fragments and titles through FragmentStatePagerAdapter, which keeps the
 * state of pages that leave the screen. The fragment list can be replaced, with the old fragments
 * removed from the manager first. reLoad() lets an optional listener act before all pages are
 * rebuilt. Because getItemPosition reports every page as gone, each notification recreates the
 * pages.
 */
package com.torvelio.yearsculture.ui.homepage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;
    private FragmentManager fm;

    /**
     * This constructor leaves both lists null, so setFragments must run before the pager asks for
     * a count. Titles stay null here, and getPageTitle then throws.
     */
    public TabFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }
    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // Unlike MyFragmentPagerAdapter, there is no null check here, so a null list throws
        // NullPointerException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int arg0) {
        return fragments.get(arg0);
    }

    /**
     * The old fragments are removed in one transaction and executed immediately, so the manager no
     * longer holds them when notifyDataSetChanged rebuilds the pages from the new list.
     */
    public void setFragments(List<Fragment> fragments) {
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * Delegates unchanged to FragmentStatePagerAdapter.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * The listener runs first, so any data it changes is in place when the notification forces
     * every page to rebuild.
     */
    public void reLoad() {
        if(mListener!=null){
            mListener.onReload();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so notifyDataSetChanged destroys and recreates all of
        // them.
        return POSITION_NONE;
    }

    public interface OnReloadListener {
        void onReload();
    }

    private OnReloadListener mListener;
    public void setOnReloadListener(OnReloadListener listener) {
        this.mListener = listener;
    }
}
