/*
 * Connects MineMyYearCoinActivity to its views. The constructor looks up the year-coin list and
 * the balance text view by resource ID under the given root and stores them on the activity's
 * fields, and unbind clears them again. The one-argument form uses the window's decor view as the
 * root, so the activity's content view must already be set.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.ListViewScroll;

public class MineMyYearCoinActivity_ViewBinding implements Unbinder {
  private MineMyYearCoinActivity target;

  @UiThread
  public MineMyYearCoinActivity_ViewBinding(MineMyYearCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMyYearCoinActivity_ViewBinding(MineMyYearCoinActivity target, View source) {
    this.target = target;

    target.mine_my_yearcoin_list = Utils.findRequiredViewAsType(source, R.id.mine_my_yearcoin_list, "field 'mine_my_yearcoin_list'", ListViewScroll.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.balance_tv_yue, "field 'tv_balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMyYearCoinActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_my_yearcoin_list = null;
    target.tv_balance = null;
  }
}
