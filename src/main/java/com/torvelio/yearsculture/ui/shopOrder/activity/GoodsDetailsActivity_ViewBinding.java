/*
 * Connects GoodsDetailsActivity's annotated view fields to the views with matching ids, and clears
 * them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument one looks up each id under the given view and casts it to the field's type, failing
 * when a view is missing or has another type. unbind nulls every field and may be called only
 * once.
 */
package com.torvelio.yearsculture.ui.shopOrder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.youth.banner.Banner;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    private GoodsDetailsActivity target;

    @UiThread
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        // Searching from the decor view covers the whole window content, so ids anywhere in the
        // layout resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing or the view
        // has the wrong type.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_info_banner, "field 'mBanner'", Banner.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
        target.mUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'mUnit'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mPrice'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTime'", TextView.class);
        target.mKdPrice = Utils.findRequiredViewAsType(source, R.id.txt_kd_price, "field 'mKdPrice'", TextView.class);
        target.mInventory = Utils.findRequiredViewAsType(source, R.id.txt_inventory, "field 'mInventory'", TextView.class);
        target.mSale = Utils.findRequiredViewAsType(source, R.id.txt_sale, "field 'mSale'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailsActivity target = this.target;
        // A second unbind throws rather than silently passing, because target was set to null by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views.
        target.mBanner = null;
        target.mWebView = null;
        target.mTitle = null;
        target.mUnit = null;
        target.mPrice = null;
        target.mTime = null;
        target.mKdPrice = null;
        target.mInventory = null;
        target.mSale = null;
    }
}
