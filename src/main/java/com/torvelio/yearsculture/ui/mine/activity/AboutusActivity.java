/*
 * Shows the about_us document in a web view. requestData asks the presenter for it, and
 * getAboutusinfoSucc passes the returned doc_content to StringUtil.getWebview for rendering.
 * Errors either send the user through the forced-logout flow or show a toast. The web view is
 * paused, resumed and destroyed along with the activity.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.bean.AboutusBean;
import com.torvelio.yearsculture.ui.mine.contract.AboutusConTract;
import com.torvelio.yearsculture.ui.mine.presenter.AboutusPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.ProgressWebView;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutusActivity extends BaseActivity<AboutusConTract.Presenter> implements AboutusConTract.View {
    @BindView(R.id.details_webview)
    ProgressWebView webView;

    @Override
    public AboutusPresenter initPresenter() {
        return new AboutusPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_details_webview;
    }

    @Override
    public void initView() {
        setTitleBar("关于我们");
    }

    @Override
    public void requestData() {
        // The key selects which document the presenter fetches.
        getPresenter().getAboutusinfo("about_us");
    }

    @Override
    public void getAboutusinfoSucc(AboutusBean bean) {
        StringUtil.getWebview(bean.getDoc_content(), webView);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Matched as exact text: only the message saying the account is logged in on another
        // device calls LoginDownlineUtil.downline, and any other message is just shown.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null checks cover the case where binding did not fill webView.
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
        // The web view is destroyed before the activity's own teardown in super.onDestroy.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
