/*
 * Binds the pager and tab-bar fields of CivilianServiceActivity by resource id, and clears them on
 * unbind.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.MainNavTabBar;
import com.yang.base.widgets.NoScrollViewPager;

public class CivilianServiceActivity_ViewBinding implements Unbinder {
  private CivilianServiceActivity target;

  @UiThread
  public CivilianServiceActivity_ViewBinding(CivilianServiceActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CivilianServiceActivity_ViewBinding(CivilianServiceActivity target, View source) {
    this.target = target;

    target.act_main_vp = Utils.findRequiredViewAsType(source, R.id.act_main_vp, "field 'act_main_vp'", NoScrollViewPager.class);
    target.act_main_ntb = Utils.findRequiredViewAsType(source, R.id.act_main_ntb, "field 'act_main_ntb'", MainNavTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CivilianServiceActivity target = this.target;
    // Unbinding twice throws, since target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields drops the activity's references to its views.
    target.act_main_vp = null;
    target.act_main_ntb = null;
  }
}
