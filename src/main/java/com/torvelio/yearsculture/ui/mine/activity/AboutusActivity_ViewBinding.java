/*
 * Looks up the activity's required ProgressWebView by id and stores it in the webView field;
 * unbind clears that field and throws if called a second time.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.ProgressWebView;

public class AboutusActivity_ViewBinding implements Unbinder {
  private AboutusActivity target;

  @UiThread
  public AboutusActivity_ViewBinding(AboutusActivity target) {
    // Uses the window's decor view as the search root, so the lookup covers the whole activity
    // layout; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutusActivity_ViewBinding(AboutusActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.details_webview, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
