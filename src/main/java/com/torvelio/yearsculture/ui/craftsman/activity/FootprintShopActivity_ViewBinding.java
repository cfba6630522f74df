/*
 * Connects a FootprintShopActivity to its view tree. The constructor looks up ten required views
 * by id and stores them in the activity's fields. It then attaches debounced click listeners to
 * three layout views, and all three forward to the activity's single onClick(View). unbind()
 * reverses this by nulling the activity's view fields and detaching the three listeners, and it
 * may be called only once. Construction must happen after the activity's layout exists, because
 * every lookup requires its view to be present.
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

public class FootprintShopActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), so a null value here is how a second unbind()
   * is detected.
   */
  private FootprintShopActivity target;

  /**
   * This and the two View fields below hold the three clicked views, so that unbind() can remove
   * the listeners the constructor attached to them.
   */
  private View view2131297617;

  private View view2131296347;

  private View view2131297607;

  @UiThread
  public FootprintShopActivity_ViewBinding(FootprintShopActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootprintShopActivity_ViewBinding(final FootprintShopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view is not of the given class. A layout change therefore fails at bind time rather than as
    // a later null.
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
    // The three clickable layouts share one handler, and the activity tells them apart by the id
    // of the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.frag_job_hun_industry_lay, "method 'onClick'");
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_search_compre_view, "method 'onClick'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_job_hun_distance_lay, "method 'onClick'");
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FootprintShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any repeated call fails the check above.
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

    // Removing each listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep.
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
  }
}
