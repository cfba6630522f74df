/*
 * Connects ResumeDetailsActivity's nine view fields to their views by id and forwards clicks on
 * the one-tap dial text to the activity's onClick. unbind() clears the fields and detaches that
 * listener, and can run only once, since a repeated call throws.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.rclayout.RCImageView;

public class ResumeDetailsActivity_ViewBinding implements Unbinder {
  private ResumeDetailsActivity target;

  private View view2131232466;

  /**
   * Uses the window's decor view, so lookups cover the whole activity window.
   */
  @UiThread
  public ResumeDetailsActivity_ViewBinding(ResumeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeDetailsActivity_ViewBinding(final ResumeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the stated type, so the
    // layout must provide all nine.
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", RCImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mDate'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'mDistance'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'mCompany'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'mInfo'", TextView.class);
    target.mPositionMessage = Utils.findRequiredViewAsType(source, R.id.txt_position_message, "field 'mPositionMessage'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mAddress'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, then cast, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.txt_yjbd, "field 'mYjbd' and method 'onClick'");
    target.mYjbd = Utils.castView(view, R.id.txt_yjbd, "field 'mYjbd'", TextView.class);
    // Kept so unbind() can detach the listener.
    view2131232466 = view;
    // Debounced, so a quick double tap calls onClick once and opens one confirm dialog instead of
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the activity's onClick switches on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPortrait = null;
    target.mTitle = null;
    target.mDate = null;
    target.mDistance = null;
    target.mCompany = null;
    target.mInfo = null;
    target.mPositionMessage = null;
    target.mAddress = null;
    target.mYjbd = null;

    // Removing the listener drops its hold on the activity captured as target.
    view2131232466.setOnClickListener(null);
    view2131232466 = null;
  }
}
