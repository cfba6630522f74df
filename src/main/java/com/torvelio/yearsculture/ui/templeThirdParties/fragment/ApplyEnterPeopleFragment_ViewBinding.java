/*
 * Wires the views of ApplyEnterPeopleFragment's layout to that fragment's fields and click
 * handlers, and undoes that wiring. The constructor looks up each view in the given source view
 * and stores it in a target field. For each clickable view it keeps a private reference and
 * attaches a listener that forwards the click to onViewClick or onHoursClick. unbind must be
 * called once after construction; it clears the target's fields and uses the kept references to
 * detach the listeners.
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

public class ApplyEnterPeopleFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value means the bindings are live.
   */
  private ApplyEnterPeopleFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. The store address,
   * submit and protocol views exist only here and have no field on the target.
   */
  private View cardFrontView;
  private View cardReverseView;
  private View cardLicenseView;
  private View noProofOfCrimeView;
  private View hoursView;
  private View storeAddressView;
  private View submitApplyView;
  private View protocolView;

  @UiThread
  public ApplyEnterPeopleFragment_ViewBinding(final ApplyEnterPeopleFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is
    // missing from source, so a layout that lacks any bound id fails at bind time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_apply_enter_card_front, "field 'mIvApplyEnterCardFront' and method 'onViewClick'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.mIvApplyEnterCardFront = Utils.castView(view, R.id.iv_apply_enter_card_front, "field 'mIvApplyEnterCardFront'", ImageView.class);
    cardFrontView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, whether
    // on this view or on another debounced view, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_apply_enter_card_reverse, "field 'mIvApplyEnterCardReverse' and method 'onViewClick'");
    target.mIvApplyEnterCardReverse = Utils.castView(view, R.id.iv_apply_enter_card_reverse, "field 'mIvApplyEnterCardReverse'", ImageView.class);
    cardReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_apply_enter_card_license, "field 'mIvApplyEnterCardLicense' and method 'onViewClick'");
    target.mIvApplyEnterCardLicense = Utils.castView(view, R.id.iv_apply_enter_card_license, "field 'mIvApplyEnterCardLicense'", ImageView.class);
    cardLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_apply_enter_no_proof_of_crime, "field 'mIvApplyEnterNoProofOfCrime' and method 'onViewClick'");
    target.mIvApplyEnterNoProofOfCrime = Utils.castView(view, R.id.iv_apply_enter_no_proof_of_crime, "field 'mIvApplyEnterNoProofOfCrime'", ImageView.class);
    noProofOfCrimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These four views get fields but no listeners, so one call both finds and casts each of them
    // and nothing is kept for unbind.
    target.cbApplyEnterAgree = Utils.findRequiredViewAsType(source, R.id.cb_apply_enter_agree, "field 'cbApplyEnterAgree'", CheckBox.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'mShopName'", EditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mMobile'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_book_now_working_start_hours, "field 'mHours' and method 'onHoursClick'");
    target.mHours = Utils.castView(view, R.id.tv_book_now_working_start_hours, "field 'mHours'", TextView.class);
    hoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one calls onHoursClick with no argument.
        target.onHoursClick();
      }
    });
    // Only the listener is bound here. The clicked view is passed to onViewClick, so one handler
    // can serve all of these ids.
    view = Utils.findRequiredView(source, R.id.ll_apply_enter_store_address, "method 'onViewClick'");
    storeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_enter_submit_apply, "method 'onViewClick'");
    submitApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_enter_protocol, "method 'onViewClick'");
    protocolView = view;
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
    ApplyEnterPeopleFragment target = this.target;
    // A second call throws instead of doing nothing, because every reference below would already
    // be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the fragment from holding views of a layout that is being
    // torn down.
    target.mIvApplyEnterCardFront = null;
    target.mIvApplyEnterCardReverse = null;
    target.mIvApplyEnterCardLicense = null;
    target.mIvApplyEnterNoProofOfCrime = null;
    target.cbApplyEnterAgree = null;
    target.mShopName = null;
    target.mMobile = null;
    target.mAddress = null;
    target.mHours = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the fragment reachable from its views.
    cardFrontView.setOnClickListener(null);
    cardFrontView = null;
    cardReverseView.setOnClickListener(null);
    cardReverseView = null;
    cardLicenseView.setOnClickListener(null);
    cardLicenseView = null;
    noProofOfCrimeView.setOnClickListener(null);
    noProofOfCrimeView = null;
    hoursView.setOnClickListener(null);
    hoursView = null;
    storeAddressView.setOnClickListener(null);
    storeAddressView = null;
    submitApplyView.setOnClickListener(null);
    submitApplyView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
