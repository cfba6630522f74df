/*
 * Connects a PositionMessageActivity to its layout. The constructor fills thirteen view fields
 * from required lookups and attaches debounced click listeners to the two action views, both
 * forwarding to the activity's onClick(View). txt_yjbd is both a bound field and a click target,
 * so it is looked up once and then cast. unbind() nulls the fields, detaches both listeners, and
 * throws on a second call.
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
import com.yang.base.widgets.RoundImageView;

public class PositionMessageActivity_ViewBinding implements Unbinder {
  private PositionMessageActivity target;

  /**
   * This field and the next keep the two action views, so that unbind() can remove the listeners
   * placed on them in the constructor.
   */
  private View view2131298114;

  private View view2131298201;

  @UiThread
  public PositionMessageActivity_ViewBinding(PositionMessageActivity target) {
    // Searching from the decor view covers the whole window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionMessageActivity_ViewBinding(final PositionMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.round_icon, "field 'mIcon'", RoundImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mDate'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'mDistance'", TextView.class);
    target.mZr = Utils.findRequiredViewAsType(source, R.id.txt_zr, "field 'mZr'", TextView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.txt_bg, "field 'mBg'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'mCompany'", TextView.class);
    target.mCompanyType = Utils.findRequiredViewAsType(source, R.id.txt_company_type, "field 'mCompanyType'", TextView.class);
    target.mPositionMessage = Utils.findRequiredViewAsType(source, R.id.txt_position_message, "field 'mPositionMessage'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mAddress'", TextView.class);
    target.mWorkAddress = Utils.findRequiredViewAsType(source, R.id.txt_work_address, "field 'mWorkAddress'", TextView.class);
    // findRequiredView checks that the view is present and castView checks its type, so one lookup
    // both fills mYjbd and receives the listener.
    view = Utils.findRequiredView(source, R.id.txt_yjbd, "field 'mYjbd' and method 'onClick'");
    target.mYjbd = Utils.castView(view, R.id.txt_yjbd, "field 'mYjbd'", TextView.class);
    view2131298114 = view;
    // The debouncing wrapper filters repeated clicks before the activity's onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCallMessage = Utils.findRequiredViewAsType(source, R.id.call_message, "field 'mCallMessage'", TextView.class);
    // txt_sqtd has no field in the activity; it is looked up only so the click listener can be
    // attached.
    view = Utils.findRequiredView(source, R.id.txt_sqtd, "method 'onClick'");
    view2131298201 = view;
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
    PositionMessageActivity target = this.target;
    // A second unbind() finds target null and throws instead of touching an activity that is
    // already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mDate = null;
    target.mDistance = null;
    target.mZr = null;
    target.mBg = null;
    target.mCompany = null;
    target.mCompanyType = null;
    target.mPositionMessage = null;
    target.mAddress = null;
    target.mWorkAddress = null;
    target.mYjbd = null;
    target.mCallMessage = null;

    // Detaching each listener removes the anonymous class's hold on the activity.
    view2131298114.setOnClickListener(null);
    view2131298114 = null;
    view2131298201.setOnClickListener(null);
    view2131298201 = null;
  }
}
