/*
 * Wires the details fragment's WebView and placeholder ImageView to their layout ids when the
 * fragment's view is created, and clears both fields again on unbind.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class StoreManagementDetailsFragment_ViewBinding implements Unbinder {
  private StoreManagementDetailsFragment target;

  @UiThread
  public StoreManagementDetailsFragment_ViewBinding(StoreManagementDetailsFragment target,
      View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing from the layout or the view has
    // another type.
    target.fragment_graphic_detail_web = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_detail_webview, "field 'fragment_graphic_detail_web'", WebView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManagementDetailsFragment target = this.target;
    // unbind works once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_graphic_detail_web = null;
    target.mEmpty = null;
  }
}
