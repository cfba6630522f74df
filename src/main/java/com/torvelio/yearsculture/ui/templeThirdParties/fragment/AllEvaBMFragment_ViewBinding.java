/*
 * Binds and releases AllEvaBMFragment's view field. The constructor looks up the required ListView
 * by id and assigns it to the fragment, and unbind clears both the fragment reference and that
 * field.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class AllEvaBMFragment_ViewBinding implements Unbinder {
  private AllEvaBMFragment target;

  @UiThread
  public AllEvaBMFragment_ViewBinding(AllEvaBMFragment target, View source) {
    this.target = target;

    target.scrollListView = Utils.findRequiredViewAsType(source, R.id.view_list_ty, "field 'scrollListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllEvaBMFragment target = this.target;
    // A second unbind throws because target was set to null by the first call, so bindings cannot
    // be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollListView = null;
  }
}
