/*
 * Binds the TabLayout and ViewPager fields of MineMyOrderActivity by id, from the given view or
 * from the window's decor view, and sets them back to null on unbind. The classes passed to the
 * lookup must match the views in the layout, or binding fails.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class MineMyOrderActivity_ViewBinding implements Unbinder {
  private MineMyOrderActivity target;

  @UiThread
  public MineMyOrderActivity_ViewBinding(MineMyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMyOrderActivity_ViewBinding(MineMyOrderActivity target, View source) {
    this.target = target;

    target.mine_my_order_tl = Utils.findRequiredViewAsType(source, R.id.mine_my_order_tl, "field 'mine_my_order_tl'", TabLayout.class);
    target.mine_my_order_vp = Utils.findRequiredViewAsType(source, R.id.mine_my_order_vp, "field 'mine_my_order_vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMyOrderActivity target = this.target;
    // Only the first unbind succeeds; after that target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_my_order_tl = null;
    target.mine_my_order_vp = null;
  }
}
