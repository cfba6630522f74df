/*
 * Connects ForgetPasswordActivity's annotated fields and reset button to views in its layout, and
 * later disconnects them. The constructor finds each view by id and stores it in the matching
 * target field. It then attaches a debouncing listener that forwards clicks to target.onClick.
 * unbind clears those fields and removes the listener. It may run only once: a second call throws
 * IllegalStateException.
 */
package com.torvelio.yearsculture.ui.loginandregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131231319;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.registerTvYzm = Utils.findRequiredViewAsType(source, R.id.forget_tv_getCode, "field 'registerTvYzm'", TextView.class);
    target.loginEdPhone = Utils.findRequiredViewAsType(source, R.id.login_ed_phone, "field 'loginEdPhone'", EditText.class);
    target.forgetCodeEd = Utils.findRequiredViewAsType(source, R.id.forget_code_ed, "field 'forgetCodeEd'", EditText.class);
    target.forgetEdPassword = Utils.findRequiredViewAsType(source, R.id.forget_ed_password, "field 'forgetEdPassword'", EditText.class);
    target.forgetEdRepassword = Utils.findRequiredViewAsType(source, R.id.forget_ed_repassword, "field 'forgetEdRepassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_psd_btn, "method 'onClick'");
    // The button is kept so that unbind can remove its listener.
    view2131231319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the null check
    // above.
    this.target = null;

    target.registerTvYzm = null;
    target.loginEdPhone = null;
    target.forgetCodeEd = null;
    target.forgetEdPassword = null;
    target.forgetEdRepassword = null;

    view2131231319.setOnClickListener(null);
    view2131231319 = null;
  }
}
