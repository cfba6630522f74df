/*
 * Binds the tab layout and pager fields of MineMyCollectActivity by id, using the window's decor
 * view when no source view is given, and sets them back to null on unbind.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.MaterialTabLayout;
import com.torvelio.yearsculture.widget.MyViewPager;

public class MineMyCollectActivity_ViewBinding implements Unbinder {
  private MineMyCollectActivity target;

  @UiThread
  public MineMyCollectActivity_ViewBinding(MineMyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMyCollectActivity_ViewBinding(MineMyCollectActivity target, View source) {
    this.target = target;

    // MaterialTabLayout and MyViewPager must match the classes of the views in the layout, or the
    // required-view lookup fails.
    target.mine_my_order_tl = Utils.findRequiredViewAsType(source, R.id.mine_my_order_tl, "field 'mine_my_order_tl'", MaterialTabLayout.class);
    target.mine_my_order_vp = Utils.findRequiredViewAsType(source, R.id.mine_my_order_vp, "field 'mine_my_order_vp'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMyCollectActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_my_order_tl = null;
    target.mine_my_order_vp = null;
  }
}
