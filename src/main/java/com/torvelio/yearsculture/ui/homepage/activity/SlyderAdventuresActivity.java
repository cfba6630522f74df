/*
 * Hosts a web prize wheel in a progress WebView, with a title bar button that leads to the rules
 * page. The page loads with the stored key and can close the activity through a JavaScript bridge.
 * Lifecycle callbacks pause, resume and tear down the WebView together with the activity.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.ProgressWebView;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.mvp.BasePresenter;

/**
 * 大转盘：网页抽奖，右上角“活动规则”打开 ActivityRuleActivity
 */
public class SlyderAdventuresActivity extends BaseActivity {
    @BindView(R.id.details_webview)
    ProgressWebView webView;

    public static void show(Context context) {
        context.startActivity(new Intent(context, SlyderAdventuresActivity.class));
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_details_webview;
    }

    @Override
    public void initView() {
        setTitleBar("大转盘");
        TextView rule = findViewById(R.id.title_bar_right_tv);
        // The right-hand title view may be absent from the layout, so the rules button is only set
        // up when it exists.
        if (rule != null) {
            rule.setVisibility(View.VISIBLE);
            rule.setText("活动规则");
            rule.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    gotoActivity(ActivityRuleActivity.class);
                }
            });
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // Exposes this activity to page scripts under the name "android", so the page can call
        // android.setMessage() to leave; this relies on JavaScript being enabled above.
        webView.addJavascriptInterface(this, "android");
        // A plain WebViewClient keeps links opening inside this WebView instead of an external
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // The value of SPConfig.isKey() is appended as the key parameter without encoding.
        webView.loadUrl("http://www.shop.example/mobile/index.php?act=turntable&op=index&key=" + SPConfig.isKey());
    }

    @Override
    public void requestData() {
    }

    /**
     * 网页调用：关闭页面
     */
    @JavascriptInterface
    public void setMessage() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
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
    protected void onDestroy() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
