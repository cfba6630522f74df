/*
 * Binds MineBackApayPassWordActivity's five view fields by id and sends clicks on the code view
 * and the confirm view to its onViewClicked, which switches on the view id. It keeps both
 * clickable views so unbind can detach their listeners as well as null the fields.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class MineBackApayPassWordActivity_ViewBinding implements Unbinder {
  private MineBackApayPassWordActivity target;

  private View payTvCodeView;

  private View payTvConfrimView;

  @UiThread
  public MineBackApayPassWordActivity_ViewBinding(MineBackApayPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBackApayPassWordActivity_ViewBinding(final MineBackApayPassWordActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_Phone = Utils.findRequiredViewAsType(source, R.id.act_pay_et_phone, "field 'et_Phone'", EditText.class);
    target.et_Code = Utils.findRequiredViewAsType(source, R.id.act_pay_et_code, "field 'et_Code'", EditText.class);
    // The code view is both a field and a click source, so it is found once and then cast, and the
    // error text names both uses.
    view = Utils.findRequiredView(source, R.id.act_pay_tv_code, "field 'tv_Code' and method 'onViewClicked'");
    target.tv_Code = Utils.castView(view, R.id.act_pay_tv_code, "field 'tv_Code'", TextView.class);
    payTvCodeView = view;
    // DebouncingOnClickListener suppresses a click landing right after another, so a fast double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_ShePassword = Utils.findRequiredViewAsType(source, R.id.act_pay_et_she_password, "field 'et_ShePassword'", EditText.class);
    target.et_QuePassword = Utils.findRequiredViewAsType(source, R.id.act_pay_et_que_password, "field 'et_QuePassword'", EditText.class);
    // The confirm view has no field; it is kept only so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.act_pay_tv_confrim, "method 'onViewClicked'");
    payTvConfrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBackApayPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_Phone = null;
    target.et_Code = null;
    target.tv_Code = null;
    target.et_ShePassword = null;
    target.et_QuePassword = null;

    // Clearing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    payTvCodeView.setOnClickListener(null);
    payTvCodeView = null;
    payTvConfrimView.setOnClickListener(null);
    payTvConfrimView = null;
  }
}
