/*
 * Binds the Banner view of a BannerActivity by id and later releases it. The one-argument
 * constructor uses the window's decor view as the search root. unbind nulls the stored target and
 * the field, and throws if called again.
 */
package com.torvelio.yearsculture.ui.templateUse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.youth.banner.Banner;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target) {
    // Searching under the whole window means the banner id may be anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view found is not a Banner.
    target.act_banner_banner = Utils.findRequiredViewAsType(source, R.id.act_banner_banner, "field 'act_banner_banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_banner_banner = null;
  }
}
