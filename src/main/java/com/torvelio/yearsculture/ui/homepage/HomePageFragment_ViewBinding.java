/*
 * Looks up sixteen views in a fragment's layout by resource id, stores each in the matching field
 * of the HomePageFragment it is given, and clears those fields again on unbind. The constructor
 * needs the fragment's inflated root view as source, so it can only run once that view exists.
 * Unbind may follow at most once, after which all sixteen view fields of the fragment are null.
 */
package com.torvelio.yearsculture.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.MaterialTabLayout;
import com.torvelio.yearsculture.widget.MyViewPager;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which also marks the binding as
   * spent.
   */
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // Each lookup goes through Butter Knife's Utils, which throws IllegalStateException naming the
    // quoted field when the id is absent from source or the view is not of the given class, so a
    // layout change that drops or retypes a view fails here at bind time.
    target.homepage_ll_address_select = Utils.findRequiredViewAsType(source, R.id.homepage_ll_address_select, "field 'homepage_ll_address_select'", LinearLayout.class);
    target.homepage_tv_city = Utils.findRequiredViewAsType(source, R.id.homepage_tv_city, "field 'homepage_tv_city'", TextView.class);
    target.homepage_tl = Utils.findRequiredViewAsType(source, R.id.homepage_tl, "field 'homepage_tl'", MaterialTabLayout.class);
    target.homepage_tl_vp = Utils.findRequiredViewAsType(source, R.id.homepage_tl_vp, "field 'homepage_tl_vp'", MyViewPager.class);
    target.home_tab_img = Utils.findRequiredViewAsType(source, R.id.home_tab_img, "field 'home_tab_img'", ImageView.class);
    target.ll_signin = Utils.findRequiredViewAsType(source, R.id.homepage_signin, "field 'll_signin'", LinearLayout.class);
    target.ll_news = Utils.findRequiredViewAsType(source, R.id.homepage_news, "field 'll_news'", FrameLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.homepage_ll_search, "field 'search'", LinearLayout.class);
    target.ll_compre = Utils.findRequiredViewAsType(source, R.id.act_search_compre, "field 'll_compre'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.act_search_compre_gridview, "field 'mGridView'", GridView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.act_search_compre_image, "field 'iv_delete'", ImageView.class);
    // Only v_deldet is taken as a plain View, so any view type under this id is accepted.
    target.v_deldet = Utils.findRequiredView(source, R.id.act_search_compre_view, "field 'v_deldet'");
    target.ll_error_layout = Utils.findRequiredViewAsType(source, R.id.empty_error_btn_layout, "field 'll_error_layout'", LinearLayout.class);
    target.ll_null_layout = Utils.findRequiredViewAsType(source, R.id.empty_null_layout, "field 'll_null_layout'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.empty_error_btn, "field 'tv_error'", TextView.class);
    target.mHeadNumber = Utils.findRequiredViewAsType(source, R.id.mine_heard_news_number_tv, "field 'mHeadNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind call lands here and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homepage_ll_address_select = null;
    target.homepage_tv_city = null;
    target.homepage_tl = null;
    target.homepage_tl_vp = null;
    target.home_tab_img = null;
    target.ll_signin = null;
    target.ll_news = null;
    target.search = null;
    target.ll_compre = null;
    target.mGridView = null;
    target.iv_delete = null;
    target.v_deldet = null;
    target.ll_error_layout = null;
    target.ll_null_layout = null;
    target.tv_error = null;
    target.mHeadNumber = null;
  }
}
