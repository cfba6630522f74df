/*
 * Connects the feedback activity's text box and submit button to its fields, and routes the
 * button's clicks into its onClick method. The button view is kept in a field so that unbind can
 * detach the listener. unbind clears everything and throws if it is called a second time.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

/**
 * 意见反馈
 */

public class MineFeedbackActivity_ViewBinding implements Unbinder {
    private MineFeedbackActivity target;

    private View view2131231867;

    @UiThread
    public MineFeedbackActivity_ViewBinding(MineFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineFeedbackActivity_ViewBinding(final MineFeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.feed_back_et = Utils.findRequiredViewAsType(source, R.id.feed_back_et, "field 'feed_back_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mine_feedback_tv_tj, "field 'mine_feedback_tv_tj' and method 'onClick'");
        target. mine_feedback_tv_tj = Utils.castView(view, R.id.mine_feedback_tv_tj, "field 'mine_feedback_tv_tj'", TextView.class);
        view2131231867 = view;
        // ButterKnife's debouncing listener ignores a click that follows too closely on an earlier
        // one, then passes the view on so that onClick can switch on its id.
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
        MineFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feed_back_et = null;
        target. mine_feedback_tv_tj =null;

        // Removing the listener stops a late click from calling into an activity whose view fields
        // are already null.
        view2131231867.setOnClickListener(null);
        view2131231867 = null;
    }
}
