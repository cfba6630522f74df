/*
 * Binds the eight bound views of CashWithdrawalBMActivity to its fields by resource id, and clears
 * those fields again on unbind.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class CashWithdrawalBMActivity_ViewBinding implements Unbinder {
  private CashWithdrawalBMActivity target;

  @UiThread
  public CashWithdrawalBMActivity_ViewBinding(CashWithdrawalBMActivity target) {
    // With no root view given, the lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalBMActivity_ViewBinding(CashWithdrawalBMActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name is
    // used only in the error raised when a view is missing.
    target.cashwith_drawal_ll_add_bankcard = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_ll_add_bankcard, "field 'cashwith_drawal_ll_add_bankcard'", LinearLayout.class);
    target.cashwith_drawal_et_tx_price = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_et_tx_price, "field 'cashwith_drawal_et_tx_price'", EditText.class);
    target.cashwith_drawal_tv_all_tx = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_tv_all_tx, "field 'cashwith_drawal_tv_all_tx'", TextView.class);
    target.tv_confrim = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_et_tx_conf, "field 'tv_confrim'", Button.class);
    target.ll_selectBank = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_ll_select_bank, "field 'll_selectBank'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_tv_money, "field 'tv_money'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_et_tx_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_et_tx_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithdrawalBMActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to these views after unbind.
    target.cashwith_drawal_ll_add_bankcard = null;
    target.cashwith_drawal_et_tx_price = null;
    target.cashwith_drawal_tv_all_tx = null;
    target.tv_confrim = null;
    target.ll_selectBank = null;
    target.tv_money = null;
    target.tv_name = null;
    target.tv_number = null;
  }
}
