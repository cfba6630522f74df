/*
 * Connects TraditionalFestivalsActivity's grid field to its view. The one-argument constructor
 * searches under the window's decor view, the two-argument one under any given root, and unbind
 * clears the field again.
 */
package com.torvelio.yearsculture.ui.culturalheritage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class TraditionalFestivalsActivity_ViewBinding implements Unbinder {
  private TraditionalFestivalsActivity target;

  @UiThread
  public TraditionalFestivalsActivity_ViewBinding(TraditionalFestivalsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraditionalFestivalsActivity_ViewBinding(TraditionalFestivalsActivity target,
      View source) {
    this.target = target;

    // Throws with the field name in the message if the layout has no view with this id or the view
    // is not a GridView.
    target.act_traditional_festivals_grid = Utils.findRequiredViewAsType(source, R.id.act_traditional_festivals_grid, "field 'act_traditional_festivals_grid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraditionalFestivalsActivity target = this.target;
    // A second unbind call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_traditional_festivals_grid = null;
  }
}
