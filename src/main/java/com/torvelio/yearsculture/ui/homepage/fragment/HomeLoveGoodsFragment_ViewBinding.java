/*
 * Binds the two views HomeLoveGoodsFragment marks with BindView, TabLayout and ViewPager, onto its
 * fields from the inflated layout, and clears them on unbind.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class HomeLoveGoodsFragment_ViewBinding implements Unbinder {
    private HomeLoveGoodsFragment target;

    @UiThread
    public HomeLoveGoodsFragment_ViewBinding(HomeLoveGoodsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.love_goods_tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.love_goods_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLoveGoodsFragment target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed layout.
        target.tabLayout = null;
        target.viewPager = null;
    }
}
