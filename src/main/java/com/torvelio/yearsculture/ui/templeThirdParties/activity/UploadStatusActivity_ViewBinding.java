/*
 * Binds UploadStatusActivity's views to its fields with Butter Knife and sends two clicks to one
 * handler. The constructor looks up four text and image views and a button, and throws at once if
 * any required id is absent from the layout. It wraps both clickable views in debouncing listeners
 * that call target.onViewClicked with the clicked view. It keeps the target and those two views so
 * that unbind can null the activity's fields and detach the listeners, and unbind may succeed only
 * once per binding.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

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

public class UploadStatusActivity_ViewBinding implements Unbinder {
  private UploadStatusActivity target;

  private View view2131231433;

  private View view2131231427;

  @UiThread
  public UploadStatusActivity_ViewBinding(UploadStatusActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadStatusActivity_ViewBinding(final UploadStatusActivity target, View source) {
    this.target = target;

    View view;
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.home_type_title, "field 'tv_Title'", TextView.class);
    target.iv_Image = Utils.findRequiredViewAsType(source, R.id.home_type_image, "field 'iv_Image'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.home_type_name, "field 'tv_Name'", TextView.class);
    target.tv_Content = Utils.findRequiredViewAsType(source, R.id.home_type_content, "field 'tv_Content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_type_confirm, "field 'bt_confirm' and method 'onViewClicked'");
    target.bt_confirm = Utils.castView(view, R.id.home_type_confirm, "field 'bt_confirm'", Button.class);
    // Kept so that unbind can remove this listener; the same view also backs bt_confirm.
    view2131231433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only clicked and never stored on the activity, so onViewClicked must tell its
    // two sources apart by the view passed in.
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
    UploadStatusActivity target = this.target;
    // A second call throws here, before any field is touched.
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
