/*
 * Fills the fragment's thirteen view fields from the given root by id and sets them all back to
 * null in unbind. The ids cover the form inputs and agreement views, the two panels, and the
 * status panel's image, texts and button.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class HomeCooperationOneFragment_ViewBinding implements Unbinder {
  private HomeCooperationOneFragment target;

  @UiThread
  public HomeCooperationOneFragment_ViewBinding(HomeCooperationOneFragment target, View source) {
    // Keeping the fragment lets unbind find its fields; the field also serves as the "still bound"
    // flag.
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the layout or the view has
    // a different class. Layout and field types must therefore agree; for example,
    // home_cooper_one_confirm and home_type_confirm must both be Buttons.
    target.tv_Province = Utils.findRequiredViewAsType(source, R.id.home_cooper_one_province, "field 'tv_Province'", TextView.class);
    target.et_Name = Utils.findRequiredViewAsType(source, R.id.home_cooper_one_name, "field 'et_Name'", EditText.class);
    target.et_Phone = Utils.findRequiredViewAsType(source, R.id.home_cooper_one_phone, "field 'et_Phone'", EditText.class);
    target.et_Remarks = Utils.findRequiredViewAsType(source, R.id.home_cooper_one_remarks, "field 'et_Remarks'", EditText.class);
    target.tv_Confirm = Utils.findRequiredViewAsType(source, R.id.home_cooper_one_confirm, "field 'tv_Confirm'", Button.class);
    target.tv_Checkbox = Utils.findRequiredViewAsType(source, R.id.home_cooper_one_checkbox, "field 'tv_Checkbox'", CheckBox.class);
    target.tv_Agreement = Utils.findRequiredViewAsType(source, R.id.home_cooper_one_agreement, "field 'tv_Agreement'", TextView.class);
    // The two panels the fragment toggles between form and status; the status panel's own views
    // follow.
    target.apply_data = Utils.findRequiredViewAsType(source, R.id.liner_apply_data, "field 'apply_data'", LinearLayout.class);
    target.apply_statu = Utils.findRequiredViewAsType(source, R.id.liner_apply_statu, "field 'apply_statu'", LinearLayout.class);
    target.iv_Image = Utils.findRequiredViewAsType(source, R.id.home_type_image, "field 'iv_Image'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.home_type_name, "field 'tv_Name'", TextView.class);
    target.tv_Content = Utils.findRequiredViewAsType(source, R.id.home_type_content, "field 'tv_Content'", TextView.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.home_type_confirm, "field 'bt_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCooperationOneFragment target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fields are null, so fragment code that runs after unbind must not touch
    // them.
    target.tv_Province = null;
    target.et_Name = null;
    target.et_Phone = null;
    target.et_Remarks = null;
    target.tv_Confirm = null;
    target.tv_Checkbox = null;
    target.tv_Agreement = null;
    target.apply_data = null;
    target.apply_statu = null;
    target.iv_Image = null;
    target.tv_Name = null;
    target.tv_Content = null;
    target.bt_confirm = null;
  }
}
