/*
 * Connects JobHuntingFragment to its layout. It looks up fourteen views by id, including text and
 * image labels, a RecyclerView, three ListViews and the coordinator, app bar and header layouts.
 * It stores them in the fragment's fields. Three clickable layouts (industry, the view under
 * act_search_compre_view, and distance) each get a listener that ignores rapid repeat taps and
 * calls the same onClick(View). The fragment therefore has to tell these three views apart by the
 * view it is given. unbind clears every field, detaches the three listeners, and throws if called
 * a second time.
 */
package com.torvelio.yearsculture.ui.craftsman.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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

public class JobHuntingFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the binding as released.
     */
    private JobHuntingFragment target;

    /**
     * One saved view per click listener, so unbind can detach each one.
     */
    private View view2131231325;
    private View view2131230797;
    private View view2131231322;

    @UiThread
    public JobHuntingFragment_ViewBinding(final JobHuntingFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the layout lacks the id or the view is not of the given
        // class, naming the field in the message.
        target.mIndustryTxt = Utils.findRequiredViewAsType(source, R.id.frag_job_hun_industry_txt, "field 'mIndustryTxt'", TextView.class);
        target.mDistanceTxt = Utils.findRequiredViewAsType(source, R.id.frag_job_hun_distance_txt, "field 'mDistanceTxt'", TextView.class);
        target.mIndustryImg = Utils.findRequiredViewAsType(source, R.id.frag_job_hun_industry_img, "field 'mIndustryImg'", ImageView.class);
        target.mDistanceImg = Utils.findRequiredViewAsType(source, R.id.frag_job_hun_distance_img, "field 'mDistanceImg'", ImageView.class);
        // The field named mRefreshView is bound to a RecyclerView with the id mRefreshView.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
        target.mCompre = Utils.findRequiredViewAsType(source, R.id.act_search_compre, "field 'mCompre'", LinearLayout.class);
        target.mLeftListView = Utils.findRequiredViewAsType(source, R.id.left_list_view, "field 'mLeftListView'", ListView.class);
        target.mRightListView = Utils.findRequiredViewAsType(source, R.id.right_list_view, "field 'mRightListView'", ListView.class);
        target.compre_list = Utils.findRequiredViewAsType(source, R.id.act_search_compre_listview, "field 'compre_list'", ListView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", CoordinatorLayout.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'mHeader'", LinearLayout.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'mContent'", LinearLayout.class);
        target.mSelectHeader = Utils.findRequiredViewAsType(source, R.id.lay_select_header, "field 'mSelectHeader'", LinearLayout.class);
        // Only the listener is bound here; the industry layout itself is not stored in any
        // fragment field.
        view = Utils.findRequiredView(source, R.id.frag_job_hun_industry_lay, "method 'onClick'");
        view2131231325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This listener and the other two all call the same onClick, so adding a clickable view
        // also means handling its id there.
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
        JobHuntingFragment target = this.target;
        // A second unbind throws instead of doing the clean-up twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so code that runs after unbind must not
        // touch them.
        target.mIndustryTxt = null;
        target.mDistanceTxt = null;
        target.mIndustryImg = null;
        target.mDistanceImg = null;
        target.mRefreshView = null;
        target.mCompre = null;
        target.mLeftListView = null;
        target.mRightListView = null;
        target.compre_list = null;
        target.mAppBarLayout = null;
        target.mMainContent = null;
        target.mHeader = null;
        target.mContent = null;
        target.mSelectHeader = null;

        // Each listener is removed before its saved view is dropped, so no view keeps calling into
        // the fragment.
        view2131231325.setOnClickListener(null);
        view2131231325 = null;
        view2131230797.setOnClickListener(null);
        view2131230797 = null;
        view2131231322.setOnClickListener(null);
        view2131231322 = null;
    }
}
