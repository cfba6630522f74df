/*
 * Connects an AddAddressActivity to its layout: the constructor stores the region label, the three
 * text inputs and the check box in the activity's fields, and routes taps on the confirm view to
 * onViewClicked. The one-argument constructor searches from the window's decor view. unbind clears
 * the fields, detaches the confirm listener and throws if called again.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Only reference to the confirm view, held so unbind can remove its listener.
   */
  private View confirmView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.add_aaddress_tv_szdq, "field 'tv_address'", TextView.class);
    target.et_Name = Utils.findRequiredViewAsType(source, R.id.add_address_et_name, "field 'et_Name'", EditText.class);
    target.et_Phone = Utils.findRequiredViewAsType(source, R.id.add_address_et_phone, "field 'et_Phone'", EditText.class);
    target.et_Info = Utils.findRequiredViewAsType(source, R.id.add_address_et_info, "field 'et_Info'", EditText.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.add_address_cb_check, "field 'mCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.add_address_tv_confrim, "method 'onViewClicked'");
    confirmView = view;
    // Taps that arrive before the previous one has been handled are dropped, which keeps a quick
    // double tap from submitting the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw.
    this.target = null;

    target.tv_address = null;
    target.et_Name = null;
    target.et_Phone = null;
    target.et_Info = null;
    target.mCheck = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
