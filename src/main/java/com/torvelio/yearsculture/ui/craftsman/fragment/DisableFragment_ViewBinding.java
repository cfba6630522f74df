/*
 * Connects the fragment's three @BindView fields to views in the inflated layout and clears them
 * again on unbind, using ButterKnife's Utils. findRequiredViewAsType throws if an id is missing or
 * the view has the wrong type, so the layout must contain all three views.
 */
package com.torvelio.yearsculture.ui.craftsman.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class DisableFragment_ViewBinding implements Unbinder {
  private DisableFragment target;

  @UiThread
  public DisableFragment_ViewBinding(DisableFragment target, View source) {
    this.target = target;

    // The string argument names the field in the exception message if the lookup fails.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
    target.mPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'mPublish'", Button.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'mBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisableFragment target = this.target;
    // Clearing target first means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are released.
    target.mRefreshView = null;
    target.mPublish = null;
    target.mBottom = null;
  }
}
