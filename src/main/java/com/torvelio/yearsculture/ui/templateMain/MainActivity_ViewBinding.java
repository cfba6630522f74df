/*
 * Binds MainActivity's ViewPager and bottom bar fields to their layout views, looking them up in
 * the window's decor view unless a source view is given. findRequiredViewAsType throws if a view
 * is missing or has the wrong type. unbind nulls both fields and drops the target.
 */
package com.torvelio.yearsculture.ui.templateMain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.BottomNavBar;
import com.yang.base.widgets.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.act_main_vp = Utils.findRequiredViewAsType(source, R.id.act_main_vp, "field 'act_main_vp'", NoScrollViewPager.class);
    target.act_main_bnb = Utils.findRequiredViewAsType(source, R.id.act_main_bnb, "field 'act_main_bnb'", BottomNavBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_main_vp = null;
    target.act_main_bnb = null;
  }
}
