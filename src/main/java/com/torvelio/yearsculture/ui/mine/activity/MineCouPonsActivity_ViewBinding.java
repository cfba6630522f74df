/*
 * Binds the coupons screen's tab strip and view pager onto the activity's fields, and clears them
 * again on unbind. The one-argument constructor looks the views up under the window's decor view,
 * so the activity's content view must already be set. A missing view, or one of the wrong type,
 * makes the lookup throw.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.MaterialTabLayout;

/**
 * 个人优惠劵
 */

public class MineCouPonsActivity_ViewBinding implements Unbinder {
    private MineCouPonsActivity target;

    @UiThread
    public MineCouPonsActivity_ViewBinding(MineCouPonsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCouPonsActivity_ViewBinding(MineCouPonsActivity target, View source) {
        this.target = target;

        target.coupons_tablayout = Utils.findRequiredViewAsType(source, R.id.coupons_tablayout, "field 'coupons_tablayout'", MaterialTabLayout.class);
        target.coupons_viewpager = Utils.findRequiredViewAsType(source, R.id.coupons_viewpager, "field 'coupons_viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCouPonsActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null before it
        // cleared the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coupons_tablayout = null;
        target.coupons_viewpager = null;
    }
}
