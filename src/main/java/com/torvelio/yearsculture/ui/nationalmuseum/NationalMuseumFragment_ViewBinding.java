/*
 * Connects the fragment's four view fields to views in its layout by id and clears them again. The
 * constructor looks up each id under the given root and requires a view of the stated type, naming
 * the field in the error text if it is missing. unbind nulls the same fields and may be called
 * once.
 */
package com.torvelio.yearsculture.ui.nationalmuseum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class NationalMuseumFragment_ViewBinding implements Unbinder {
  private NationalMuseumFragment target;

  @UiThread
  public NationalMuseumFragment_ViewBinding(NationalMuseumFragment target, View source) {
    this.target = target;

    target.national_museum_tv_title = Utils.findRequiredViewAsType(source, R.id.national_museum_tv_title, "field 'national_museum_tv_title'", TextView.class);
    target.frg_national_museum_grid = Utils.findRequiredViewAsType(source, R.id.frg_national_museum_grid, "field 'frg_national_museum_grid'", GridView.class);
    target.ll_error_layout = Utils.findRequiredViewAsType(source, R.id.empty_error_btn_layout, "field 'll_error_layout'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.empty_error_btn, "field 'tv_error'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NationalMuseumFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.national_museum_tv_title = null;
    target.frg_national_museum_grid = null;
    target.ll_error_layout = null;
    target.tv_error = null;
  }
}
