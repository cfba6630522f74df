/*
 * Binds MineApayManageActivity's two row fields to their views by id and clears them again on
 * unbind; a missing or wrongly typed view makes binding throw with the field's name.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class MineApayManageActivity_ViewBinding implements Unbinder {
  private MineApayManageActivity target;

  @UiThread
  public MineApayManageActivity_ViewBinding(MineApayManageActivity target) {
    // Searches the window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineApayManageActivity_ViewBinding(MineApayManageActivity target, View source) {
    this.target = target;

    target.apay_password_manage_ll_amend = Utils.findRequiredViewAsType(source, R.id.apay_password_manage_ll_amend, "field 'apay_password_manage_ll_amend'", LinearLayout.class);
    target.apay_password_manage_ll_back = Utils.findRequiredViewAsType(source, R.id.apay_password_manage_ll_back, "field 'apay_password_manage_ll_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineApayManageActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apay_password_manage_ll_amend = null;
    target.apay_password_manage_ll_back = null;
  }
}
