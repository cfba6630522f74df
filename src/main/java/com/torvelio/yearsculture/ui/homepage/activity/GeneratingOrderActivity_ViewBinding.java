/*
 * Binds the views of GeneratingOrderActivity's layout into its fields and clears them again,
 * following ButterKnife's Unbinder contract. Construction looks up twelve ids in a source view and
 * assigns each typed result to the matching activity field. unbind later nulls the same twelve
 * fields. The binding holds the target between those two calls, so unbind may run only once per
 * construction.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.ListViewScroll;

public class GeneratingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the binding has already been
   * released.
   */
  private GeneratingOrderActivity target;

  @UiThread
  public GeneratingOrderActivity_ViewBinding(GeneratingOrderActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneratingOrderActivity_ViewBinding(GeneratingOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception carrying the quoted field description when the id
    // is absent or the view is not of the given class. A layout change therefore fails here rather
    // than leaving a null field to fail later.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.act_generation_listview, "field 'mListview'", ListViewScroll.class);
    target.ll_address_one = Utils.findRequiredViewAsType(source, R.id.act_generation_address_one, "field 'll_address_one'", LinearLayout.class);
    target.ll_address_two = Utils.findRequiredViewAsType(source, R.id.act_generation_address_two, "field 'll_address_two'", LinearLayout.class);
    target.ll_select_address = Utils.findRequiredViewAsType(source, R.id.gerenra_ting_selset_adress, "field 'll_select_address'", LinearLayout.class);
    target.tv_confrim = Utils.findRequiredViewAsType(source, R.id.act_generation_confirm, "field 'tv_confrim'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.gerenra_ting_name, "field 'tv_name'", TextView.class);
    target.tv_moblie = Utils.findRequiredViewAsType(source, R.id.gerenra_ting_mobile, "field 'tv_moblie'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.gerenra_ting_address, "field 'tv_address'", TextView.class);
    // et_nian is bound as a TextView, so the view in the layout may be a TextView or any subclass
    // of it.
    target.et_nian = Utils.findRequiredViewAsType(source, R.id.cart_nian, "field 'et_nian'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.act_generation_money, "field 'tv_money'", TextView.class);
    target.null_layout = Utils.findRequiredViewAsType(source, R.id.empty_null_layout, "field 'null_layout'", LinearLayout.class);
    target.mMoneyContent = Utils.findRequiredViewAsType(source, R.id.txt_money_content, "field 'mMoneyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneratingOrderActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above trips on any
    // later call.
    this.target = null;

    target.mListview = null;
    target.ll_address_one = null;
    target.ll_address_two = null;
    target.ll_select_address = null;
    target.tv_confrim = null;
    target.tv_name = null;
    target.tv_moblie = null;
    target.tv_address = null;
    target.et_nian = null;
    target.tv_money = null;
    target.null_layout = null;
    target.mMoneyContent = null;
  }
}
