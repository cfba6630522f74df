/*
 * Binds a FootprintActivity's views from a root view and wires three clickable layouts to its
 * onClick handler. The constructor looks up ten views by id, stores them in the activity's fields
 * and keeps references to the three clickable views. unbind reverses this by clearing the fields
 * and detaching the listeners. The binding can be unbound only once.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class FootprintActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second unbind call.
   */
  private FootprintActivity target;

  /**
   * Held only so that unbind can remove the click listener it set.
   */
  private View view2131231325;

  private View view2131230797;

  private View view2131231322;

  @UiThread
  public FootprintActivity_ViewBinding(FootprintActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootprintActivity_ViewBinding(final FootprintActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
    target.mIndustryTxt = Utils.findRequiredViewAsType(source, R.id.frag_job_hun_industry_txt, "field 'mIndustryTxt'", TextView.class);
    target.mPositionTxt = Utils.findRequiredViewAsType(source, R.id.frag_job_hun_position_txt, "field 'mPositionTxt'", TextView.class);
    target.mDistanceTxt = Utils.findRequiredViewAsType(source, R.id.frag_job_hun_distance_txt, "field 'mDistanceTxt'", TextView.class);
    target.mIndustryImg = Utils.findRequiredViewAsType(source, R.id.frag_job_hun_industry_img, "field 'mIndustryImg'", ImageView.class);
    target.mDistanceImg = Utils.findRequiredViewAsType(source, R.id.frag_job_hun_distance_img, "field 'mDistanceImg'", ImageView.class);
    target.mLeftListView = Utils.findRequiredViewAsType(source, R.id.left_list_view, "field 'mLeftListView'", ListView.class);
    target.mRightListView = Utils.findRequiredViewAsType(source, R.id.right_list_view, "field 'mRightListView'", ListView.class);
    target.mCompre = Utils.findRequiredViewAsType(source, R.id.act_search_compre, "field 'mCompre'", LinearLayout.class);
    target.compre_list = Utils.findRequiredViewAsType(source, R.id.act_search_compre_listview, "field 'compre_list'", ListView.class);
    // All three clickable layouts call the same target.onClick, which must tell them apart by the
    // clicked view. DebouncingOnClickListener drops a quick repeat click.
    view = Utils.findRequiredView(source, R.id.frag_job_hun_industry_lay, "method 'onClick'");
    view2131231325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_search_compre_view, "method 'onClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_job_hun_distance_lay, "method 'onClick'");
    view2131231322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FootprintActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mIndustryTxt = null;
    target.mPositionTxt = null;
    target.mDistanceTxt = null;
    target.mIndustryImg = null;
    target.mDistanceImg = null;
    target.mLeftListView = null;
    target.mRightListView = null;
    target.mCompre = null;
    target.compre_list = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231322.setOnClickListener(null);
    view2131231322 = null;
  }
}
