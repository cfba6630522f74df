/*
 * Wires RecruitFragment's layout views into its fields and routes three clickable areas to the
 * fragment's onClick, which receives the clicked view so it can tell them apart. The constructor
 * throws if a required view is missing or is not of the expected type. unbind clears the target,
 * every bound field and each listener, and a second call throws IllegalStateException.
 */
package com.torvelio.yearsculture.ui.craftsman.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class RecruitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private RecruitFragment target;

  /**
   * References to the three clickable views, held only so unbind can remove their listeners.
   */
  private View view2131231325;

  private View view2131230797;

  private View view2131231322;

  @UiThread
  public RecruitFragment_ViewBinding(final RecruitFragment target, View source) {
    this.target = target;

    View view;
    // mRefreshView is bound as a RecyclerView and the list fields as ListView; if the layout
    // declares a different type, this lookup throws.
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmit'", Button.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
    target.mLeftListView = Utils.findRequiredViewAsType(source, R.id.left_list_view, "field 'mLeftListView'", ListView.class);
    target.mRightListView = Utils.findRequiredViewAsType(source, R.id.right_list_view, "field 'mRightListView'", ListView.class);
    target.compre_list = Utils.findRequiredViewAsType(source, R.id.act_search_compre_listview, "field 'compre_list'", ListView.class);
    target.mCompre = Utils.findRequiredViewAsType(source, R.id.act_search_compre, "field 'mCompre'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIndustryTxt = Utils.findRequiredViewAsType(source, R.id.frag_job_hun_industry_txt, "field 'mIndustryTxt'", TextView.class);
    target.mDistanceTxt = Utils.findRequiredViewAsType(source, R.id.frag_job_hun_distance_txt, "field 'mDistanceTxt'", TextView.class);
    target.mIndustryImg = Utils.findRequiredViewAsType(source, R.id.frag_job_hun_industry_img, "field 'mIndustryImg'", ImageView.class);
    target.mDistanceImg = Utils.findRequiredViewAsType(source, R.id.frag_job_hun_distance_img, "field 'mDistanceImg'", ImageView.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", CoordinatorLayout.class);
    target.mLayRecruit = Utils.findRequiredViewAsType(source, R.id.lay_recruit, "field 'mLayRecruit'", LinearLayout.class);
    target.mLayContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'mLayContent'", LinearLayout.class);
    // The industry area, the act_search_compre_view area and the distance area all share one
    // handler, so onClick must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.frag_job_hun_industry_lay, "method 'onClick'");
    view2131231325 = view;
    // The debouncing listener lets through only the first of several clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_search_compre_view, "method 'onClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_job_hun_distance_lay, "method 'onClick'");
    view2131231322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes the check above fail on any later call.
    this.target = null;

    target.mSubmit = null;
    target.mRefreshView = null;
    target.mLeftListView = null;
    target.mRightListView = null;
    target.compre_list = null;
    target.mCompre = null;
    target.mAppBarLayout = null;
    target.mIndustryTxt = null;
    target.mDistanceTxt = null;
    target.mIndustryImg = null;
    target.mDistanceImg = null;
    target.mMainContent = null;
    target.mLayRecruit = null;
    target.mLayContent = null;

    // Detaching the listeners removes the views' references to the fragment, and nulling the
    // fields lets the views themselves be released.
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231322.setOnClickListener(null);
    view2131231322 = null;
  }
}
