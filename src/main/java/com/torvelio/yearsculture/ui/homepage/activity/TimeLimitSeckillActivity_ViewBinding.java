/*
 * Generated-style view binding that looks up three views of the time-limited seckill screen and
 * stores them in the activity's fields. The target is saved at construction so that unbind() can
 * later null the same fields. Each lookup fails fast if a view is missing or has the wrong type.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.NoScrollGridView;

public class TimeLimitSeckillActivity_ViewBinding implements Unbinder {
  private TimeLimitSeckillActivity target;

  @UiThread
  public TimeLimitSeckillActivity_ViewBinding(TimeLimitSeckillActivity target) {
    // Without an explicit root, the lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLimitSeckillActivity_ViewBinding(TimeLimitSeckillActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class; the quoted text names the field in that error.
    target.img_down = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'img_down'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.time_limit_seckill_grid, "field 'gridView'", NoScrollGridView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.time_limit_seckill__viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLimitSeckillActivity target = this.target;
    // A second unbind() call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_down = null;
    target.gridView = null;
    target.viewPager = null;
  }
}
