/*
 * Binds the two views HomeTodaySpecialActivity reads, the grid and the banner, from its layout
 * into its fields, and clears them again on unbind.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.ScrollGridView;
import com.youth.banner.Banner;

public class HomeTodaySpecialActivity_ViewBinding implements Unbinder {
  private HomeTodaySpecialActivity target;

  @UiThread
  public HomeTodaySpecialActivity_ViewBinding(HomeTodaySpecialActivity target) {
    // Looks the views up under the activity window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTodaySpecialActivity_ViewBinding(HomeTodaySpecialActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so a layout mismatch shows up at
    // bind time.
    target.today_special_grid = Utils.findRequiredViewAsType(source, R.id.today_special_grid, "field 'today_special_grid'", ScrollGridView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_info_banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTodaySpecialActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.today_special_grid = null;
    target.mBanner = null;
  }
}
