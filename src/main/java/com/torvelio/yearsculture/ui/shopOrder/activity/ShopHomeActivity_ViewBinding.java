/*
 * Binds and releases ShopHomeActivity's mSegment view. The one-argument constructor searches from
 * the activity window's decor view, and lookup of R.id.segment fails if that view is missing or is
 * not a SegmentView. unbind nulls the field and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.torvelio.yearsculture.ui.shopOrder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.SegmentView;

public class ShopHomeActivity_ViewBinding implements Unbinder {
  private ShopHomeActivity target;

  @UiThread
  public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHomeActivity_ViewBinding(ShopHomeActivity target, View source) {
    this.target = target;

    target.mSegment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'mSegment'", SegmentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSegment = null;
  }
}
