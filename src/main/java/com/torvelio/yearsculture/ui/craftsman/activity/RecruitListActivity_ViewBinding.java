/*
 * Connects RecruitListActivity's tab layout and view pager fields to their views by id, and clears
 * them again in unbind(), which throws if it is called twice.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class RecruitListActivity_ViewBinding implements Unbinder {
  private RecruitListActivity target;

  @UiThread
  public RecruitListActivity_ViewBinding(RecruitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitListActivity_ViewBinding(RecruitListActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong type, so the layout must
    // contain a TabLayout and a ViewPager with these ids.
    target.mCivilianServicePlaceMyOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.civilian_service_place_my_order_tabLayout, "field 'mCivilianServicePlaceMyOrderTabLayout'", TabLayout.class);
    target.mCivilianServicePlaceMyOrderViewPager = Utils.findRequiredViewAsType(source, R.id.civilian_service_place_my_order_ViewPager, "field 'mCivilianServicePlaceMyOrderViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail the check above.
    this.target = null;

    target.mCivilianServicePlaceMyOrderTabLayout = null;
    target.mCivilianServicePlaceMyOrderViewPager = null;
  }
}
