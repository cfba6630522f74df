/*
 * Fills the fragment's TabLayout and ViewPager fields from the given root view by id, and unbind
 * sets them back to null. findRequiredViewAsType throws if either id is missing from the layout or
 * names a view of another class.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class DetailsEvaluationFragment_ViewBinding implements Unbinder {
  private DetailsEvaluationFragment target;

  @UiThread
  public DetailsEvaluationFragment_ViewBinding(DetailsEvaluationFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.eqiandao_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.eqiandao_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsEvaluationFragment target = this.target;
    // target doubles as the "still bound" flag, so a second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
