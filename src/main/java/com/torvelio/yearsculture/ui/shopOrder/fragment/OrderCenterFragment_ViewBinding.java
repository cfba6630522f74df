/*
 * Looks up each view the order-center fragment needs by its id in the inflated layout and stores
 * it in the fragment's fields, throwing if a required view is missing or of the wrong type. The
 * search button's click goes through a debouncing listener to OnSearchClick. unbind reverses both
 * steps and may run only once; a second call throws.
 */
package com.torvelio.yearsculture.ui.shopOrder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class OrderCenterFragment_ViewBinding implements Unbinder {
  private OrderCenterFragment target;

  /**
   * Held so that unbind can detach the click listener from it.
   */
  private View txtSearch;

  @UiThread
  public OrderCenterFragment_ViewBinding(final OrderCenterFragment target, View source) {
    this.target = target;

    View view;
    target.tlCoupon = Utils.findRequiredViewAsType(source, R.id.tl_coupon, "field 'tlCoupon'", TabLayout.class);
    target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearch'", EditText.class);
    target.mLayOne = Utils.findRequiredViewAsType(source, R.id.lay_one, "field 'mLayOne'", LinearLayout.class);
    target.mLayTwo = Utils.findRequiredViewAsType(source, R.id.lay_two, "field 'mLayTwo'", LinearLayout.class);
    target.mOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'mOne'", TextView.class);
    target.mTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'mTwo'", TextView.class);
    // The search button has no field on the fragment; its view is used only for the click.
    view = Utils.findRequiredView(source, R.id.txt_search, "method 'OnSearchClick'");
    txtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.tlCoupon = null;
    target.vpCoupon = null;
    target.mSearch = null;
    target.mLayOne = null;
    target.mLayTwo = null;
    target.mOne = null;
    // After this, mOne and mTwo are null, which is why ShopOrderAllFragment checks them before
    // writing badges.
    target.mTwo = null;

    txtSearch.setOnClickListener(null);
    txtSearch = null;
  }
}
