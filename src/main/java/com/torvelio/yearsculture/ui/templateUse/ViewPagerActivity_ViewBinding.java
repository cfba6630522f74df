/*
 * Connects ViewPagerActivity to its views. The constructor finds the tab layout and view pager by
 * id under a source view and stores them in the activity's fields, and unbind sets those fields
 * back to null.
 */
package com.torvelio.yearsculture.ui.templateUse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class ViewPagerActivity_ViewBinding implements Unbinder {
    private ViewPagerActivity target;

    @UiThread
    public ViewPagerActivity_ViewBinding(ViewPagerActivity target) {
        // The window's decor view is the search root, so both ids must be in the activity's layout
        // or the required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewPagerActivity_ViewBinding(ViewPagerActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ViewPagerActivity target = this.target;
        // A second unbind fails, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
