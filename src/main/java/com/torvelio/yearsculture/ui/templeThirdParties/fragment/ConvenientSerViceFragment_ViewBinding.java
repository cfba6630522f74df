/*
 * Binds the four view fields of ConvenientSerViceFragment from its layout and clears them again.
 * The constructor looks each id up in source with findRequiredViewAsType, which throws if a view
 * is missing or has the wrong type; unbind nulls the fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.suspensionfab.SuspensionFab;

public class ConvenientSerViceFragment_ViewBinding implements Unbinder {
  private ConvenientSerViceFragment target;

  @UiThread
  public ConvenientSerViceFragment_ViewBinding(ConvenientSerViceFragment target, View source) {
    this.target = target;

    // Each lookup passes the field name into its error message, so a missing or mistyped view is
    // reported against the field it was meant for.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.convenient_listview, "field 'mListview'", ListView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right, "field 'tv_right'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.common_toolbar_back, "field 'iv_back'", ImageView.class);
    target.fab_top = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'fab_top'", SuspensionFab.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvenientSerViceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.tv_right = null;
    target.iv_back = null;
    target.fab_top = null;
  }
}
