/*
 * Connects the company chooser's list view to its activity field on binding and clears it on
 * unbind, which may run only once.
 */
package com.torvelio.yearsculture.ui.shopOrder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class ChooseLogisticsCompanyActivity_ViewBinding implements Unbinder {
  private ChooseLogisticsCompanyActivity target;

  @UiThread
  public ChooseLogisticsCompanyActivity_ViewBinding(ChooseLogisticsCompanyActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLogisticsCompanyActivity_ViewBinding(ChooseLogisticsCompanyActivity target,
      View source) {
    this.target = target;

    // Throws if the layout lacks mRefreshView or it is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLogisticsCompanyActivity target = this.target;
    // A second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
