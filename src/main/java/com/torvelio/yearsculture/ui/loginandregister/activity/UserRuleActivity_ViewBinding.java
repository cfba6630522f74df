/*
 * Binds the activity's webView field to the details_webview view and clears it again on unbind,
 * and binding runs on the UI thread.
 */
package com.torvelio.yearsculture.ui.loginandregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.ProgressWebView;

public class UserRuleActivity_ViewBinding implements Unbinder {
    private UserRuleActivity target;

    @UiThread
    public UserRuleActivity_ViewBinding(UserRuleActivity target) {
        // With no explicit root, view lookups run against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserRuleActivity_ViewBinding(UserRuleActivity target, View source) {
        this.target = target;

        // Fails if the view is missing from the layout or is not a ProgressWebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.details_webview, "field 'webView'", ProgressWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRuleActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
