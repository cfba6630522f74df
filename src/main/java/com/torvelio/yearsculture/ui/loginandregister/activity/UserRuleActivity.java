/*
 * Shows a fixed web page in a ProgressWebView, with no presenter and no data request of its own.
 * The activity's lifecycle callbacks drive the WebView's pause, resume and destroy.
 */
package com.torvelio.yearsculture.ui.loginandregister.activity;

import android.webkit.WebSettings;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.ProgressWebView;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

public class UserRuleActivity extends BaseActivity {
    @BindView(R.id.details_webview)
    ProgressWebView webView;
    @Override
    public BasePresenter initPresenter() {
        // No presenter, because this screen fetches nothing itself.
        return null;
    }
    @Override
    public void initView() {
        setTitle("签到规则");

        // JavaScript is on so the page's scripts run, and single-column layout with overview mode
        // fits the page to the screen width.
        webView.getSettings().setJavaScriptEnabled(true);//与js交互
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webView.loadUrl("http://www.culture-app.example/mobile/#/sign");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers the field being cleared, as the binding's unbind does.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_user_agreement;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the superclass teardown runs.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
