/*
 * A WebView with helpers for common settings and a single listener. That listener receives page
 * start and finish, title, progress, error and link events from both the WebViewClient and the
 * WebChromeClient. setClient replaces any clients set earlier. After onDestroy the view must not
 * be used again.
 */
package com.yang.base.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 封装常用设置和回调的WebView
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 常规适配：内容按屏幕宽度显示
     */
    public void normalAdaptive() {
        WebSettings settings = getSettings();
        // Wide viewport plus overview mode lay the page out at its declared width and then zoom
        // out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Turns on localStorage and sessionStorage for pages that rely on them.
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    }

    public void setJsEnabled(boolean enabled) {
        getSettings().setJavaScriptEnabled(enabled);
    }

    /**
     * 支持缩放，不显示缩放按钮
     */
    public void setSupportZoom() {
        WebSettings settings = getSettings();
        settings.setSupportZoom(true);
        // Built-in zoom provides pinch zoom. Hiding the on-screen controls leaves gestures as the
        // only way to zoom.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    /**
     * 加载html内容
     *
     * @param baseUrl 基础地址
     * @param data    html
     */
    public void loadDataWithBaseURL(String baseUrl, String data) {
        // Fixes the MIME type to HTML and the encoding to UTF-8, so callers pass only the base URL
        // and the markup.
        loadDataWithBaseURL(baseUrl, data, "text/html", "utf-8", null);
    }

    /**
     * 页面加载回调转给listener
     */
    public void setClient(final OnClientListener listener) {
        // Both clients capture the listener and call it unconditionally in every callback, so it
        // must not be null.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                listener.onStart();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                listener.onFinished();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself. A tapped link
                // navigates only if the listener loads it.
                listener.shouldOverrideUrlLoading(view, url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                listener.onError(view, errorCode, description, failingUrl);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                listener.onTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                listener.onProgressChanged(newProgress);
            }
        });
    }

    /**
     * 销毁：停止加载、移出父布局后释放
     */
    public void onDestroy() {
        // Stops loading and detaches from the parent before destroy is called, because a WebView
        // must be out of the view hierarchy when it is destroyed.
        stopLoading();
        clearHistory();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    /**
     * One listener covers the callbacks of both clients. Its shouldOverrideUrlLoading is only a
     * notification, since the override always returns true.
     */
    public interface OnClientListener {
        void onStart();

        void onFinished();

        void onTitle(String title);

        void shouldOverrideUrlLoading(WebView view, String url);

        void onError(WebView view, int errorCode, String description, String failingUrl);

        void onProgressChanged(int newProgress);
    }
}
