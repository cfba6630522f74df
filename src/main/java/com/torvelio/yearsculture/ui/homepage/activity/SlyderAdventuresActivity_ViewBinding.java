/*
 * Binds SlyderAdventuresActivity's web view field by id, and clears that field once on unbind.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.ProgressWebView;

public class SlyderAdventuresActivity_ViewBinding implements Unbinder {
    private SlyderAdventuresActivity target;

    @UiThread
    public SlyderAdventuresActivity_ViewBinding(SlyderAdventuresActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SlyderAdventuresActivity_ViewBinding(SlyderAdventuresActivity target, View source) {
        this.target = target;

        // Fails if details_webview is missing or is not a ProgressWebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.details_webview, "field 'webView'", ProgressWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SlyderAdventuresActivity target = this.target;
        // A repeated unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
