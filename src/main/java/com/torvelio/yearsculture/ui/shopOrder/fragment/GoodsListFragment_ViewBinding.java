/*
 * Binds GoodsListFragment's search field: the constructor finds edit_search in the given view and
 * assigns it to mSearch, failing if it is missing or is not an EditText. unbind clears mSearch and
 * the stored target; a second call throws IllegalStateException.
 */
package com.torvelio.yearsculture.ui.shopOrder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  @UiThread
  public GoodsListFragment_ViewBinding(GoodsListFragment target, View source) {
    this.target = target;

    target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
  }
}
