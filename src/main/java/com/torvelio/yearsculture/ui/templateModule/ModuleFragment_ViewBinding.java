/*
 * Looks up the fragment's RecyclerView by id under the given root view and assigns it to the
 * fragment's field. unbind clears the stored target and then that field, so a second unbind throws
 * IllegalStateException.
 */
package com.torvelio.yearsculture.ui.templateModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class ModuleFragment_ViewBinding implements Unbinder {
  private ModuleFragment target;

  @UiThread
  public ModuleFragment_ViewBinding(ModuleFragment target, View source) {
    this.target = target;

    // The lookup fails if the id is missing under source or the view found is not a RecyclerView.
    target.frg_module_rv = Utils.findRequiredViewAsType(source, R.id.frg_module_rv, "field 'frg_module_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frg_module_rv = null;
  }
}
