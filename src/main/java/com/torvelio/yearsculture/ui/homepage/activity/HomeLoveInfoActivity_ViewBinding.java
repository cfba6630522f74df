/*
 * Butter Knife view binding for HomeLoveInfoActivity. The constructor finds the banner, the text
 * views, the like icon and its container, the WebView and the comment list by resource ID and
 * assigns each to its field. unbind() nulls all eight fields, once only.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.ListViewScroll;
import com.youth.banner.Banner;

public class HomeLoveInfoActivity_ViewBinding implements Unbinder {
  private HomeLoveInfoActivity target;

  @UiThread
  public HomeLoveInfoActivity_ViewBinding(HomeLoveInfoActivity target) {
    // The decor view is the search root, so all eight IDs must be present in act_home_love_info.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeLoveInfoActivity_ViewBinding(HomeLoveInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or has another class. For example, the
    // home_loveinfo_image view must really be a TextView, because iv_image is typed that way.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_loveinfo_banner, "field 'mBanner'", Banner.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.home_loveinfo_name, "field 'tv_name'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.home_loveinfo_image, "field 'iv_image'", TextView.class);
    target.home_love_goodsgoods_awesome = Utils.findRequiredViewAsType(source, R.id.home_love_goodsgoods_awesome, "field 'home_love_goodsgoods_awesome'", TextView.class);
    target.home_loveinfo_awesome = Utils.findRequiredViewAsType(source, R.id.home_loveinfo_awesome, "field 'home_loveinfo_awesome'", ImageView.class);
    target.home_loveinfo_awesome_yes = Utils.findRequiredViewAsType(source, R.id.home_loveinfo_awesome_yes, "field 'home_loveinfo_awesome_yes'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.frg_home_lovedarails_url, "field 'webView'", WebView.class);
    target.home_love_goodsgoods_grid = Utils.findRequiredViewAsType(source, R.id.home_love_goodsgoods_grid, "field 'home_love_goodsgoods_grid'", ListViewScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLoveInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.tv_name = null;
    target.iv_image = null;
    target.home_love_goodsgoods_awesome = null;
    target.home_loveinfo_awesome = null;
    target.home_loveinfo_awesome_yes = null;
    // Nulling webView here also makes the null checks in the activity's onPause and onResume skip
    // it.
    target.webView = null;
    target.home_love_goodsgoods_grid = null;
  }
}
