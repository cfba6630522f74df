/*
 * Connects the six view fields of ApplyForAfterSalesActivity to their views and clears them on
 * unbind. Several fields differ from their ids: tv_reson is bound to tv_value, tv_money to
 * shentui_money and tv_tui_money to shentui_money_tui. Renaming one of these ids in the layout
 * therefore needs the matching change here.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.photopicker.widgets.PhotoPickerView;

public class ApplyForAfterSalesActivity_ViewBinding implements Unbinder {
  private ApplyForAfterSalesActivity target;

  @UiThread
  public ApplyForAfterSalesActivity_ViewBinding(ApplyForAfterSalesActivity target) {
    // Uses the window decor view as the root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForAfterSalesActivity_ViewBinding(ApplyForAfterSalesActivity target, View source) {
    this.target = target;

    target.after_sales_et_why = Utils.findRequiredViewAsType(source, R.id.after_sales_et_why, "field 'after_sales_et_why'", EditText.class);
    target.after_sales_btn_submit = Utils.findRequiredViewAsType(source, R.id.after_sales_btn_submit, "field 'after_sales_btn_submit'", Button.class);
    target.tv_reson = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_reson'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.shentui_money, "field 'tv_money'", TextView.class);
    target.tv_tui_money = Utils.findRequiredViewAsType(source, R.id.shentui_money_tui, "field 'tv_tui_money'", TextView.class);
    // The view must be a PhotoPickerView, or the typed lookup fails.
    target.mPhotoPickerView = Utils.findRequiredViewAsType(source, R.id.mPhotoPickerView, "field 'mPhotoPickerView'", PhotoPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForAfterSalesActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.after_sales_et_why = null;
    target.after_sales_btn_submit = null;
    target.tv_reson = null;
    target.tv_money = null;
    target.tv_tui_money = null;
    target.mPhotoPickerView = null;
  }
}
