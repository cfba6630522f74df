/*
 * Connects NoticeFragmnet's seven text fields and four click targets to views found under a given
 * root view, and disconnects them again. The constructor looks up each view by id, failing if one
 * is missing or of the wrong type. It gives each click target a debouncing listener that forwards
 * to onViewClicked. unbind clears every field and listener and may run only once per binding.
 */
package com.torvelio.yearsculture.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class NoticeFragmnet_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which marks the binding as cleared.
   */
  private NoticeFragmnet target;

  /**
   * The four click targets are kept so unbind can detach their listeners.
   */
  private View view2131231344;

  private View view2131231347;

  private View view2131231350;

  private View view2131231341;

  @UiThread
  public NoticeFragmnet_ViewBinding(final NoticeFragmnet target, View source) {
    this.target = target;

    // Reused for each click target in turn, then stored in that target's own field.
    View view;
    target.tv_Donation = Utils.findRequiredViewAsType(source, R.id.frg_notice_donation_text, "field 'tv_Donation'", TextView.class);
    target.tv_Donation_two = Utils.findRequiredViewAsType(source, R.id.frg_notice_donation_text_two, "field 'tv_Donation_two'", TextView.class);
    target.tv_Flexible = Utils.findRequiredViewAsType(source, R.id.frg_notice_flexible_text, "field 'tv_Flexible'", TextView.class);
    target.tv_Flexible_two = Utils.findRequiredViewAsType(source, R.id.frg_notice_flexible_text_two, "field 'tv_Flexible_two'", TextView.class);
    target.tv_Signin = Utils.findRequiredViewAsType(source, R.id.frg_notice_signin_text, "field 'tv_Signin'", TextView.class);
    target.tv_Coupon = Utils.findRequiredViewAsType(source, R.id.frg_notice_coupon_text, "field 'tv_Coupon'", TextView.class);
    target.mTwo = Utils.findRequiredViewAsType(source, R.id.frg_notice_coupon_text_two, "field 'mTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frg_notice_donation, "method 'onViewClicked'");
    view2131231344 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the clicked view,
    // whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_notice_flexible, "method 'onViewClicked'");
    view2131231347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_notice_signin, "method 'onViewClicked'");
    view2131231350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_notice_coupon, "method 'onViewClicked'");
    view2131231341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragmnet target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after unbinding.
    target.tv_Donation = null;
    target.tv_Donation_two = null;
    target.tv_Flexible = null;
    target.tv_Flexible_two = null;
    target.tv_Signin = null;
    target.tv_Coupon = null;
    target.mTwo = null;

    // Removing the listeners drops the views' references back to the fragment through target.
    view2131231344.setOnClickListener(null);
    view2131231344 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
    view2131231350.setOnClickListener(null);
    view2131231350 = null;
    view2131231341.setOnClickListener(null);
    view2131231341 = null;
  }
}
