/*
 * Connects the detail activity's seven view fields to views by id and clears them on unbind. The
 * one-argument constructor uses the activity window's decor view as the root, so the content view
 * must already be set; the two-argument form searches whatever root it is given. Each lookup
 * requires a view of the stated type and names the field in its error. unbind nulls the stored
 * target before clearing every bound field, so a second call throws IllegalStateException.
 */
package com.torvelio.yearsculture.ui.nationalmuseum.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.ScrollListView;

public class NationalMuseumDetailsActivity_ViewBinding implements Unbinder {
  private NationalMuseumDetailsActivity target;

  @UiThread
  public NationalMuseumDetailsActivity_ViewBinding(NationalMuseumDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NationalMuseumDetailsActivity_ViewBinding(NationalMuseumDetailsActivity target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.national_museum_details_list, "field 'mListview'", ScrollListView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_shortdetail, "field 'contentTv'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.withdrawal_text, "field 'tv_text'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.national_museum_details_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.national_museum_details_title, "field 'tv_title'", TextView.class);
    target.ll_tese_kayout = Utils.findRequiredViewAsType(source, R.id.national_museum_details_tese, "field 'll_tese_kayout'", LinearLayout.class);
    target.iv_te_image = Utils.findRequiredViewAsType(source, R.id.national_museum_details_image_ss, "field 'iv_te_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NationalMuseumDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.contentTv = null;
    target.tv_text = null;
    target.iv_image = null;
    target.tv_title = null;
    target.ll_tese_kayout = null;
    target.iv_te_image = null;
  }
}
