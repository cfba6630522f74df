/*
 * Connects the six view fields of AddBankCardActivity to their views by id and releases them
 * again. The constructor looks up each id under the given root and casts the view to the field's
 * type. unbind clears the target reference first and then nulls every field, so a second unbind
 * throws IllegalStateException.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Without an explicit root, the window's decor view is used, so ids are searched across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this lookup fail; the quoted field name is
    // the label used in that error.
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
    AddBankCardActivity target = this.target;
    // The target is dropped before the fields are cleared, so this guard stops any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_bankcard_ll_select = null;
    target.add_bankcard_select_bank_tv = null;
    target.add_bankcard_et_name = null;
    target.add_bankcard_et_bank_number = null;
    target.add_bankcard_et_branch = null;
    target.add_bankcard_tv_sure = null;
  }
}
