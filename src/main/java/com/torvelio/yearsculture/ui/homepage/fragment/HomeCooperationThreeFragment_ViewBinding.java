/*
 * Puts the views of a HomeCooperationThreeFragment layout into that fragment's fields and later
 * clears them. The constructor looks up each view by id under the given root and stores it, typed,
 * in the matching fragment field. unbind nulls the same set of fields and drops the fragment
 * reference. Construction and unbind pair one to one, so a second unbind on the same object
 * throws.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class HomeCooperationThreeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private HomeCooperationThreeFragment target;

  @UiThread
  public HomeCooperationThreeFragment_ViewBinding(HomeCooperationThreeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is not found under
    // source or the view is not of the given class. A layout lacking any of these ids therefore
    // cannot be bound at all.
    target.et_Name = Utils.findRequiredViewAsType(source, R.id.home_cooper_three_name, "field 'et_Name'", EditText.class);
    target.et_Phone = Utils.findRequiredViewAsType(source, R.id.home_cooper_three_phone, "field 'et_Phone'", EditText.class);
    target.idcard_number = Utils.findRequiredViewAsType(source, R.id.home_cooper_three_idcard_number, "field 'idcard_number'", EditText.class);
    target.tv_Confirm = Utils.findRequiredViewAsType(source, R.id.home_cooper_three_confirm, "field 'tv_Confirm'", Button.class);

    target.apply_data = Utils.findRequiredViewAsType(source, R.id.liner_apply_data, "field 'apply_data'", LinearLayout.class);
    target.apply_statu = Utils.findRequiredViewAsType(source, R.id.liner_apply_statu, "field 'apply_statu'", LinearLayout.class);

    target.iv_Image = Utils.findRequiredViewAsType(source, R.id.home_type_image, "field 'iv_Image'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.home_type_name, "field 'tv_Name'", TextView.class);
    target.tv_Content = Utils.findRequiredViewAsType(source, R.id.home_type_content, "field 'tv_Content'", TextView.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.home_type_confirm, "field 'bt_confirm'", Button.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mAddress'", TextView.class);
    target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy lets the field be cleared before the views are released, so any later
    // call hits the null check and throws.
    HomeCooperationThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field means the fragment no longer holds these views once unbind returns.
    target.et_Name = null;
    target.et_Phone = null;
    target.idcard_number = null;
    target.tv_Confirm = null;

    target.apply_data = null;
    target.apply_statu = null;

    target.iv_Image = null;
    target.tv_Name = null;
    target.tv_Content = null;
    target.bt_confirm = null;
    target.mAddress = null;
    target.mEditAddress = null;
  }
}
