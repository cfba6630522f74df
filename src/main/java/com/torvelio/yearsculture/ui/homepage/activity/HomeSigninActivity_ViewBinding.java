/*
 * Looks up the sign-in screen's views by id and assigns them to the activity's bound fields, and
 * unbind sets those fields back to null. No click listeners are set here, since the activity
 * attaches its own in initView.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gelitenight.waveview.library.WaveView;
import com.hzw.zwcalendar.ZWSignCalendarView;
import com.torvelio.yearsculture.R;

public class HomeSigninActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private HomeSigninActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public HomeSigninActivity_ViewBinding(HomeSigninActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view is not the expected type, and the
   * description names the field that needed it.
   */
  @UiThread
  public HomeSigninActivity_ViewBinding(HomeSigninActivity target, View source) {
    this.target = target;

    target.signCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'signCalendarView'", ZWSignCalendarView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.home_signin_time, "field 'tv_time'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.home_signin_back, "field 'tv_back'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.home_signin_right, "field 'tv_right'", TextView.class);
    target.tv_signin = Utils.findRequiredViewAsType(source, R.id.home_signin_signin, "field 'tv_signin'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.home_signin_money, "field 'tv_money'", TextView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'waveView'", WaveView.class);
    target.waveView_two = Utils.findRequiredViewAsType(source, R.id.wave_two, "field 'waveView_two'", WaveView.class);
  }

  /**
   * Clears target first, then the view fields, so a repeated call fails at the check.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeSigninActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signCalendarView = null;
    target.tv_time = null;
    target.tv_back = null;
    target.tv_right = null;
    target.tv_signin = null;
    target.tv_money = null;
    target.waveView = null;
    target.waveView_two = null;
  }
}
