/*
 * Finds HomeLoveActivity's four bound views by id and assigns them to its fields: the item list,
 * the banner, the right-hand header area and the back button. unbind clears all four fields.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.youth.banner.Banner;

public class HomeLoveActivity_ViewBinding implements Unbinder {
    private HomeLoveActivity target;

    @UiThread
    public HomeLoveActivity_ViewBinding(HomeLoveActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeLoveActivity_ViewBinding(HomeLoveActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, and the field name
        // is given in the message.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_love_banner, "field 'mBanner'", Banner.class);
        target.ll_rigth = Utils.findRequiredViewAsType(source, R.id.home_love_rigth, "field 'll_rigth'", LinearLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.common_toolbar_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLoveActivity target = this.target;
        // Unbinding twice throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping these views after unbind.
        target.mRefreshView = null;
        target.mBanner = null;
        target.ll_rigth = null;
        target.iv_back = null;
    }
}
