/*
 * Binds HomeGameActivity's webView field to the view with id details_webview, and clears the field
 * again on unbind.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.ProgressWebView;

public class HomeGameActivity_ViewBinding implements Unbinder {
    private HomeGameActivity target;

    @UiThread
    public HomeGameActivity_ViewBinding(HomeGameActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeGameActivity_ViewBinding(HomeGameActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a ProgressWebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.details_webview, "field 'webView'", ProgressWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGameActivity target = this.target;
        // A second unbind throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
