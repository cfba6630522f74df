/*
 * Connects PersonalAuthenticationFragment to its layout. The constructor looks up each bound view
 * by id, fails if one is missing or has the wrong type, and attaches debouncing click listeners
 * that call onAddressClick and onSubmitClick. unbind reverses this and may run only once; after
 * it, the fragment's view fields are null.
 */
package com.torvelio.yearsculture.ui.craftsman.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class PersonalAuthenticationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private PersonalAuthenticationFragment target;

  /**
   * Kept so unbind can detach the address listener; the numeric suffixes are used as they stand.
   */
  private View view2131232396;

  private View view2131230941;

  @UiThread
  public PersonalAuthenticationFragment_ViewBinding(final PersonalAuthenticationFragment target,
      View source) {
    this.target = target;

    View view;
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'mShopName'", EditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.edit_shop_mobile, "field 'mMobile'", EditText.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.edit_remarks, "field 'mRemarks'", EditText.class);
    target.mFront = Utils.findRequiredViewAsType(source, R.id.iv_card_front, "field 'mFront'", ImageView.class);
    target.mReverse = Utils.findRequiredViewAsType(source, R.id.iv_card_reverse, "field 'mReverse'", ImageView.class);
    // The address view is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'mAddress' and method 'onAddressClick'");
    target.mAddress = Utils.castView(view, R.id.txt_address, "field 'mAddress'", TextView.class);
    view2131232396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressClick(v);
      }
    });
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.cb_apply_enter_agree, "field 'mCheck'", CheckBox.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mCount'", TextView.class);
    // The submit button is only a click target, not a field, so it is found without a type check.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAuthenticationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind throw instead of touching views that are
    // already cleared.
    this.target = null;

    target.mShopName = null;
    target.mMobile = null;
    target.mRemarks = null;
    target.mFront = null;
    target.mReverse = null;
    target.mAddress = null;
    target.mCheck = null;
    target.mCount = null;

    // Removing the listeners drops the references from the views back to the fragment.
    view2131232396.setOnClickListener(null);
    view2131232396 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
  }
}
