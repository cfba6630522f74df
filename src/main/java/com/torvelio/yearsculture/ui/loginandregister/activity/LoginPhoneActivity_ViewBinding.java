/*
 * Assigns the four view fields of LoginPhoneActivity by looking up their ids under a source view,
 * and unbind sets them back to null. The one-argument constructor uses the activity window's decor
 * view as the source. findRequiredViewAsType throws if an id is missing or its view is of the
 * wrong type.
 */
package com.torvelio.yearsculture.ui.loginandregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target, View source) {
    this.target = target;

    target.et_phone = Utils.findRequiredViewAsType(source, R.id.login_phone_ed_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.login_phone_et_yzm, "field 'et_code'", EditText.class);
    target.registerTvYzm = Utils.findRequiredViewAsType(source, R.id.login_phoner_tv_getCode, "field 'registerTvYzm'", TextView.class);
    target.bt_confrim = Utils.findRequiredViewAsType(source, R.id.login_phone_confrim, "field 'bt_confrim'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // Unbinding is allowed only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.registerTvYzm = null;
    target.bt_confrim = null;
  }
}
