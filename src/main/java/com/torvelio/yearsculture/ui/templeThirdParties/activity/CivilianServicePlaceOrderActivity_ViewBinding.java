/*
 * Connects CivilianServicePlaceOrderActivity's @BindView fields and its @OnClick method to views.
 * The one-argument constructor uses the window's decor view as the root, and the two-argument one
 * looks up every view by id, casts it to the field's type, and puts listeners on the pay button
 * and the address row that both call target.onClick. unbind may run once: it clears target, nulls
 * each bound field and removes both listeners, and a second call throws IllegalStateException.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.ListViewScroll;
import com.yang.base.widgets.RoundImageView;

public class CivilianServicePlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CivilianServicePlaceOrderActivity target;

  /**
   * Held only so unbind can remove the listener from the pay button; the field below does the same
   * for the address row.
   */
  private View view2131231042;

  private View view2131231037;

  @UiThread
  public CivilianServicePlaceOrderActivity_ViewBinding(
      CivilianServicePlaceOrderActivity target) {
    // Using the decor view as root lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CivilianServicePlaceOrderActivity_ViewBinding(
      final CivilianServicePlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given class; the
    // text names the field in that error.
    target.mCivilianServicePlaceOrderNameTv = Utils.findRequiredViewAsType(source, R.id.civilian_service_place_order_name_tv, "field 'mCivilianServicePlaceOrderNameTv'", TextView.class);
    target.mCivilianServicePlaceOrderPhoneTv = Utils.findRequiredViewAsType(source, R.id.civilian_service_place_order_phone_tv, "field 'mCivilianServicePlaceOrderPhoneTv'", TextView.class);
    target.mCivilianServicePlaceOrderAddressTv = Utils.findRequiredViewAsType(source, R.id.civilian_service_place_order_address_tv, "field 'mCivilianServicePlaceOrderAddressTv'", TextView.class);
    target.mCivilianServicePlaceOrderIconRiv = Utils.findRequiredViewAsType(source, R.id.civilian_service_place_order_icon_riv, "field 'mCivilianServicePlaceOrderIconRiv'", RoundImageView.class);
    target.mCivilianServicePlaceOrderContentTitleTv = Utils.findRequiredViewAsType(source, R.id.civilian_service_place_order_content_title_tv, "field 'mCivilianServicePlaceOrderContentTitleTv'", TextView.class);
    target.mCivilianServicePlaceOrderContentLvs = Utils.findRequiredViewAsType(source, R.id.civilian_service_place_order_content_lvs, "field 'mCivilianServicePlaceOrderContentLvs'", ListViewScroll.class);
    target.mCivilianServicePlaceOrderRemarksEt = Utils.findRequiredViewAsType(source, R.id.civilian_service_place_order_remarks_et, "field 'mCivilianServicePlaceOrderRemarksEt'", EditText.class);
    target.mCivilianServicePlaceOrderPresentPriceTv = Utils.findRequiredViewAsType(source, R.id.civilian_service_place_order_present_price_tv, "field 'mCivilianServicePlaceOrderPresentPriceTv'", TextView.class);
    target.mCivilianServicePlaceOrderOriginalPrice = Utils.findRequiredViewAsType(source, R.id.civilian_service_place_order_original_price, "field 'mCivilianServicePlaceOrderOriginalPrice'", TextView.class);
    target.mServicePlaceOrderDistributionTypeTv = Utils.findRequiredViewAsType(source, R.id.service_place_order_distribution_type_tv, "field 'mServicePlaceOrderDistributionTypeTv'", TextView.class);
    target.mProductPhoto = Utils.findRequiredViewAsType(source, R.id.lay_product_photo, "field 'mProductPhoto'", LinearLayout.class);
    target.mDialogImage = Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'mDialogImage'", ImageView.class);
    // The description names the method for the error thrown when the view is absent.
    view = Utils.findRequiredView(source, R.id.civilian_service_place_order_immediate_payment_tv, "method 'onClick'");
    view2131231042 = view;
    // DebouncingOnClickListener drops a second click that lands before the first has finished
    // dispatching, so a quick double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civilian_service_place_order_address_ll, "method 'onClick'");
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first because the field is cleared right after the check.
    CivilianServicePlaceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivilianServicePlaceOrderNameTv = null;
    target.mCivilianServicePlaceOrderPhoneTv = null;
    target.mCivilianServicePlaceOrderAddressTv = null;
    target.mCivilianServicePlaceOrderIconRiv = null;
    target.mCivilianServicePlaceOrderContentTitleTv = null;
    target.mCivilianServicePlaceOrderContentLvs = null;
    target.mCivilianServicePlaceOrderRemarksEt = null;
    target.mCivilianServicePlaceOrderPresentPriceTv = null;
    target.mCivilianServicePlaceOrderOriginalPrice = null;
    target.mServicePlaceOrderDistributionTypeTv = null;
    target.mProductPhoto = null;
    target.mDialogImage = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the click callbacks.
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
  }
}
