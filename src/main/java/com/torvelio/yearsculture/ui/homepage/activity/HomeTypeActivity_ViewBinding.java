/*
 * Wires HomeTypeActivity to its layout. It copies four display views and the confirm button into
 * the activity's fields and routes clicks on the confirm and back views to onViewClicked through
 * debouncing listeners. It keeps its own references to those two clickable views so that unbind
 * can detach their listeners after clearing the fields.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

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

public class HomeTypeActivity_ViewBinding implements Unbinder {

  private HomeTypeActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View homeTypeConfirmView;

  /**
   * The back view is not a field on the activity, so this is the only reference to it.
   */
  private View homeSigninBackView;

  @UiThread
  public HomeTypeActivity_ViewBinding(HomeTypeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public HomeTypeActivity_ViewBinding(final HomeTypeActivity target, View source) {
    this.target = target;

    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.home_type_title, "field 'tv_Title'", TextView.class);
    target.iv_Image = Utils.findRequiredViewAsType(source, R.id.home_type_image, "field 'iv_Image'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.home_type_name, "field 'tv_Name'", TextView.class);
    target.tv_Content = Utils.findRequiredViewAsType(source, R.id.home_type_content, "field 'tv_Content'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. The description names both, so a
    // missing view reports every binding that needs it.
    view = Utils.findRequiredView(source, R.id.home_type_confirm, "field 'bt_confirm' and method 'onViewClicked'");
    target.bt_confirm = Utils.castView(view, R.id.home_type_confirm, "field 'bt_confirm'", Button.class);
    homeTypeConfirmView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound for clicks only and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.home_signin_back, "method 'onViewClicked'");
    homeSigninBackView = view;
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
    HomeTypeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Title = null;
    target.iv_Image = null;
    target.tv_Name = null;
    target.tv_Content = null;
    target.bt_confirm = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    homeTypeConfirmView.setOnClickListener(null);
    homeTypeConfirmView = null;
    homeSigninBackView.setOnClickListener(null);
    homeSigninBackView = null;
  }
}
