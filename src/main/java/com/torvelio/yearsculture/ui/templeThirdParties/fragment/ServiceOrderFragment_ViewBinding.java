// Generated code from Butter Knife. Do not modify!  (written by hand in the same form: no processor runs)
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.torvelio.yearsculture.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ServiceOrderFragment_ViewBinding implements Unbinder {
  private ServiceOrderFragment target;

  /**
   * Runs on the UI thread. It looks up three views in source by id and stores them in the
   * fragment's fields. findRequiredViewAsType throws IllegalStateException, naming the field, when
   * an id is absent or the view has another type.
   */
  @UiThread
  public ServiceOrderFragment_ViewBinding(ServiceOrderFragment target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.home_signin_back, "field 'iv_back'", ImageView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tabsNow, "field 'mTablayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
  }

  /**
   * Clears the target first, so a second call throws. It then nulls the three view fields so the
   * fragment keeps no views after unbinding. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mTablayout = null;
    target.mPager = null;
  }
}
