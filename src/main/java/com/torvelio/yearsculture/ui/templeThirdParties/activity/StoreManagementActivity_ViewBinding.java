/*
 * Connects a StoreManagementActivity to its layout: it fills nine view fields and routes clicks
 * from two views to the activity's onClick, then undoes both in unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * root, so setup must run after the layout is inflated. The two click views are held here only so
 * unbind can detach their listeners later. unbind may run once per binding, and any later call
 * throws.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.youth.banner.Banner;

public class StoreManagementActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, and null marks the bindings as cleared.
     */
    private StoreManagementActivity target;

    /**
     * Kept only so that unbind can reach the same two views and remove their listeners.
     */
    private View view2131232211;
    private View view2131232208;

    @UiThread
    public StoreManagementActivity_ViewBinding(StoreManagementActivity target) {
        // Uses the decor view as the search root, so the activity's content must be set before
        // this constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreManagementActivity_ViewBinding(final StoreManagementActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent under source or if the view is not of the given
        // class, and the quoted text names the field in that error.
        target.mStoreManagementBanner = Utils.findRequiredViewAsType(source, R.id.store_management_banner, "field 'mStoreManagementBanner'", Banner.class);
        target.storeManagementViewpager = Utils.findRequiredViewAsType(source, R.id.store_management_viewpager, "field 'storeManagementViewpager'", ViewPager.class);
        target.storeManagementTablayout = Utils.findRequiredViewAsType(source, R.id.store_management_tabLayout, "field 'storeManagementTablayout'", TabLayout.class);
        target.mStoreManagementBottomLl = Utils.findRequiredViewAsType(source, R.id.store_management_bottom_ll, "field 'mStoreManagementBottomLl'", LinearLayout.class);
        target.mStoreManagementDistanceLl = Utils.findRequiredViewAsType(source, R.id.store_management_distance_ll, "field 'mStoreManagementDistanceLl'", LinearLayout.class);
        target.mRate = Utils.findRequiredViewAsType(source, R.id.store_praise_rate_tv, "field 'mRate'", TextView.class);
        target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'mStoreName'", TextView.class);
        target.mStoreDistance = Utils.findRequiredViewAsType(source, R.id.store_distance_tv, "field 'mStoreDistance'", TextView.class);
        target.mStoreSolf = Utils.findRequiredViewAsType(source, R.id.store_sold_tv, "field 'mStoreSolf'", TextView.class);
        // Here the lookup checks only that the view exists, with no type check, and the local view
        // is reused for the second click target.
        view = Utils.findRequiredView(source, R.id.store_management_contact_seller_tv, "method 'onClick'");
        view2131232211 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both views call the same target.onClick, which has to tell them apart by
                // clickedView.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_management_Immediate_reservation_tv, "method 'onClick'");
        view2131232208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreManagementActivity target = this.target;
        // Rejects a second unbind instead of letting it pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStoreManagementBanner = null;
        target.storeManagementViewpager = null;
        target.storeManagementTablayout = null;
        target.mStoreManagementBottomLl = null;
        target.mStoreManagementDistanceLl = null;
        target.mRate = null;
        target.mStoreName = null;
        target.mStoreDistance = null;
        target.mStoreSolf = null;

        // Removing the listeners drops the anonymous listeners, each of which captured target.
        view2131232211.setOnClickListener(null);
        view2131232211 = null;
        view2131232208.setOnClickListener(null);
        view2131232208 = null;
    }
}
