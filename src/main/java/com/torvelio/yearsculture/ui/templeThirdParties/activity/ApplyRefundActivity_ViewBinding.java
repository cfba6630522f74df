/*
 * Connects ApplyRefundActivity to its inflated layout. It looks up the reason text, the remarks
 * field and the price text by id and stores them in the activity's fields. It also attaches
 * debounced click listeners that forward taps to onRefundClick and onSubmitClick. unbind reverses
 * all of this once, clearing the fields and detaching the listeners.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
    private ApplyRefundActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners afterwards.
     */
    private View view7f08017a;
    private View view7f0800ab;

    @UiThread
    public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_refund_reason, "field 'mRefundReason' and method 'onRefundClick'");
        target.mRefundReason = Utils.castView(view, R.id.tv_refund_reason, "field 'mRefundReason'", TextView.class);
        view7f08017a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefundClick();
            }
        });
        target.mRemarks = Utils.findRequiredViewAsType(source, R.id.edit_round_remarks, "field 'mRemarks'", EditText.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_apply_round_submit, "method 'onSubmitClick'");
        view7f0800ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyRefundActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of clearing the
        // bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefundReason = null;
        target.mRemarks = null;
        target.mPrice = null;

        view7f08017a.setOnClickListener(null);
        view7f08017a = null;
        view7f0800ab.setOnClickListener(null);
        view7f0800ab = null;
    }
}
