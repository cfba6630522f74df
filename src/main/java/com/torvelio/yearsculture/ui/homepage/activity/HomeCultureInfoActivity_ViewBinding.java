/*
 * Binds HomeCultureInfoActivity's two images, WebView and title text into its fields, and nulls
 * those four fields on unbind.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class HomeCultureInfoActivity_ViewBinding implements Unbinder {
  private HomeCultureInfoActivity target;

  @UiThread
  public HomeCultureInfoActivity_ViewBinding(HomeCultureInfoActivity target) {
    // Looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCultureInfoActivity_ViewBinding(HomeCultureInfoActivity target, View source) {
    this.target = target;

    // Two similar ids: home_cuitu_info_image feeds iv_image, the login-gated click target, and
    // home_cuitu_info_iamge feeds iv_title, which shows the article picture.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.home_cuitu_info_image, "field 'iv_image'", ImageView.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.home_cuitu_info_iamge, "field 'iv_title'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.home_cuitu_info_webview, "field 'webView'", WebView.class);
    // A missing id or wrong view type makes construction throw, naming the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.home_cuitu_info_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCultureInfoActivity target = this.target;
    // A second unbind throws because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.iv_title = null;
    target.webView = null;
    target.tv_title = null;
  }
}
