/*
 * Butter Knife view binding for HomeLoveReleaseActivity. The constructor finds the comment
 * EditText under the decor view or a given root and assigns it to et_home_love. unbind() sets it
 * back to null.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class HomeLoveReleaseActivity_ViewBinding implements Unbinder {
  private HomeLoveReleaseActivity target;

  @UiThread
  public HomeLoveReleaseActivity_ViewBinding(HomeLoveReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeLoveReleaseActivity_ViewBinding(HomeLoveReleaseActivity target, View source) {
    this.target = target;

    target.et_home_love = Utils.findRequiredViewAsType(source, R.id.home_love_releast_edittext, "field 'et_home_love'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLoveReleaseActivity target = this.target;
    // A second unbind() throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_home_love = null;
  }
}
