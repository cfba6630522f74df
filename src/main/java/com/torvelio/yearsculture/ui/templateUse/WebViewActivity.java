/*
 * Shows a fixed HTML snippet of paragraphs, images and a link in a CustomWebView. initView builds
 * the snippet, wraps it in a full page with mobile meta tags and CSS, and loads it. It then
 * installs a client that copies page titles into the title bar and opens clicked links in the same
 * view. The lifecycle methods pass resume, pause and destroy on to the web view, and the back key
 * steps back through its history before leaving the activity.
 */
package com.torvelio.yearsculture.ui.templateUse;

import android.view.KeyEvent;
import android.webkit.WebView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.html.HtmlUtil;
import com.yang.base.widgets.CustomWebView;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.act_webview_cwv)
    CustomWebView webView;

    @Override
    public void initView() {
        setTitleBar("WebView");

        // The body is built by concatenation, and each img tag sets its own width and height,
        // which the CSS below caps at the page width with auto height.
        String htmlContent = "";
        htmlContent += "<p>加载Html页面的一小段内容,加载Html页面的一小段内容,加载Html页面的一小段内容,加载Html页面的一小段内容</p>";
        htmlContent += "<img src='https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1517369461076&di=c0cc71b3dcc0b2be6f1ca92762660144&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2F1%2F568f85bab2313.jpg' alt='' width='100' height='100' />";
        htmlContent += "<p>加载Html页面的一小段内容,加载Html页面的一小段内容,加载Html页面的一小段内容,加载Html页面的一小段内容</p>";
        htmlContent += "<img src='https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1517369461076&di=837d33ad658aaeb393c35b8dc6883c7a&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2Ff%2F57bc1c33b780f.jpg' alt='' width='200' height='200' />";
        htmlContent += "<img src='https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1517369461075&di=086d9af5e70b9a64990624e61be9d114&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2F0%2F575e779a544f7.jpg' alt='' width='300' height='300' />";
        htmlContent += "<p>加载Html页面的一小段内容,加载Html页面的一小段内容,加载Html页面的一小段内容,加载Html页面的一小段内容</p>";
        htmlContent += "<img src='https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1517369461072&di=39de52c76006a19f1acfef650bc8e3a2&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2F6%2F57d275c0abf74.jpg' alt='' width='400' height='400' />";
        htmlContent += "<p>加载Html页面的一小段内容,加载Html页面的一小段内容,加载Html页面的一小段内容,加载Html页面的一小段内容</p>";
        htmlContent += "<img src='http://media.example/data/attachment/article/1704//08//170408140818_59.png' alt='' width='500' height='500' />";
        htmlContent += "<p>加载Html页面的一小段内容,加载Html页面的一小段内容,加载Html页面的一小段内容,加载Html页面的一小段内容</p>";
        htmlContent += "<a href='https://www.baidu.com/' target='_blank'>百度</a>";

        if (CheckUtil.isNotEmpty(htmlContent)) {
            webView.normalAdaptive();
            // The viewport meta fixes the scale at 1.0 and turns off user scaling, and the style
            // block keeps images within the page width and removes body and paragraph margins.
            htmlContent = "<html>" +
                    "<head>" +
                    "<meta charset='utf-8'/>" +
                    "<meta http-equiv='X-UA-Compatible' content='IE=edge'/>" +
                    "<title>HTML</title>" +
                    "<meta name='keywords' content=''/>" +
                    "<meta name='description' content=''/>" +
                    "<meta name='full-screen' content='yes'/>" +
                    "<meta name='x5-fullscreen' content='true'/>" +
                    "<!--禁止苹果手机将数字转换为手机号码-->" +
                    "<meta name='format-detection' content='telephone=no'/>" +
                    "<!--禁止显示苹果手机默认样式-->" +
                    "<meta name='apple-mobile-web-app-capable' content='yes'/>" +
                    "<!--禁止用户在手机上屏幕页面缩放-->" +
                    "<meta content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0;' name='viewport'/>" +
                    "</head>" +
                    "<style type='text/css'>" +
                    "img{max-width:100% !important; height:auto !important;}" +
                    "body,div,td,th{font-size:1em; line-height:1.2em;}" +
                    "body,p{padding:0px; margin:0px;}" +
                    "</style>" +
                    "<body>" +
                    HtmlUtil.escapeCharsToString(htmlContent) +
                    "</body>" +
                    "</html>";
            webView.loadDataWithBaseURL("baseUrl", htmlContent);
            // JavaScript and zoom support are switched on through CustomWebView helpers after the
            // content is handed over.
            webView.setJsEnabled(true);
            webView.setSupportZoom();
            webView.setClient(new CustomWebView.OnClientListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onTitle(String title) {
                    // Each title the view reports replaces the title bar text, so following a link
                    // renames the screen.
                    setTitleBarTitle(title);
                }

                @Override
                public void shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link loads inside this same view, which puts it in the history that
                    // onKeyDown walks back through.
                    view.loadUrl(url);
                }

                @Override
                public void onError(WebView view, int errorCode, String description, String failingUrl) {

                }

                @Override
                public void onProgressChanged(int newProgress) {

                }
            });
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //恢复webview
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停webview
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 判断webview是否已销毁
        if (webView != null) {
            //销毁webview
            webView.onDestroy();
            // Cleared after destroy so the field no longer refers to the destroyed view.
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled, and only when the view has history;
        // otherwise the activity's normal back handling runs.
        if ((KeyEvent.KEYCODE_BACK == keyCode) && event.getRepeatCount() == 0 && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
