/*
 * Binds ShoppingCartNewActivity's @BindView fields to views found by id, and routes clicks on
 * cart_checkbox and cart_reckoning to its onCilck, matching the ids in its @OnClick. unbind clears
 * those fields and both listeners, and it may run only once. The two clickable views are also kept
 * here, so unbind can detach their listeners after the activity's fields are nulled.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class ShoppingCartNewActivity_ViewBinding implements Unbinder {
  private ShoppingCartNewActivity target;

  private View view2131230968;

  private View view2131230950;

  @UiThread
  public ShoppingCartNewActivity_ViewBinding(ShoppingCartNewActivity target) {
    // When no other root is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartNewActivity_ViewBinding(final ShoppingCartNewActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", ListView.class);
    target.null_liner = Utils.findRequiredViewAsType(source, R.id.null_liner, "field 'null_liner'", LinearLayout.class);
    // cart_checkbox is both the mCheckBox field and a click source, so it is found once as a View,
    // cast for the field, and kept in view2131230950 for unbind.
    view = Utils.findRequiredView(source, R.id.cart_checkbox, "field 'mCheckBox' and method 'onCilck'");
    target.mCheckBox = Utils.castView(view, R.id.cart_checkbox, "field 'mCheckBox'", CheckBox.class);
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilck(p0);
      }
    });
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.cast_totals, "field 'mTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_reckoning, "field 'mTvNumber' and method 'onCilck'");
    target.mTvNumber = Utils.castView(view, R.id.cart_reckoning, "field 'mTvNumber'", TextView.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilck(p0);
      }
    });
    target.buy_bootom = Utils.findRequiredViewAsType(source, R.id.buy_bootom, "field 'buy_bootom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartNewActivity target = this.target;
    // this.target is nulled before the views are released, so a second call throws instead of
    // running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.null_liner = null;
    target.mCheckBox = null;
    target.mTotal = null;
    target.mTvNumber = null;
    target.buy_bootom = null;

    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
  }
}
