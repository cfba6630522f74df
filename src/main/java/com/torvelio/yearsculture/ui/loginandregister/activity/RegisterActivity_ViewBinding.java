/*
 * Binds seven view fields of RegisterActivity and connects three clickable views to its onClick
 * through DebouncingOnClickListener, which ignores rapid repeated clicks. The constructor keeps
 * those three views in fields so unbind can remove their listeners. unbind then nulls every field
 * it set. Lookups throw if a required id is missing or its view has the wrong type.
 */
package com.torvelio.yearsculture.ui.loginandregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These three fields hold the clickable views only so unbind can detach their listeners.
   */
  private View view2131232097;
  private View view2131231370;
  private View view2131231828;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registerTvYzm = Utils.findRequiredViewAsType(source, R.id.register_tv_getCode, "field 'registerTvYzm'", TextView.class);
    target.registerEdPhone = Utils.findRequiredViewAsType(source, R.id.register_ed_phone, "field 'registerEdPhone'", EditText.class);
    target.register_et_yzm = Utils.findRequiredViewAsType(source, R.id.register_et_yzm, "field 'register_et_yzm'", EditText.class);
    target.registerEdPassword = Utils.findRequiredViewAsType(source, R.id.register_ed_password, "field 'registerEdPassword'", EditText.class);
    target.registerEdRepassword = Utils.findRequiredViewAsType(source, R.id.register_ed_repassword, "field 'registerEdRepassword'", EditText.class);
    target.et_yaoqin = Utils.findRequiredViewAsType(source, R.id.register_ed_yaoqinh, "field 'et_yaoqin'", EditText.class);
    target.register_ck_uA = Utils.findRequiredViewAsType(source, R.id.register_check_xy, "field 'register_ck_uA'", CheckBox.class);
    // The "method 'onClick'" text is used only to describe the lookup if the view is missing.
    view = Utils.findRequiredView(source, R.id.register_tv_xyb, "method 'onClick'");
    view2131232097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_login_tv, "method 'onClick'");
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_userAgreement_tv, "method 'onClick'");
    view2131231828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Unbinding twice throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerTvYzm = null;
    target.registerEdPhone = null;
    target.register_et_yzm = null;
    target.registerEdPassword = null;
    target.registerEdRepassword = null;
    target.et_yaoqin = null;
    target.register_ck_uA = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the unbound activity.
    view2131232097.setOnClickListener(null);
    view2131232097 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131231828.setOnClickListener(null);
    view2131231828 = null;
  }
}
