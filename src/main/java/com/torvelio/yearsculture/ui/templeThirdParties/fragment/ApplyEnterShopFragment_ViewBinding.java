/*
 * Connects the fragment's layout views to its fields and sends clicks on six of them to the
 * fragment's single onViewClick handler. The constructor looks up each view by id under the given
 * root view. A required lookup that finds no view fails with a message naming the field or method,
 * and castView checks that the view has the expected type. Each view that gets a listener is also
 * kept in a field, so unbind can detach it later. unbind then clears the fragment's view fields
 * and can run only once per binding.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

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

public class ApplyEnterShopFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private ApplyEnterShopFragment target;

  /**
   * Keeps a view that was given a click listener so unbind can remove it; the five fields below do
   * the same.
   */
  private View view2131231687;

  private View view2131231689;

  private View view2131231688;

  private View view2131231783;

  private View view2131230926;

  private View view2131232304;

  @UiThread
  public ApplyEnterShopFragment_ViewBinding(final ApplyEnterShopFragment target, View source) {
    this.target = target;

    // Reused for each lookup; each result is copied into its own field before the variable is
    // reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_apply_enter_card_front, "field 'mIvApplyEnterCardFront' and method 'onViewClick'");
    target.mIvApplyEnterCardFront = Utils.castView(view, R.id.iv_apply_enter_card_front, "field 'mIvApplyEnterCardFront'", ImageView.class);
    view2131231687 = view;
    // A debouncing listener forwards a click to doClick only when no other debounced click is
    // already being handled, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_apply_enter_card_reverse, "field 'mIvApplyEnterCardReverse' and method 'onViewClick'");
    target.mIvApplyEnterCardReverse = Utils.castView(view, R.id.iv_apply_enter_card_reverse, "field 'mIvApplyEnterCardReverse'", ImageView.class);
    view2131231689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_apply_enter_card_license, "field 'mIvApplyEnterCardLicense' and method 'onViewClick'");
    target.mIvApplyEnterCardLicense = Utils.castView(view, R.id.iv_apply_enter_card_license, "field 'mIvApplyEnterCardLicense'", ImageView.class);
    view2131231688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These views only fill fields and get no listener, so the binding keeps nothing extra for
    // them in unbind.
    target.tvApplyEnterAddress = Utils.findRequiredViewAsType(source, R.id.tv_apply_enter_address, "field 'tvApplyEnterAddress'", TextView.class);
    target.cbApplyEnterAgree = Utils.findRequiredViewAsType(source, R.id.cb_apply_enter_agree, "field 'cbApplyEnterAgree'", CheckBox.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'mShopName'", EditText.class);
    target.mShopPerson = Utils.findRequiredViewAsType(source, R.id.edit_shop_person, "field 'mShopPerson'", EditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mMobile'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mAddress'", TextView.class);
    // This view and the two after it get a listener but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_apply_enter_store_address, "method 'onViewClick'");
    view2131231783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_enter_submit_apply, "method 'onViewClick'");
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_enter_protocol, "method 'onViewClick'");
    view2131232304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyEnterShopFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to views that belong to a view
    // hierarchy it no longer shows.
    target.mIvApplyEnterCardFront = null;
    target.mIvApplyEnterCardReverse = null;
    target.mIvApplyEnterCardLicense = null;
    target.tvApplyEnterAddress = null;
    target.cbApplyEnterAgree = null;
    target.mShopName = null;
    target.mShopPerson = null;
    target.mMobile = null;
    target.mAddress = null;

    // Removing the listeners also drops the reference to the fragment held by each anonymous
    // listener.
    view2131231687.setOnClickListener(null);
    view2131231687 = null;
    view2131231689.setOnClickListener(null);
    view2131231689 = null;
    view2131231688.setOnClickListener(null);
    view2131231688 = null;
    view2131231783.setOnClickListener(null);
    view2131231783 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131232304.setOnClickListener(null);
    view2131232304 = null;
  }
}
