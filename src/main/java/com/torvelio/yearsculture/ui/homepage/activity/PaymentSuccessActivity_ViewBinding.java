/*
 * Connects PaymentSuccessActivity's grid and two text views to views looked up by id under a root
 * view, and clears them again in unbind. The one-argument constructor uses the window's decor
 * view. A missing view or a view of the wrong type makes the lookup throw.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  private PaymentSuccessActivity target;

  @UiThread
  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.pay_success_grid, "field 'mRefreshView'", RecyclerView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.pay_success_order, "field 'tv_order'", TextView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.pay_success_home, "field 'tv_home'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSuccessActivity target = this.target;
    // Calling unbind twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.tv_order = null;
    target.tv_home = null;
  }
}
