/*
 * Connects BankCardManageActivity's four view fields to the views in its layout and later clears
 * them again. The single-argument constructor searches the activity's window decor view; the
 * two-argument one searches any given root view.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class BankCardManageActivity_ViewBinding implements Unbinder {
  private BankCardManageActivity target;

  @UiThread
  public BankCardManageActivity_ViewBinding(BankCardManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardManageActivity_ViewBinding(BankCardManageActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type; the quoted
    // field name is used in the error when the view is absent or of the wrong type.
    target.bankcard_manage_list = Utils.findRequiredViewAsType(source, R.id.bankcard_manage_list, "field 'bankcard_manage_list'", ListView.class);
    target.bankcard_manage_tv_add_bankcard = Utils.findRequiredViewAsType(source, R.id.bankcard_manage_tv_add_bankcard, "field 'bankcard_manage_tv_add_bankcard'", TextView.class);
    target.bankcard_manage_null_ll = Utils.findRequiredViewAsType(source, R.id.bankcard_manage_null_ll, "field 'bankcard_manage_null_ll'", LinearLayout.class);
    target.bankcard_manage_byll_tv_add_bankcard = Utils.findRequiredViewAsType(source, R.id.bankcard_manage_byll_tv_add_bankcard, "field 'bankcard_manage_byll_tv_add_bankcard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardManageActivity target = this.target;
    // unbind works once per binding: target is nulled first, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankcard_manage_list = null;
    target.bankcard_manage_tv_add_bankcard = null;
    target.bankcard_manage_null_ll = null;
    target.bankcard_manage_byll_tv_add_bankcard = null;
  }
}
