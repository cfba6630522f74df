/*
 * Finds each bound view of MineMySettingActivity under a root view, stores it in the activity's
 * fields, and routes four of them to the activity's onClick. For every clickable view it also
 * keeps its own reference so that unbind can remove the listener. unbind reverses the work: it
 * nulls the activity's fields, detaches the listeners and forgets the target. It must be built
 * after the layout is inflated and unbound at most once.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class MineMySettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private MineMySettingActivity target;

  /**
   * Holds the login-password row only so unbind can remove its click listener; the other three
   * view fields serve the same purpose for their rows.
   */
  private View view2131232044;

  private View view2131232043;

  private View view2131231924;

  private View view2131231925;

  @UiThread
  public MineMySettingActivity_ViewBinding(MineMySettingActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    // Utils.findRequiredView throws when an id is missing from the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMySettingActivity_ViewBinding(final MineMySettingActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up first and cast afterwards because the uncast view is also kept for
    // listener removal. The quoted description appears in the error if the lookup fails.
    view = Utils.findRequiredView(source, R.id.profile_ll_login_password_manage, "field 'profile_ll_login_password_manage' and method 'onClick'");
    target.profile_ll_login_password_manage = Utils.castView(view, R.id.profile_ll_login_password_manage, "field 'profile_ll_login_password_manage'", LinearLayout.class);
    view2131232044 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the first one's frame
    // has been handled. It then passes the clicked view to onClick, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Label views are bound without listeners; the activity only reads and writes their text.
    target.profile_tv_login_password_have = Utils.findRequiredViewAsType(source, R.id.profile_tv_login_password_have, "field 'profile_tv_login_password_have'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_ll_apay_password_manage, "field 'profile_ll_apay_password_manage' and method 'onClick'");
    target.profile_ll_apay_password_manage = Utils.castView(view, R.id.profile_ll_apay_password_manage, "field 'profile_ll_apay_password_manage'", LinearLayout.class);
    view2131232043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.profile_tv_apay_password_have = Utils.findRequiredViewAsType(source, R.id.profile_tv_apay_password_have, "field 'profile_tv_apay_password_have'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_setting_ll_abouts, "field 'mine_setting_ll_abouts' and method 'onClick'");
    target.mine_setting_ll_abouts = Utils.castView(view, R.id.mine_setting_ll_abouts, "field 'mine_setting_ll_abouts'", LinearLayout.class);
    view2131231924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The version row is bound but gets no listener here, so tapping it triggers nothing through
    // this binding.
    target.profile_ll_version_update = Utils.findRequiredViewAsType(source, R.id.profile_ll_version_update, "field 'profile_ll_version_update'", LinearLayout.class);
    target.mine_setting_tv_version_number = Utils.findRequiredViewAsType(source, R.id.mine_setting_tv_version_number, "field 'mine_setting_tv_version_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_setting_tv_login_out, "field 'mine_setting_tv_login_out' and method 'onClick'");
    target.mine_setting_tv_login_out = Utils.castView(view, R.id.mine_setting_tv_login_out, "field 'mine_setting_tv_login_out'", TextView.class);
    view2131231925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_error_layout = Utils.findRequiredViewAsType(source, R.id.empty_error_btn_layout, "field 'll_error_layout'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.empty_error_btn, "field 'tv_error'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMySettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.profile_ll_login_password_manage = null;
    target.profile_tv_login_password_have = null;
    target.profile_ll_apay_password_manage = null;
    target.profile_tv_apay_password_have = null;
    target.mine_setting_ll_abouts = null;
    target.profile_ll_version_update = null;
    target.mine_setting_tv_version_number = null;
    target.mine_setting_tv_login_out = null;
    target.ll_error_layout = null;
    target.tv_error = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    view2131232044.setOnClickListener(null);
    view2131232044 = null;
    view2131232043.setOnClickListener(null);
    view2131232043 = null;
    view2131231924.setOnClickListener(null);
    view2131231924 = null;
    view2131231925.setOnClickListener(null);
    view2131231925 = null;
  }
}
