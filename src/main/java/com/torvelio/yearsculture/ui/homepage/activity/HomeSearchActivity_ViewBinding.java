/*
 * Binds the search screen's views onto the fields of a HomeSearchActivity and sends clicks from
 * twelve of those views to the activity's single onViewClicked method. The constructor finds each
 * view by id under a root view and casts it to the field's type. The twelve view fields keep the
 * clickable views so that unbind can detach their listeners. unbind then clears every field it
 * filled. The binding must be built after the activity's layout exists, and unbind can run only
 * once.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  private HomeSearchActivity target;

  /**
   * Each of these fields keeps one view that was given a click listener, so that unbind can reach
   * the view again to remove the listener.
   */
  private View view2131230806;

  private View view2131230798;

  private View view2131230809;

  private View view2131230951;

  private View view2131230953;

  private View view2131232152;

  private View view2131230802;

  private View view2131230799;

  private View view2131230811;

  private View view2131230814;

  private View view2131230797;

  private View view2131230808;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must be somewhere
   * in the activity's content when this runs.
   */
  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source or the view has the wrong type,
   * and the description string names the field or method that needed it.
   */
  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    // Reused as a scratch slot for each clickable view, so the same View object can be stored on
    // the activity, kept in a field here and given a listener.
    View view;
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.act_searchnews_search, "field 'mEtSearch'", EditText.class);
    // Looked up as a plain View first and cast afterwards, because the uncast view is also needed
    // for the listener and for the unbind field.
    view = Utils.findRequiredView(source, R.id.act_searchnews_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.act_searchnews_delete, "field 'mIvDelete'", ImageView.class);
    view2131230806 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // run the re-enable step posted after the previous click, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked with the clicked view,
        // so the activity has to tell the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_searchnews_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.act_searchnews_cancel, "field 'tv_cancel'", TextView.class);
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_searchnews_image, "field 'iv_type' and method 'onViewClicked'");
    target.iv_type = Utils.castView(view, R.id.act_searchnews_image, "field 'iv_type'", ImageView.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.act_searchnews_history, "field 'll_history'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_compre = Utils.findRequiredViewAsType(source, R.id.act_search_compre, "field 'll_compre'", LinearLayout.class);
    target.compre_list = Utils.findRequiredViewAsType(source, R.id.act_search_compre_listview, "field 'compre_list'", ListView.class);
    target.iv_image_one = Utils.findRequiredViewAsType(source, R.id.act_searchnews_compre_image, "field 'iv_image_one'", ImageView.class);
    target.ll_zhong = Utils.findRequiredViewAsType(source, R.id.act_searchnews_suai_layout, "field 'll_zhong'", LinearLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.act_searchnews_price_iv_top, "field 'iv_top'", ImageView.class);
    target.iv_below = Utils.findRequiredViewAsType(source, R.id.act_searchnews_price_iv_below, "field 'iv_below'", ImageView.class);
    target.tv_CompreText = Utils.findRequiredViewAsType(source, R.id.act_searchnews_compre_text, "field 'tv_CompreText'", TextView.class);
    target.tv_ComprePrice = Utils.findRequiredViewAsType(source, R.id.act_searchnews_compre_price, "field 'tv_ComprePrice'", TextView.class);
    target.tv_CompreChu = Utils.findRequiredViewAsType(source, R.id.act_searchnews_compre_chu, "field 'tv_CompreChu'", TextView.class);
    target.tv_CompreNew = Utils.findRequiredViewAsType(source, R.id.act_searchnews_compre_new, "field 'tv_CompreNew'", TextView.class);
    // For a CheckBox, Android flips the checked state before the click listener runs, so isChecked
    // inside onViewClicked already shows the new state.
    view = Utils.findRequiredView(source, R.id.cart_checkbox_chu, "field 'mCheckboxChu' and method 'onViewClicked'");
    target.mCheckboxChu = Utils.castView(view, R.id.cart_checkbox_chu, "field 'mCheckboxChu'", CheckBox.class);
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_checkbox_new, "field 'mCheckboxNew' and method 'onViewClicked'");
    target.mCheckboxNew = Utils.castView(view, R.id.cart_checkbox_new, "field 'mCheckboxNew'", CheckBox.class);
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get only a listener and no activity field, so the activity can reach
    // them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.searchnews_back, "method 'onViewClicked'");
    view2131232152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_searchnews_compre_layout, "method 'onViewClicked'");
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_searchnews_chu_layout, "method 'onViewClicked'");
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_searchnews_new_layout, "method 'onViewClicked'");
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_searchnews_price_layout, "method 'onViewClicked'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_search_compre_view, "method 'onViewClicked'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_searchnews_history_delete, "method 'onViewClicked'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling this a second time throws IllegalStateException, because the first call has already
   * cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the check above instead of running
    // these steps again.
    this.target = null;

    // Drops the activity's references to its views, so they are not kept after the bindings are
    // cleared.
    target.mFlowLayout = null;
    target.mEtSearch = null;
    target.mIvDelete = null;
    target.tv_cancel = null;
    target.searchLayout = null;
    target.mRefreshView = null;
    target.iv_type = null;
    target.ll_history = null;
    target.mSmartRefreshLayout = null;
    target.ll_compre = null;
    target.compre_list = null;
    target.iv_image_one = null;
    target.ll_zhong = null;
    target.iv_top = null;
    target.iv_below = null;
    target.tv_CompreText = null;
    target.tv_ComprePrice = null;
    target.tv_CompreChu = null;
    target.tv_CompreNew = null;
    target.mCheckboxChu = null;
    target.mCheckboxNew = null;

    // The anonymous listeners capture the activity, so each one is removed here before its field
    // is cleared, leaving no view that still points back to the activity.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131232152.setOnClickListener(null);
    view2131232152 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
