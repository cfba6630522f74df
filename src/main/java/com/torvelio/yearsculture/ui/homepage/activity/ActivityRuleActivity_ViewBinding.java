/*
 * Binds the single ProgressWebView of ActivityRuleActivity from its layout and clears it on
 * unbind.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.ProgressWebView;

public class ActivityRuleActivity_ViewBinding implements Unbinder {
  private ActivityRuleActivity target;

  @UiThread
  public ActivityRuleActivity_ViewBinding(ActivityRuleActivity target) {
    // Uses the window's decor view as source, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRuleActivity_ViewBinding(ActivityRuleActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.details_webview, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRuleActivity target = this.target;
    // Throws on a second unbind; the target is cleared before the field, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
