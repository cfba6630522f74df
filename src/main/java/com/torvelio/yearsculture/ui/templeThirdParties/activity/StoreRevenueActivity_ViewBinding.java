/*
 * Looks up the seven views StoreRevenueActivity declares with @BindView and stores them in its
 * fields, and clears them again on unbind. Without a root given, the search starts at the activity
 * window's decor view. This binding sets no click listeners; the activity adds its own in
 * initView. unbind may run only once.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class StoreRevenueActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the fields were already cleared.
     */
    private StoreRevenueActivity target;

    @UiThread
    public StoreRevenueActivity_ViewBinding(StoreRevenueActivity target) {
        // The layout must already be set on the window, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreRevenueActivity_ViewBinding(StoreRevenueActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the named
        // class, and the quoted text names the field in that error.
        target.mStoreRevenueTitleLl = Utils.findRequiredViewAsType(source, R.id.store_revenue_title_ll, "field 'mStoreRevenueTitleLl'", LinearLayout.class);
        target.mStoreRevenue = Utils.findRequiredViewAsType(source, R.id.store_revenue, "field 'mStoreRevenue'", TextView.class);
        target.mStoreRevenueTotalTurnoverTv = Utils.findRequiredViewAsType(source, R.id.store_revenue_total_turnover_tv, "field 'mStoreRevenueTotalTurnoverTv'", TextView.class);
        target.mStoreRevenueTotalOrderQuantityTv = Utils.findRequiredViewAsType(source, R.id.store_revenue_total_order_quantity_tv, "field 'mStoreRevenueTotalOrderQuantityTv'", TextView.class);
        target.mStoreRevenueOrderReturnTv = Utils.findRequiredViewAsType(source, R.id.store_revenue_order_return_tv, "field 'mStoreRevenueOrderReturnTv'", TextView.class);
        target.mStoreRevenueOrderQuantityTv = Utils.findRequiredViewAsType(source, R.id.store_revenue_order_quantity_tv, "field 'mStoreRevenueOrderQuantityTv'", TextView.class);
        target.mBalance = Utils.findRequiredViewAsType(source, R.id.store_balance_tv, "field 'mBalance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreRevenueActivity target = this.target;
        // A second call to unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released with the activity, and any use of these
        // fields after this point would hit null.
        target.mStoreRevenueTitleLl = null;
        target.mStoreRevenue = null;
        target.mStoreRevenueTotalTurnoverTv = null;
        target.mStoreRevenueTotalOrderQuantityTv = null;
        target.mStoreRevenueOrderReturnTv = null;
        target.mStoreRevenueOrderQuantityTv = null;
        target.mBalance = null;
    }
}
