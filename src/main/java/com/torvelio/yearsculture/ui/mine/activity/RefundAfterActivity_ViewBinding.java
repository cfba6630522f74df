/*
 * Connects the activity's layout RecyclerView to its mRefreshView field and disconnects it again.
 * The one-argument constructor searches the window's decor view. unbind nulls the field and throws
 * if it is called twice.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class RefundAfterActivity_ViewBinding implements Unbinder {
    private RefundAfterActivity target;
    
    @UiThread
    public RefundAfterActivity_ViewBinding(RefundAfterActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public RefundAfterActivity_ViewBinding(RefundAfterActivity target, View source) {
        this.target = target;
        // Throws if the id is missing from the source view or the view found is not a
        // RecyclerView.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        RefundAfterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field, so a second unbind call fails the null check above.
        this.target = null;
        target.mRefreshView = null;
    }
}
