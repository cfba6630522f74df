/*
 * Links each field of HomePageOtherFragment marked with BindView to its view in the inflated
 * layout. The constructor looks up every view by id and casts it to the field's type, and unbind
 * later sets all those fields back to null.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.GradationScrollView;
import com.torvelio.yearsculture.widget.ScrollGridView;
import com.torvelio.yearsculture.widget.ScrollListView;
import com.yang.base.widgets.ListViewScroll;
import com.youth.banner.Banner;

public class HomePageOtherFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private HomePageOtherFragment target;

  @UiThread
  public HomePageOtherFragment_ViewBinding(HomePageOtherFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view is missing or of another
    // type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_love_banner, "field 'mBanner'", Banner.class);
    target.homepage_other_top_grid = Utils.findRequiredViewAsType(source, R.id.homepage_other_top_grid, "field 'homepage_other_top_grid'", ScrollGridView.class);
    target.home_other_list = Utils.findRequiredViewAsType(source, R.id.home_other_list, "field 'home_other_list'", ScrollListView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.tabhost_image, "field 'iv_top'", ImageView.class);
    target.sv_scroll = Utils.findRequiredViewAsType(source, R.id.tabhost_scroll, "field 'sv_scroll'", GradationScrollView.class);
    target.ll_error_layout = Utils.findRequiredViewAsType(source, R.id.empty_error_btn_layout, "field 'll_error_layout'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.empty_error_btn, "field 'tv_error'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.homepage_other_top_list, "field 'mListview'", ListViewScroll.class);
    target.mIsShop = Utils.findRequiredViewAsType(source, R.id.lay_is_shop, "field 'mIsShop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageOtherFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the fragment no longer holds on to the old layout.
    target.mBanner = null;
    target.homepage_other_top_grid = null;
    target.home_other_list = null;
    target.iv_top = null;
    target.sv_scroll = null;
    target.ll_error_layout = null;
    target.tv_error = null;
    target.mListview = null;
    target.mIsShop = null;
  }
}
