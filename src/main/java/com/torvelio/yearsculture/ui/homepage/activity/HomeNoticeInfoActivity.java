/*
 * Shows article rich text handed over by the launching screen inside a WebView. It loads nothing
 * itself, so requestData stays empty and no presenter is created.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

/**
 * 公告/菜谱详情：HomeNoticeActivity 把文章内容（富文本）放在 "id" 里传过来
 */
public class HomeNoticeInfoActivity extends BaseActivity {
    @BindView(R.id.details_webview)
    WebView webView;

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
        setTitleBar("详情");
        String content = getIntent().getStringExtra("id");
        // A missing extra becomes an empty string, so StringUtil.getWebview never receives null
        // and the page just renders blank.
        StringUtil.getWebview(content == null ? "" : content, webView);
    }

    @Override
    public void requestData() {
    }
}
