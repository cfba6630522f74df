/*
 * Binds four views of the bank-card management layout into fields of BankCardManageBMActivity and
 * releases them again. Each view is looked up by id under a root view and checked against its
 * expected widget type. unbind may run only once: it nulls its stored target first, so any later
 * call throws IllegalStateException.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class BankCardManageBMActivity_ViewBinding implements Unbinder {
  private BankCardManageBMActivity target;

  @UiThread
  public BankCardManageBMActivity_ViewBinding(BankCardManageBMActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so the layout must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardManageBMActivity_ViewBinding(BankCardManageBMActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field text names the field in that error.
    target.bankcard_manage_list = Utils.findRequiredViewAsType(source, R.id.bankcard_manage_list, "field 'bankcard_manage_list'", ListView.class);
    target.bankcard_manage_tv_add_bankcard = Utils.findRequiredViewAsType(source, R.id.bankcard_manage_tv_add_bankcard, "field 'bankcard_manage_tv_add_bankcard'", TextView.class);
    target.bankcard_manage_null_ll = Utils.findRequiredViewAsType(source, R.id.bankcard_manage_null_ll, "field 'bankcard_manage_null_ll'", LinearLayout.class);
    target.bankcard_manage_byll_tv_add_bankcard = Utils.findRequiredViewAsType(source, R.id.bankcard_manage_byll_tv_add_bankcard, "field 'bankcard_manage_byll_tv_add_bankcard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardManageBMActivity target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping these views alive after unbind.
    target.bankcard_manage_list = null;
    target.bankcard_manage_tv_add_bankcard = null;
    target.bankcard_manage_null_ll = null;
    target.bankcard_manage_byll_tv_add_bankcard = null;
  }
}
