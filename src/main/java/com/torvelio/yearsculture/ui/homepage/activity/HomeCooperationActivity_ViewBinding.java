/*
 * Binds HomeCooperationActivity's tab layout, pager and back image into its fields, and nulls the
 * same three fields on unbind.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class HomeCooperationActivity_ViewBinding implements Unbinder {
  private HomeCooperationActivity target;

  @UiThread
  public HomeCooperationActivity_ViewBinding(HomeCooperationActivity target) {
    // The decor view is the lookup root, so ids are found anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCooperationActivity_ViewBinding(HomeCooperationActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.home_coopera_tablayout, "field 'mTablayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.home_coopera_pager, "field 'mPager'", ViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.home_coopera_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCooperationActivity target = this.target;
    // unbind may run only once; once the target is cleared, later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mPager = null;
    target.iv_back = null;
  }
}
