/*
 * Finds the wallet activity's four views under a root view and stores them in its fields. No
 * listeners are added here, because the activity attaches its own in initView. unbind nulls the
 * fields, and calling it twice throws.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class MineMyWalletActivity_ViewBinding implements Unbinder {
  private MineMyWalletActivity target;

  @UiThread
  public MineMyWalletActivity_ViewBinding(MineMyWalletActivity target) {
    // Uses the decor view as the root, so the layout must already be inflated; a missing id makes
    // findRequiredViewAsType throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMyWalletActivity_ViewBinding(MineMyWalletActivity target, View source) {
    this.target = target;

    target.my_wallet_tv_balance = Utils.findRequiredViewAsType(source, R.id.my_wallet_tv_balance, "field 'my_wallet_tv_balance'", TextView.class);
    target.my_wallet_tv_withdrawal = Utils.findRequiredViewAsType(source, R.id.my_wallet_tv_withdrawal, "field 'my_wallet_tv_withdrawal'", TextView.class);
    target.my_wallet_ll_bankcard_manage = Utils.findRequiredViewAsType(source, R.id.my_wallet_ll_bankcard_manage, "field 'my_wallet_ll_bankcard_manage'", LinearLayout.class);
    target.my_wallet_ll_balance_detail = Utils.findRequiredViewAsType(source, R.id.my_wallet_ll_balance_detail, "field 'my_wallet_ll_balance_detail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMyWalletActivity target = this.target;
    // target is nulled here, which lets a second unbind be caught and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_wallet_tv_balance = null;
    target.my_wallet_tv_withdrawal = null;
    target.my_wallet_ll_bankcard_manage = null;
    target.my_wallet_ll_balance_detail = null;
  }
}
