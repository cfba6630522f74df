/*
 * Binds the views of CommodityShopsActivity to its fields and routes taps on the follow container
 * and the back button to onViewClicked, then undoes both on unbind. The one-argument constructor
 * binds against the window's decor view, so the content view must be set first. Unbind may run
 * once and also detaches the two click listeners.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class CommodityShopsActivity_ViewBinding implements Unbinder {
  private CommodityShopsActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these two views.
   */
  private View commShopsContactView;
  private View searchnewsBackView;

  @UiThread
  public CommodityShopsActivity_ViewBinding(CommodityShopsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityShopsActivity_ViewBinding(final CommodityShopsActivity target, View source) {
    this.target = target;

    View view;
    target.ll_Search = Utils.findRequiredViewAsType(source, R.id.act_searchnews_layout, "field 'll_Search'", LinearLayout.class);
    // One lookup serves both the ll_contact field and its click listener, so the view is cast
    // afterwards rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.comm_shops_contact, "field 'll_contact' and method 'onViewClicked'");
    target.ll_contact = Utils.castView(view, R.id.comm_shops_contact, "field 'll_contact'", LinearLayout.class);
    commShopsContactView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.comm_shops_image, "field 'iv_image'", ImageView.class);
    target.iv_clasfrim = Utils.findRequiredViewAsType(source, R.id.act_searchnews_image, "field 'iv_clasfrim'", ImageView.class);
    target.iv_bei_image = Utils.findRequiredViewAsType(source, R.id.commodity_bei_image, "field 'iv_bei_image'", ImageView.class);
    target.iv_head_image = Utils.findRequiredViewAsType(source, R.id.commodity_head_image, "field 'iv_head_image'", ImageView.class);
    target.tv_head_number = Utils.findRequiredViewAsType(source, R.id.commodity_head_number, "field 'tv_head_number'", TextView.class);
    target.tv_head_name = Utils.findRequiredViewAsType(source, R.id.commodity_head_name, "field 'tv_head_name'", TextView.class);
    target.ll_liao = Utils.findRequiredViewAsType(source, R.id.comm_shops_contact_liao, "field 'll_liao'", LinearLayout.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
    // The back button has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.searchnews_back, "method 'onViewClicked'");
    searchnewsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityShopsActivity target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_Search = null;
    target.ll_contact = null;
    target.iv_image = null;
    target.iv_clasfrim = null;
    target.iv_bei_image = null;
    target.iv_head_image = null;
    target.tv_head_number = null;
    target.tv_head_name = null;
    target.ll_liao = null;
    target.mRefreshView = null;

    // Listeners are removed so these views no longer reach the activity after unbind.
    commShopsContactView.setOnClickListener(null);
    commShopsContactView = null;
    searchnewsBackView.setOnClickListener(null);
    searchnewsBackView = null;
  }
}
