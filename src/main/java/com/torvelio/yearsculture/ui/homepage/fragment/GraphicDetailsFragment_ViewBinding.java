/*
 * Fills the fragment's WebView field from the layout by id and clears it again in unbind.
 * findRequiredViewAsType throws if the id is missing or the view is not a WebView.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class GraphicDetailsFragment_ViewBinding implements Unbinder {
  private GraphicDetailsFragment target;

  @UiThread
  public GraphicDetailsFragment_ViewBinding(GraphicDetailsFragment target, View source) {
    this.target = target;

    target.fragment_graphic_detail_web = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_detail_webview, "field 'fragment_graphic_detail_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphicDetailsFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_graphic_detail_web = null;
  }
}
