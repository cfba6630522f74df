/*
 * Connects WebViewActivity to its web view. The constructor finds the CustomWebView by id under a
 * root view and stores it in the activity's webView field, and unbind sets that field back to
 * null.
 */
package com.torvelio.yearsculture.ui.templateUse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.CustomWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // The decor view is the search root, so the id must be in the activity's layout or the
        // lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.act_webview_cwv, "field 'webView'", CustomWebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // Only the first unbind takes effect, and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
