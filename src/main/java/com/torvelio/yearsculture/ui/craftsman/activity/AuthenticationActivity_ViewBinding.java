/*
 * Butter Knife binding for AuthenticationActivity: construction finds the SegmentView with id
 * segment, by default under the window's decor view, and assigns it to mSegment; unbind clears
 * that field and the target, and a second unbind throws.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.SegmentView;

public class AuthenticationActivity_ViewBinding implements Unbinder {
    private AuthenticationActivity target;

    @UiThread
    public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a SegmentView; the string is the
        // description used in that error.
        target.mSegment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'mSegment'", SegmentView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSegment = null;
    }
}
