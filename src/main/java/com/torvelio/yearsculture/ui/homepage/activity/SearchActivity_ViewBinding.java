/*
 * Connects SearchActivity's annotated fields to views found by id and routes taps on four views to
 * onViewClicked. The constructor does all lookups and attaches the listeners. unbind later nulls
 * those fields and detaches the listeners, and it may be called only once.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private SearchActivity target;

    /**
     * Each clickable view is kept so that unbind can remove its listener; these fields are not
     * read anywhere else.
     */
    private View view2131232152;
    private View view2131230798;
    private View view2131230806;
    private View view2131230809;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // The activity's decor view is the root that every id below is searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
         // findRequiredViewAsType fails if the id is not in the layout or has the wrong type; the
         // quoted text names the field in that error.
         target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id. id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.act_searchnews_search, "field 'mEtSearch'", EditText.class);
        // The view is looked up first and cast afterwards because it serves both as a field and as
        // a click target.
        view = Utils.findRequiredView(source, R.id.act_searchnews_delete, "field 'mIvDelete' and method 'onViewClicked'");
         target.mIvDelete = Utils.castView(view, R.id.act_searchnews_delete, "field 'mIvDelete'", ImageView.class);
        view2131230806 = view;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_searchnews_cancel, "field 'tv_cancel' and method 'onViewClicked'");
         target.tv_cancel = Utils.castView(view, R.id.act_searchnews_cancel, "field 'tv_cancel'", TextView.class);
        view2131230798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.act_searchnews_image, "field 'iv_type' and method 'onViewClicked'");
         target.iv_type = Utils.castView(view, R.id.act_searchnews_image, "field 'iv_type'", ImageView.class);
        view2131230809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_history = Utils.findRequiredViewAsType(source, R.id.act_searchnews_history, "field 'll_history'", LinearLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // The back button gets only a click handler and has no activity field.
        view = Utils.findRequiredView(source, R.id.searchnews_back, "method 'onViewClicked'");
        view2131232152 = view;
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
        SearchActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Views are cleared before the listeners are removed; the local target keeps the activity
        // reachable during this method.
        target.mFlowLayout = null;
        target.mEtSearch = null;
        target.mIvDelete = null;
        target.tv_cancel = null;
        target.searchLayout = null;
        target.mRefreshView = null;
        target.iv_type = null;
        target.ll_history = null;
        target.mSmartRefreshLayout = null;

        // Removing each listener drops the view's reference back to the activity through the
        // anonymous class.
        view2131230806.setOnClickListener(null);
        view2131230806 = null;
        view2131230798.setOnClickListener(null);
        view2131230798 = null;
        view2131230809.setOnClickListener(null);
        view2131230809 = null;
        view2131232152.setOnClickListener(null);
        view2131232152 = null;
    }
}
