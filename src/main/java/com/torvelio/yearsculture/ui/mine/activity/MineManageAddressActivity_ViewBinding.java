/*
 * Binds the four @BindView fields of MineManageAddressActivity to views looked up by id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. Utils.findRequiredViewAsType fails if an id is absent or its view is not of the given
 * class, and the quoted field name identifies the field in that error.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class MineManageAddressActivity_ViewBinding implements Unbinder {
  private MineManageAddressActivity target;

  @UiThread
  public MineManageAddressActivity_ViewBinding(MineManageAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineManageAddressActivity_ViewBinding(MineManageAddressActivity target, View source) {
    this.target = target;

    // Each class passed here must match the type of the view declared in the layout, or the lookup
    // fails.
    target.manageaddress_list = Utils.findRequiredViewAsType(source, R.id.manageaddress_list, "field 'manageaddress_list'", ListView.class);
    target.manageaddress_rl = Utils.findRequiredViewAsType(source, R.id.manageaddress_rl, "field 'manageaddress_rl'", RelativeLayout.class);
    target.manageaddress_ll_null = Utils.findRequiredViewAsType(source, R.id.manageaddress_ll_null, "field 'manageaddress_ll_null'", LinearLayout.class);
    target.manageaddress_tv_tjxdz = Utils.findRequiredViewAsType(source, R.id.manageaddress_tv_tjxdz, "field 'manageaddress_tv_tjxdz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineManageAddressActivity target = this.target;
    // Unbinding is allowed once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manageaddress_list = null;
    target.manageaddress_rl = null;
    target.manageaddress_ll_null = null;
    target.manageaddress_tv_tjxdz = null;
  }
}
