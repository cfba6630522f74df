/*
 * Connects the two buttons of CivilianServicePaySuccessActivity to its onViewClicked method and
 * disconnects them again. The constructors find each view by id in the source view and keep it in
 * a field. They attach a DebouncingOnClickListener that forwards the click to the activity. unbind
 * clears those listeners and references, must follow construction, and may run only once.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class CivilianServicePaySuccessActivity_ViewBinding implements Unbinder {
  private CivilianServicePaySuccessActivity target;

  private View view2131231025;

  private View view2131231026;

  @UiThread
  public CivilianServicePaySuccessActivity_ViewBinding(
      CivilianServicePaySuccessActivity target) {
    // With no source view given, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CivilianServicePaySuccessActivity_ViewBinding(
      final CivilianServicePaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source; the string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.civilian_service_pay_success_order_tv, "method 'onViewClicked'");
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civilian_service_pay_success_return_tv, "method 'onViewClicked'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that hold the final target, so the views
    // no longer keep the activity reachable.
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
  }
}
