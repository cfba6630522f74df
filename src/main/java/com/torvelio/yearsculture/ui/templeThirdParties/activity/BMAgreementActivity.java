/*
 * Shows a web page in a ProgressWebView and picks both the screen title and the page from the
 * single id string passed to show. initView reads the id and sets the title, and requestData loads
 * the matching page with the stored key appended. The lifecycle overrides forward pause, resume
 * and destroy to the web view.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.ProgressWebView;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

public class BMAgreementActivity extends BaseActivity {
    @BindView(R.id.details_webview)
    ProgressWebView webView;
    private String type;
    /**
     * Extra key written by show and read back in initView.
     */
    public static final String ID = "ID";

    public static void show(Context context, String id) {
        Intent intent = new Intent(context, BMAgreementActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // type stays unset when the intent has no extras; requestData compares the same field.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString(ID);
        }
        if (type.equals("1")) {
            setTitle("审核入驻");
        } else if (type.equals("3")) {
            setTitle("认证");
        } else {
            setTitle("帮助中心");
        }
    }

    @Override
    public void requestData() {
        // Uses the same three-way split as initView: "1", "3" and any other value each load a
        // different page, with the stored key appended as the key query parameter.
        if (type.equals("1")) {
            webView.loadUrl("http://www.portal.example/bianmin/app.php?m=App&c=Member&a=info&id=308" + "&key=" + SPConfig.isKey());
        } else if (type.equals("3")) {
            webView.loadUrl("http://www.portal.example/bianmin/app.php?m=App&c=Member&a=info&id=310" + "&key=" + SPConfig.isKey());
        } else {
            webView.loadUrl("http://www.portal.example/bianmin/app.php?m=App&c=Member&a=info&id=309" + "&key=" + SPConfig.isKey());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bmagreement;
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

    /**
     * The web view is destroyed before super.onDestroy runs, and only when the binding is still
     * present.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
