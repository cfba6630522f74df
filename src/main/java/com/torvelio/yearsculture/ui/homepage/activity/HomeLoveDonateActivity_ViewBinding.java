/*
 * Butter Knife view binding for HomeLoveDonateActivity. The constructor finds the list view and
 * the banner by resource ID under a root view and assigns them to the activity's fields. unbind()
 * sets those fields back to null and can run only once per binding.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.ListViewScroll;
import com.youth.banner.Banner;

public class HomeLoveDonateActivity_ViewBinding implements Unbinder {
  private HomeLoveDonateActivity target;

  @UiThread
  public HomeLoveDonateActivity_ViewBinding(HomeLoveDonateActivity target) {
    // The window's decor view is the search root, so both IDs must exist in the activity's
    // inflated layout, or findRequiredViewAsType fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeLoveDonateActivity_ViewBinding(HomeLoveDonateActivity target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.love_donate_listview, "field 'mListview'", ListViewScroll.class);
    target.mStoreManagementBanner = Utils.findRequiredViewAsType(source, R.id.store_management_banner, "field 'mStoreManagementBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLoveDonateActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind() throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mStoreManagementBanner = null;
  }
}
