/*
 * Connects the two TextView fields of PaymentSuccessBMActivity to views in its layout and clears
 * them again. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails at once if an id is missing or has the wrong type.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class PaymentSuccessBMActivity_ViewBinding implements Unbinder {
  private PaymentSuccessBMActivity target;

  @UiThread
  public PaymentSuccessBMActivity_ViewBinding(PaymentSuccessBMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSuccessBMActivity_ViewBinding(PaymentSuccessBMActivity target, View source) {
    this.target = target;

    target.tv_order = Utils.findRequiredViewAsType(source, R.id.pay_success_order, "field 'tv_order'", TextView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.pay_success_home, "field 'tv_home'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSuccessBMActivity target = this.target;
    // Bindings can be released only once; a second unbind throws, because target was set to null
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order = null;
    target.tv_home = null;
  }
}
