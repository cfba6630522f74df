/*
 * Hosts a web page in a WebView and lets the page drive sharing through a JavaScript bridge.
 * initView loads the page with the stored key and registers this activity under the name
 * "android", so page scripts can call setMessage to close the screen or showToastK to share.
 * shareTypr picks the platform and checks that its client app is installed, then hands an image
 * share to the Umeng ShareAction. mUMShareListener reports the outcome back into the page through
 * shareSucc. requestData fetches the share image address from the presenter, and getYQImageSuccess
 * swaps it into imageUrl.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.bean.MineInviteFriendsBean;
import com.torvelio.yearsculture.ui.mine.bean.YQImageBean;
import com.torvelio.yearsculture.ui.mine.contract.MineInviteFriendsConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineInviteFriendsPresenter;
import com.torvelio.yearsculture.utils.FileUtils;
import com.torvelio.yearsculture.widget.ProgressWebView;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class HomeGameActivity extends BaseActivity<MineInviteFriendsConTract.Presenter> implements MineInviteFriendsConTract.View {
    @BindView(R.id.details_webview)
    ProgressWebView webView;
    /**
     * Image that shareTypr shares; until getYQImageSuccess arrives, shares use this initial value.
     */
    private String imageUrl = "http://www.shop.example/data/upload/shop/poster/poster_165.png";
    /**
     * Reports each share outcome to the page: "1" for success, and "2" for both error and cancel,
     * so the page cannot tell those two apart; onStart reports nothing.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            shareSucc("1");
        }


        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtil.eSuper("返回字段" + throwable.toString());
            shareSucc("2");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            shareSucc("2");
        }

        @Override
        public void onStart(SHARE_MEDIA arg0) {
        }
    };

    @Override
    public MineInviteFriendsConTract.Presenter initPresenter() {
        return new MineInviteFriendsPresenter(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.act_homegame;
    }

    @Override
    public void initView() {
        // JavaScript must be on both for the page itself and for the bridge methods registered
        // below.
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings;
        settings = webView.getSettings();

        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setAppCacheEnabled(true); //设置缓存

        settings.setLoadWithOverviewMode(true);

        // Lets the page start audio or video without a tap first.
        settings.setMediaPlaybackRequiresUserGesture(false);

        // The stored key goes after the "#/" fragment marker, so it is part of the fragment: the
        // page's scripts read it, and it is not sent to the server with the request.
        webView.loadUrl("http://www.shop.example/mobile/#/?key=" + SPConfig.isKey());
        // Exposes this activity's @JavascriptInterface methods to page scripts as window.android,
        // e.g. android.showToastK('2') starts a QQ share.
        webView.addJavascriptInterface(HomeGameActivity.this, "android");

        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to a browser; both overrides only call the default behaviour.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }
        });
    }

    @Override
    public void requestData() {
        // Only the stored key is sent; the answer comes back in getYQImageSuccess, or in
        // showErrorMsg on failure.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        getPresenter().getYQImage(map);
    }

    /**
     * Called from page scripts to close this screen.
     */
    @JavascriptInterface
    public void setMessage() {
        finish();
    }

    /**
     * 0 微信
     * 1微信朋友圈
     * 2qq好友
     * 3qq空间
     *
     * @param type
     */
    @JavascriptInterface
    public void showToastK(String type) {
        // The page passes the type as a string: a non-numeric value makes parseInt throw
        // NumberFormatException, and a number outside 0–3 matches no case in shareTypr, so nothing
        // is shared.
        shareTypr(Integer.parseInt(type));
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
     * Teardown order: empty the cache, blank the page, drop history and detach the view from its
     * parent before destroy, then null the field so the later null checks skip it.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.clearCache(true);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * 0 微信
     * 1微信朋友圈
     * 2qq好友
     * 3qq空间
     *
     * @param type
     */
    private void shareTypr(int type) {
        // The image is built from whatever imageUrl holds at call time and is compressed as PNG.
        UMImage thumb = new UMImage(HomeGameActivity.this, imageUrl);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;
        ShareAction shareAction = new ShareAction(HomeGameActivity.this);
        switch (type){
            case 0:
                // Cases 0 and 1 share only when the WeChat client is installed; otherwise a toast
                // asks the user to install it and no share starts.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(HomeGameActivity.this, "YOUR_WECHAT_APP_ID", true);
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                if (iwxapi.isWXAppInstalled()) {
                    share(shareAction, SHARE_MEDIA.WEIXIN,thumb);
                } else {
                    showToast("请先安装微信客户端");
                }
                break;
            case 1:
                IWXAPI iwxapi1 = WXAPIFactory.createWXAPI(HomeGameActivity.this, "YOUR_WECHAT_APP_ID", true);
                iwxapi1.registerApp("YOUR_WECHAT_APP_ID");
                if (iwxapi1.isWXAppInstalled()) {
                    share(shareAction, SHARE_MEDIA.WEIXIN_CIRCLE,thumb);
                } else {
                    showToast("请先安装微信客户端");
                }

                break;
            case 2:
                // Cases 2 and 3 make the same check for the QQ client through FileUtils before
                // sharing.
                if (FileUtils. isQQClientAvailable(this)){
                    share(shareAction, SHARE_MEDIA.QQ,thumb);
                }else {
                    showToast("请先安装QQ客户端");
                }
                break;
            case 3:
                if (FileUtils. isQQClientAvailable(this)){
                    share(shareAction, SHARE_MEDIA.QZONE,thumb);
                }else {
                    showToast("请先安装QQ客户端");
                }
                break;
        }


    }

    private void share(ShareAction shareAction, SHARE_MEDIA shareMedia, UMWeb web) {
        shareAction.setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(mUMShareListener)
                .share();
    }

    /**
     * Sets the platform, attaches the image and the shared listener, then starts the share; the
     * result arrives later through mUMShareListener.
     */
    private void share(ShareAction shareAction, SHARE_MEDIA shareMedia, UMImage web) {
        shareAction.setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(mUMShareListener)
                .share();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result returned by the client app to the share SDK, so it can finish the
        // share and fire mUMShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    private void shareSucc(String type) {
        // Runs the page's global javaCallJs function with the result code, e.g. javaCallJs('1')
        // after a successful share.
        webView.loadUrl("javascript:javaCallJs('" + type + "')");
    }

    private void setFrint(){
        showToast("slkl");
        webView.loadUrl("javascript:annjscii()");
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sdkajl();

    }
    @Override
    public void getMineInviteFriendsinfoSucc(MineInviteFriendsBean bean) {

    }

    @Override
    public void getYQImageSuccess(YQImageBean bean) {
        // Every later share uses this address; a share already started keeps the image it was
        // built with.
        imageUrl = bean.getUrl();
    }

    private void sdkajl(){
    }
    /**
     * Errors from the image request are ignored, so imageUrl keeps its previous value.
     */
    @Override
    public void showErrorMsg(String message) {

    }
}
