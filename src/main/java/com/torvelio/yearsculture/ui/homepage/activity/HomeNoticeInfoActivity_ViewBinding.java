/*
 * Binds the details_webview view to HomeNoticeInfoActivity.webView on construction and clears it
 * again in unbind(). Lookup fails with an exception if that id is absent or not a WebView.
 * unbind() can run once; a second call throws IllegalStateException.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class HomeNoticeInfoActivity_ViewBinding implements Unbinder {
  private HomeNoticeInfoActivity target;

  @UiThread
  public HomeNoticeInfoActivity_ViewBinding(HomeNoticeInfoActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeNoticeInfoActivity_ViewBinding(HomeNoticeInfoActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.details_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNoticeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
