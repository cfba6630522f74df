/*
 * Finds the six form views of the add-bank-card screen in a root view and stores them in the
 * activity's fields, and sets those fields back to null on unbind.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class AddBankCardBMActivity_ViewBinding implements Unbinder {
  private AddBankCardBMActivity target;

  @UiThread
  public AddBankCardBMActivity_ViewBinding(AddBankCardBMActivity target) {
    // With no root given, the activity window's decor view is used, so the views are looked up
    // across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardBMActivity_ViewBinding(AddBankCardBMActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the root view or the view is not of the stated
    // class, so the layout must contain all six ids with these view types.
    target.add_bankcard_ll_select = Utils.findRequiredViewAsType(source, R.id.add_bankcard_ll_select, "field 'add_bankcard_ll_select'", LinearLayout.class);
    target.add_bankcard_select_bank_tv = Utils.findRequiredViewAsType(source, R.id.add_bankcard_select_bank_tv, "field 'add_bankcard_select_bank_tv'", TextView.class);
    target.add_bankcard_et_name = Utils.findRequiredViewAsType(source, R.id.add_bankcard_et_name, "field 'add_bankcard_et_name'", EditText.class);
    target.add_bankcard_et_bank_number = Utils.findRequiredViewAsType(source, R.id.add_bankcard_et_bank_number, "field 'add_bankcard_et_bank_number'", EditText.class);
    target.add_bankcard_et_branch = Utils.findRequiredViewAsType(source, R.id.add_bankcard_et_branch, "field 'add_bankcard_et_branch'", EditText.class);
    target.add_bankcard_tv_sure = Utils.findRequiredViewAsType(source, R.id.add_bankcard_tv_sure, "field 'add_bankcard_tv_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardBMActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the binding is cleared.
    target.add_bankcard_ll_select = null;
    target.add_bankcard_select_bank_tv = null;
    target.add_bankcard_et_name = null;
    target.add_bankcard_et_bank_number = null;
    target.add_bankcard_et_branch = null;
    target.add_bankcard_tv_sure = null;
  }
}
