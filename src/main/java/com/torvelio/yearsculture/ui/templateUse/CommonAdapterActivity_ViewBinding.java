/*
 * Binds the ListView and RecyclerView of a CommonAdapterActivity to its fields by id and clears
 * both on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one accepts any root view. unbind clears the stored target first, so a repeat call
 * throws IllegalStateException.
 */
package com.torvelio.yearsculture.ui.templateUse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class CommonAdapterActivity_ViewBinding implements Unbinder {
  private CommonAdapterActivity target;

  @UiThread
  public CommonAdapterActivity_ViewBinding(CommonAdapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonAdapterActivity_ViewBinding(CommonAdapterActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing under source or the view found has a different type.
    target.act_common_adapter_lv = Utils.findRequiredViewAsType(source, R.id.act_common_adapter_lv, "field 'act_common_adapter_lv'", ListView.class);
    target.act_common_adapter_rv = Utils.findRequiredViewAsType(source, R.id.act_common_adapter_rv, "field 'act_common_adapter_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonAdapterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled together so the activity holds no view after unbinding.
    target.act_common_adapter_lv = null;
    target.act_common_adapter_rv = null;
  }
}
