/*
 * Wires LoginActivity's annotated fields and click handler: the constructor finds each required
 * view under the given root, assigns the two input fields and three text views, and routes clicks
 * on five views to target.onClick through DebouncingOnClickListener. The clickable views are kept
 * so unbind can detach their listeners and null the activity's fields; unbind works once, and a
 * second call throws IllegalStateException.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View tvLoginView;
  private View weixinLoginTvView;
  private View qqLoginTvView;
  private View tvWjmmView;
  private View tvZcView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given type; the description string goes
    // into that error.
    target.loginEdPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEdPhone'", EditText.class);
    target.loginEdPwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'loginEdPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'tv_confrim' and method 'onClick'");
    target.tv_confrim = Utils.castView(view, R.id.login_tv_login, "field 'tv_confrim'", TextView.class);
    tvLoginView = view;
    // Debouncing drops rapid repeat clicks across the bound views before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weixin_login_tv, "field 'tv_wexin' and method 'onClick'");
    target.tv_wexin = Utils.castView(view, R.id.login_weixin_login_tv, "field 'tv_wexin'", TextView.class);
    weixinLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq_login_tv, "field 'tv_qq' and method 'onClick'");
    target.tv_qq = Utils.castView(view, R.id.login_qq_login_tv, "field 'tv_qq'", TextView.class);
    qqLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are bound only for the click method, with no activity field.
    view = Utils.findRequiredView(source, R.id.login_tv_wjmm, "method 'onClick'");
    tvWjmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_zc, "method 'onClick'");
    tvZcView = view;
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
    LoginActivity target = this.target;
    // target doubles as the guard against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEdPhone = null;
    target.loginEdPwd = null;
    target.tv_confrim = null;
    target.tv_wexin = null;
    target.tv_qq = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    weixinLoginTvView.setOnClickListener(null);
    weixinLoginTvView = null;
    qqLoginTvView.setOnClickListener(null);
    qqLoginTvView = null;
    tvWjmmView.setOnClickListener(null);
    tvWjmmView = null;
    tvZcView.setOnClickListener(null);
    tvZcView = null;
  }
}
