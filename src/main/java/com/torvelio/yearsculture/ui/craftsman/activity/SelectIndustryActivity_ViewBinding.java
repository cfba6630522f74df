/*
 * Connects SelectIndustryActivity to its layout: the constructor looks up the counter text and the
 * chip layout by id, stores them in the activity's fields, and attaches a click listener on the
 * toggle row that calls onClick. unbind reverses this and may be called only once.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectIndustryActivity_ViewBinding implements Unbinder {
    private SelectIndustryActivity target;

    private View view2131231794;

    @UiThread
    public SelectIndustryActivity_ViewBinding(SelectIndustryActivity target) {
        // Without an explicit root view, the lookups search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectIndustryActivity_ViewBinding(final SelectIndustryActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field, if the id is missing or the view has another
        // type.
        target.mWork = Utils.findRequiredViewAsType(source, R.id.txt_select_work, "field 'mWork'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_book_now_send_flowers_target, "method 'onClick'");
        view2131231794 = view;
        // The debouncing listener ignores rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectIndustryActivity target = this.target;
        // target is nulled on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWork = null;
        target.mFlowLayout = null;

        // The listener is detached so the row no longer holds on to the activity.
        view2131231794.setOnClickListener(null);
        view2131231794 = null;
    }
}
