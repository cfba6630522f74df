/*
 * Links the six view fields of TraditionalFestivalsInfoOneActivity to views found by id, either
 * under the activity window's decor view or under a supplied root, and releases them again in
 * unbind.
 */
package com.torvelio.yearsculture.ui.culturalheritage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.ScrollListView;

public class TraditionalFestivalsInfoOneActivity_ViewBinding implements Unbinder {
  private TraditionalFestivalsInfoOneActivity target;

  @UiThread
  public TraditionalFestivalsInfoOneActivity_ViewBinding(
      TraditionalFestivalsInfoOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraditionalFestivalsInfoOneActivity_ViewBinding(TraditionalFestivalsInfoOneActivity target,
      View source) {
    this.target = target;

    // Each lookup checks both that the view exists and its type, and throws with the field name in
    // the message. The list must be the custom ScrollListView, not a plain ListView.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.festive_one_listview, "field 'mListview'", ScrollListView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.festive_one_title, "field 'tv_title'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.festive_one_tese, "field 'll_layout'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.festive_one_webview, "field 'webView'", WebView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.festive_one_image, "field 'iv_image'", ImageView.class);
    // This id sits outside the festive_one group, so the same layout must also contain
    // home_cuitu_info_image.
    target.iv_game = Utils.findRequiredViewAsType(source, R.id.home_cuitu_info_image, "field 'iv_game'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraditionalFestivalsInfoOneActivity target = this.target;
    // Because target is cleared before the fields are nulled, any second unbind throws instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are all null and must not be used.
    target.mListview = null;
    target.tv_title = null;
    target.ll_layout = null;
    target.webView = null;
    target.iv_image = null;
    target.iv_game = null;
  }
}
