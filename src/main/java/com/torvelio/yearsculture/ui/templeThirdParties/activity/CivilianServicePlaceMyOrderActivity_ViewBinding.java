/*
 * Fills the TabLayout and ViewPager fields of CivilianServicePlaceMyOrderActivity by id and sets
 * them back to null in unbind. The fields are assigned directly on the activity, so they must not
 * be private there. Construction must come first, and unbind may run only once.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class CivilianServicePlaceMyOrderActivity_ViewBinding implements Unbinder {
  private CivilianServicePlaceMyOrderActivity target;

  @UiThread
  public CivilianServicePlaceMyOrderActivity_ViewBinding(
      CivilianServicePlaceMyOrderActivity target) {
    // Without a source view, the search starts at the activity's decor view, so the content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CivilianServicePlaceMyOrderActivity_ViewBinding(
      CivilianServicePlaceMyOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the requested class;
    // the string names the field in that error.
    target.mCivilianServicePlaceMyOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.civilian_service_place_my_order_tabLayout, "field 'mCivilianServicePlaceMyOrderTabLayout'", TabLayout.class);
    target.mCivilianServicePlaceMyOrderViewPager = Utils.findRequiredViewAsType(source, R.id.civilian_service_place_my_order_ViewPager, "field 'mCivilianServicePlaceMyOrderViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so this call can still reset
    // the fields while a second call finds null and throws.
    CivilianServicePlaceMyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivilianServicePlaceMyOrderTabLayout = null;
    target.mCivilianServicePlaceMyOrderViewPager = null;
  }
}
