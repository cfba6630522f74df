/*
 * Binds the review fragment's TabLayout and ViewPager fields to their layout ids when the view is
 * created, and nulls them on unbind.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class StoreManagmentEvaluateFragment_ViewBinding implements Unbinder {
  private StoreManagmentEvaluateFragment target;

  @UiThread
  public StoreManagmentEvaluateFragment_ViewBinding(StoreManagmentEvaluateFragment target,
      View source) {
    this.target = target;

    // This lookup throws if the id is missing from the layout or the view is not of the requested
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.eqiandao_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.eqiandao_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManagmentEvaluateFragment target = this.target;
    // A second unbind throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
