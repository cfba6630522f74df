/*
 * Wires ApplyEnterBellWorkerActivity's views once its layout is set. It looks up the SegmentView
 * into mSegment and sends taps on the left icon to onLeftClick through a debouncing listener.
 * unbind later detaches both, so the views no longer reach the activity.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.SegmentView;

public class ApplyEnterBellWorkerActivity_ViewBinding implements Unbinder {

    private ApplyEnterBellWorkerActivity target;

    private View view2131231706;

    @UiThread
    public ApplyEnterBellWorkerActivity_ViewBinding(ApplyEnterBellWorkerActivity target) {
        // With no root given, the window's decor view is used, so lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyEnterBellWorkerActivity_ViewBinding(final ApplyEnterBellWorkerActivity target, View source) {
        this.target = target;

        View view;
        target.mSegment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'mSegment'", SegmentView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onLeftClick'");
        view2131231706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyEnterBellWorkerActivity target = this.target;
        // A second call to unbind fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSegment = null;

        view2131231706.setOnClickListener(null);
        view2131231706 = null;
    }
}
