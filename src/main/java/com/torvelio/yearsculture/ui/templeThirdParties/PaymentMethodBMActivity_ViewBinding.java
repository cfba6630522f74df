/*
 * Connects PaymentMethodBMActivity's list, confirm button and price text to the views in its
 * layout by looking each one up by id and storing it in the activity's field. unbind() later
 * clears those fields and is valid only once, so the activity holds no views after teardown.
 */
package com.torvelio.yearsculture.ui.templeThirdParties;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.ListViewScroll;

public class PaymentMethodBMActivity_ViewBinding implements Unbinder {
  private PaymentMethodBMActivity target;

  @UiThread
  public PaymentMethodBMActivity_ViewBinding(PaymentMethodBMActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMethodBMActivity_ViewBinding(PaymentMethodBMActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class, naming
    // the field in the message.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.payment_method_listview, "field 'mListview'", ListViewScroll.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.payment_method_confirm, "field 'bt_confirm'", Button.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.dialog_pay_money, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodBMActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.bt_confirm = null;
    target.tv_price = null;
  }
}
