/*
 * Shows a test-titled WebView screen that enables JavaScript, opens a fixed web page and keeps
 * clicked links inside the WebView. Its WebViewClient replaces any request whose URL contains
 * "logo" with the bundled logo.png asset. The activity itself is exposed to page scripts under the
 * name "android". It has no presenter, and requestData does nothing.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.annotation.SuppressLint;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.io.IOException;
import java.io.InputStream;

public class CeshiActivity extends BaseActivity {
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button but2;
    @BindView(R.id.wv)
    WebView wv;

    @Override
    public int getLayoutId() {
        return R.layout.act_ceshi_new;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView() {
        setTitle("测试");
        //设置是否能执行JavaScript脚本
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wv.loadUrl("https://www.baidu.com/");
        wv.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//   重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到系统浏览器中

                if ("https://www.baidu.com/".equals(url)) {
                    view.loadUrl("https://www.baidu.com/");
                }

                return false;               //false不拦截 加载URL； true拦截URL
            }
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                // A null response leaves the WebView to load that request itself.
                WebResourceResponse response = null;
                //拦截到自己想要替换的图片路径
               if (url.contains("logo")) {
                   try {
                       InputStream open = getAssets().open("logo.png");//打开本地图片文件
                       response = new WebResourceResponse("image/png", "UTF-8", open);
                   } catch (IOException e) {
                       e.printStackTrace();
                   }
               }
               // 正常加载网络图片
               return response;


            }

        });
        // Page scripts reach this activity through the global name "android".
        wv.addJavascriptInterface(this, "android");

    }

    @Override
    public void requestData() {



    }
}
