/*
 * Connects the waybill screen's order-number text, company text and number input to its activity
 * fields, and clears them on unbind, which may run only once.
 */
package com.torvelio.yearsculture.ui.shopOrder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class FillInWaybillActivity_ViewBinding implements Unbinder {
  private FillInWaybillActivity target;

  @UiThread
  public FillInWaybillActivity_ViewBinding(FillInWaybillActivity target) {
    // The search root is the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillInWaybillActivity_ViewBinding(FillInWaybillActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the number field must
    // be an EditText.
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.txt_order_number, "field 'mOrderNumber'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'mCompany'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'mNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInWaybillActivity target = this.target;
    // Nulling the field before clearing the views makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNumber = null;
    target.mCompany = null;
    target.mNumber = null;
  }
}
