/*
 * Finds CeshiActivity's two buttons and its WebView by id and assigns them to its fields, and
 * unbind sets them back to null and drops the target. The one-argument constructor uses the
 * window's decor view as the root, so it needs the layout to be set already.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class CeshiActivity_ViewBinding implements Unbinder {
    private CeshiActivity target;

    @UiThread
    public CeshiActivity_ViewBinding(CeshiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CeshiActivity_ViewBinding(CeshiActivity target, View source) {
        this.target = target;

        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
        // The view with id btn2 is stored in the field named but2.
        target.but2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'but2'", Button.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CeshiActivity target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn1 = null;
        target.but2 = null;
        target.wv = null;
    }
}
