/*
 * Wires a ShoppingCartActivity to its layout. The constructor looks up each required view by id,
 * stores it in the matching activity field, and attaches click listeners that forward to the
 * activity's onCilck. unbind reverses this, and it can run only once and only after construction.
 * The four clickable views are also kept in this object's own fields, so unbind can still reach
 * them to detach their listeners after the activity's fields are cleared.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private ShoppingCartActivity target;

  /**
   * This and the three fields below each hold one clickable view (cart_reckoning,
   * shopp_cart_celar, cart_checkbox_layout, frg_three_guang) so unbind can detach its listener.
   */
  private View view2131230968;

  private View view2131232175;

  private View view2131230952;

  private View view2131231358;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // With only the activity given, the window's decor view is the root searched, so any id in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source or the view has another type;
    // the quoted text names the field or method in that error.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", ListView.class);
    target.null_mRefreshView = Utils.findRequiredViewAsType(source, R.id.null_mRefreshView, "field 'null_mRefreshView'", ListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.shopp_cart_scroll, "field 'scrollView'", ScrollView.class);
    target.null_liner = Utils.findRequiredViewAsType(source, R.id.null_liner, "field 'null_liner'", LinearLayout.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cart_checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.cast_totals, "field 'mTotal'", TextView.class);
    // cart_reckoning both fills mTvNumber and gets a click handler, so it is fetched once as a
    // plain View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.cart_reckoning, "field 'mTvNumber' and method 'onCilck'");
    target.mTvNumber = Utils.castView(view, R.id.cart_reckoning, "field 'mTvNumber'", TextView.class);
    view2131230968 = view;
    // DebouncingOnClickListener filters rapid repeated clicks; every wired view calls the same
    // onCilck with itself as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilck(p0);
      }
    });
    target.buy_bootom = Utils.findRequiredViewAsType(source, R.id.buy_bootom, "field 'buy_bootom'", LinearLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.shopp_cart_number, "field 'tv_number'", TextView.class);
    target.celar_layout = Utils.findRequiredViewAsType(source, R.id.shopp_cart_celar_layout, "field 'celar_layout'", LinearLayout.class);
    // cart_checkbox_layout, shopp_cart_celar and frg_three_guang are bound only for clicks; no
    // activity field receives them.
    view = Utils.findRequiredView(source, R.id.cart_checkbox_layout, "method 'onCilck'");
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopp_cart_celar, "method 'onCilck'");
    view2131232175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_three_guang, "method 'onCilck'");
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilck(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // this.target is cleared before any other work, so a second unbind call fails here instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.null_mRefreshView = null;
    target.scrollView = null;
    target.null_liner = null;
    target.mCheckBox = null;
    target.mTotal = null;
    target.mTvNumber = null;
    target.buy_bootom = null;
    target.tv_number = null;
    target.celar_layout = null;

    // The anonymous listeners capture the activity as target and would keep it reachable through
    // these views, so they are detached as well.
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131232175.setOnClickListener(null);
    view2131232175 = null;
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
  }
}
