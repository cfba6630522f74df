/*
 * Sets the ListViewScroll field that HomeLoveGoodsGoodsFragment marks with BindView from the
 * inflated layout, and nulls it again on unbind.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.ListViewScroll;

public class HomeLoveGoodsGoodsFragment_ViewBinding implements Unbinder {
    private HomeLoveGoodsGoodsFragment target;

    @UiThread
    public HomeLoveGoodsGoodsFragment_ViewBinding(HomeLoveGoodsGoodsFragment target, View source) {
        this.target = target;

        // Fails if the id is missing or the view is not a ListViewScroll; the quoted text names
        // the field.
        target.home_love_goodsgoods_grid = Utils.findRequiredViewAsType(source, R.id.home_love_goodsgoods_grid, "field 'home_love_goodsgoods_grid'", ListViewScroll.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLoveGoodsGoodsFragment target = this.target;
        // Throws on a repeated unbind, so each binding is cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.home_love_goodsgoods_grid = null;
    }
}
