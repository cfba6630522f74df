/*
 * Binds GeneratingBookingOrderActivity with ButterKnife. It finds the struck-through amount view
 * and routes the submit view's clicks to onViewClick through a debouncing listener. unbind clears
 * both.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class GeneratingBookingOrderActivity_ViewBinding implements Unbinder {
  private GeneratingBookingOrderActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View submitView;

  @UiThread
  public GeneratingBookingOrderActivity_ViewBinding(GeneratingBookingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneratingBookingOrderActivity_ViewBinding(final GeneratingBookingOrderActivity target,
      View source) {
    this.target = target;

    target.tvBookingOrderOldAmount = Utils.findRequiredViewAsType(source, R.id.tv_booking_order_old_amount, "field 'tvBookingOrderOldAmount'", TextView.class);
    // Only the view's presence is required here, not its class, because just a click listener is
    // attached.
    submitView = Utils.findRequiredView(source, R.id.tv_booking_order_submit, "method 'onViewClick'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneratingBookingOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookingOrderOldAmount = null;

    // Removing the listener drops the activity reference held by the anonymous listener.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
