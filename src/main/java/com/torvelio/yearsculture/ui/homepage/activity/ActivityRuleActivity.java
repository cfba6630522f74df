/*
 * Shows a rules page with a fixed title by loading one fixed URL into a ProgressWebView, and
 * passes the activity's pause, resume and destroy events on to that view.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.webkit.WebSettings;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.ProgressWebView;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

public class ActivityRuleActivity extends BaseActivity {


    final String url = "http://www.shop.example/mobile/index.php?act=document&op=turntable_rule&code=turntable";

    @BindView(R.id.details_webview)
    ProgressWebView webView;

  
    @Override
    public BasePresenter initPresenter() {
        // No presenter: the page makes no requests beyond the web load.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    public void initView() {
        setStatusBarDarkFont(false);
        setTitleBar("活动规则");

            // 启用js
            webView.getSettings().setJavaScriptEnabled(true);

            WebSettings settings = webView.getSettings();
            // SINGLE_COLUMN together with overview mode fits the loaded page to the screen width.
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
            settings.setLoadWithOverviewMode(true);

            webView.loadUrl(url);


    }

    /**
     * Left empty because the only content is the URL loaded in initView.
     */
    @Override
    public void requestData() {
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
        // The web view is destroyed before super.onDestroy, while the activity is still alive.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
