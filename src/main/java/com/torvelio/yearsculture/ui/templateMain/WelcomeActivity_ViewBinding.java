/*
 * Binds the two views of a WelcomeActivity to its fields and releases them again. A constructor
 * looks each view up by id under a root view and stores it on the target, and unbind nulls those
 * fields.
 */
package com.torvelio.yearsculture.ui.templateMain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

import pl.droidsonroids.gif.GifImageView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With only the activity given, the search root is the window's decor view, so the ids can sit
    // anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", GifImageView.class);
    target.mBgView = Utils.findRequiredView(source, R.id.bg_view, "field 'mBgView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds it null and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mBgView = null;
  }
}
