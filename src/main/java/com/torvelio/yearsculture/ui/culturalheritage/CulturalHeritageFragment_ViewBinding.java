/*
 * Butter Knife binding for CulturalHeritageFragment. The constructor finds four required views in
 * source by id and stores them in the fragment's fields. unbind clears those fields again. It can
 * run only once per binding.
 */
package com.torvelio.yearsculture.ui.culturalheritage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.ListViewScroll;

public class CulturalHeritageFragment_ViewBinding implements Unbinder {
  private CulturalHeritageFragment target;

  @UiThread
  public CulturalHeritageFragment_ViewBinding(CulturalHeritageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has a different type. A layout change that drops any of these four ids fails here at
    // bind time.
    target.cultural_heritage_tv_title = Utils.findRequiredViewAsType(source, R.id.cultural_heritage_tv_title, "field 'cultural_heritage_tv_title'", TextView.class);
    target.frg_cultural_heritage_list = Utils.findRequiredViewAsType(source, R.id.frg_cultural_heritage_list, "field 'frg_cultural_heritage_list'", ListViewScroll.class);
    target.ll_error_layout = Utils.findRequiredViewAsType(source, R.id.empty_error_btn_layout, "field 'll_error_layout'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.empty_error_btn, "field 'tv_error'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CulturalHeritageFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so any later unbind sees
    // null and throws.
    this.target = null;

    // The fragment's view fields are nulled so it no longer holds views from the old layout.
    target.cultural_heritage_tv_title = null;
    target.frg_cultural_heritage_list = null;
    target.ll_error_layout = null;
    target.tv_error = null;
  }
}
