/*
 * Binds RefundReasonActivity's reason input to the edit_refuse_reason view and clears it in
 * unbind. By default it searches the window's decor view, and a second unbind call throws.
 */
package com.torvelio.yearsculture.ui.shopOrder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class RefundReasonActivity_ViewBinding implements Unbinder {
    private RefundReasonActivity target;

    @UiThread
    public RefundReasonActivity_ViewBinding(RefundReasonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundReasonActivity_ViewBinding(RefundReasonActivity target, View source) {
        this.target = target;

        // Fails with an error naming mRefuseReason when the id is missing or the view is not an
        // EditText.
        target.mRefuseReason = Utils.findRequiredViewAsType(source, R.id.edit_refuse_reason, "field 'mRefuseReason'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundReasonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefuseReason = null;
    }
}
