/*
 * Connects the card ListViewScroll and the confirm Button of SelectBankCarBMActivity to its layout
 * and clears them on unbind. The one-argument constructor searches the window's decor view. A
 * missing id or a wrong view type makes findRequiredViewAsType fail during binding.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.ListViewScroll;

public class SelectBankCarBMActivity_ViewBinding implements Unbinder {
  private SelectBankCarBMActivity target;

  @UiThread
  public SelectBankCarBMActivity_ViewBinding(SelectBankCarBMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankCarBMActivity_ViewBinding(SelectBankCarBMActivity target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.select_bank_listview, "field 'mListview'", ListViewScroll.class);
    target.bt_confrim = Utils.findRequiredViewAsType(source, R.id.select_bank_btn, "field 'bt_confrim'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankCarBMActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.bt_confrim = null;
  }
}
