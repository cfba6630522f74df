/*
 * Links the success screen's complete button to onViewClicked and removes that link in unbind. The
 * root used for the lookup is the activity's decor view by default, and the button view is kept so
 * the same listener can be cleared later.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class CivilianServiceCommentSuccessActivity_ViewBinding implements Unbinder {
  private CivilianServiceCommentSuccessActivity target;

  /**
   * Held so that unbind can clear the listener on the same view.
   */
  private View view2131231024;

  @UiThread
  public CivilianServiceCommentSuccessActivity_ViewBinding(
      CivilianServiceCommentSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CivilianServiceCommentSuccessActivity_ViewBinding(
      final CivilianServiceCommentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing view id makes this throw when the binding is created rather than later on a click.
    view = Utils.findRequiredView(source, R.id.civilian_service_comment_success_complete_tv, "method 'onViewClicked'");
    view2131231024 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one quick double
    // tap opens the order list only once.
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
    CivilianServiceCommentSuccessActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131231024.setOnClickListener(null);
    view2131231024 = null;
  }
}
