/*
 * Connects CashWithdrawalActivity's eight view fields to their views and clears them on unbind.
 * The single-argument constructor searches the activity's window decor view, the two-argument one
 * the given root view.
 */
package com.torvelio.yearsculture.ui.mine.activity;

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

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  private CashWithdrawalActivity target;

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target, View source) {
    this.target = target;

    // Each call looks the id up under source and casts it to the field's type, naming the field in
    // the error if the view is missing or of another type.
    target.cashwith_drawal_ll_add_bankcard = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_ll_add_bankcard, "field 'cashwith_drawal_ll_add_bankcard'", LinearLayout.class);
    target.cashwith_drawal_et_tx_price = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_et_tx_price, "field 'cashwith_drawal_et_tx_price'", EditText.class);
    target.cashwith_drawal_tv_all_tx = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_tv_all_tx, "field 'cashwith_drawal_tv_all_tx'", TextView.class);
    // Field names do not always follow ids: tv_confrim is bound to cashwith_drawal_et_tx_conf as a
    // Button, and tv_name and tv_number to the et_tx_name and et_tx_number ids as TextViews.
    target.tv_confrim = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_et_tx_conf, "field 'tv_confrim'", Button.class);
    target.ll_selectBank = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_ll_select_bank, "field 'll_selectBank'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_tv_money, "field 'tv_money'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_et_tx_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.cashwith_drawal_et_tx_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    // A second unbind throws because target is already null; otherwise the binding drops its
    // target and nulls all eight fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
