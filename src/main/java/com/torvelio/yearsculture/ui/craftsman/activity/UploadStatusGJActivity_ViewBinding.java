/*
 * Binds UploadStatusGJActivity's views and click handling from a root view and releases them
 * again. The constructor looks up each required view, assigns it to the activity's package-visible
 * fields, and attaches a listener to the confirm and back views that forwards to onViewClicked. It
 * keeps those two views so unbind can detach their listeners and null every field. unbind may be
 * called only once.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class UploadStatusGJActivity_ViewBinding implements Unbinder {
  private UploadStatusGJActivity target;

  /**
   * Holds the confirm button only so that unbind can remove its listener.
   */
  private View view2131231433;

  private View view2131231427;

  @UiThread
  public UploadStatusGJActivity_ViewBinding(UploadStatusGJActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadStatusGJActivity_ViewBinding(final UploadStatusGJActivity target, View source) {
    this.target = target;

    View view;
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.home_type_title, "field 'tv_Title'", TextView.class);
    target.iv_Image = Utils.findRequiredViewAsType(source, R.id.home_type_image, "field 'iv_Image'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.home_type_name, "field 'tv_Name'", TextView.class);
    target.tv_Content = Utils.findRequiredViewAsType(source, R.id.home_type_content, "field 'tv_Content'", TextView.class);
    // One lookup serves both the bt_confirm field and the click binding. The description string is
    // what the error names if the view is missing.
    view = Utils.findRequiredView(source, R.id.home_type_confirm, "field 'bt_confirm' and method 'onViewClicked'");
    target.bt_confirm = Utils.castView(view, R.id.home_type_confirm, "field 'bt_confirm'", Button.class);
    view2131231433 = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field. It is looked up only to attach the shared handler.
    view = Utils.findRequiredView(source, R.id.home_signin_back, "method 'onViewClicked'");
    view2131231427 = view;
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
    UploadStatusGJActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Title = null;
    target.iv_Image = null;
    target.tv_Name = null;
    target.tv_Content = null;
    target.bt_confirm = null;

    view2131231433.setOnClickListener(null);
    view2131231433 = null;
    view2131231427.setOnClickListener(null);
    view2131231427 = null;
  }
}
