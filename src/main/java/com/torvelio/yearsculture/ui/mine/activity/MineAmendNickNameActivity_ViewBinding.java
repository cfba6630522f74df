/*
 * Connects MineAmendNickNameActivity's two annotated view fields to views found by id, and unbind
 * releases them; a required lookup throws with the field's name if the view is missing or of
 * another type.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class MineAmendNickNameActivity_ViewBinding implements Unbinder {
  private MineAmendNickNameActivity target;

  @UiThread
  public MineAmendNickNameActivity_ViewBinding(MineAmendNickNameActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAmendNickNameActivity_ViewBinding(MineAmendNickNameActivity target, View source) {
    this.target = target;

    target.et_Nickname = Utils.findRequiredViewAsType(source, R.id.amendnickname_et_nickname, "field 'et_Nickname'", EditText.class);
    target.tv_comfrin = Utils.findRequiredViewAsType(source, R.id.updata_nickname_tv_bc, "field 'tv_comfrin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAmendNickNameActivity target = this.target;
    // The target is dropped on the first unbind, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_Nickname = null;
    target.tv_comfrin = null;
  }
}
