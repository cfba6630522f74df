/*
 * Shows an invitation page in a web view and lets the user share a poster image to WeChat, WeChat
 * Moments, QQ or QZone. requestData makes two independent presenter calls: one for the poster
 * image URL, keyed by the stored user key, and one for the page's HTML content. The bottom share
 * dialog is built once in initView, and the share button only shows it. A grid tap picks the
 * platform by position, checks that its client is installed and hands the current poster URL to
 * the Umeng share action. The outcome of every share comes back through one shared listener.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.bean.MineInviteFriendsBean;
import com.torvelio.yearsculture.ui.mine.bean.ShareItemBean;
import com.torvelio.yearsculture.ui.mine.bean.YQImageBean;
import com.torvelio.yearsculture.ui.mine.contract.MineInviteFriendsConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineInviteFriendsPresenter;
import com.torvelio.yearsculture.utils.FileUtils;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请好友
 */

public class MineInviteFriendsActivity extends BaseActivity<MineInviteFriendsConTract.Presenter> implements MineInviteFriendsConTract.View {
    @BindView(R.id.share_webview)
    WebView webView;
    /**
     * Created once in initShareDialog and reused for every share tap, so initView must run before
     * the share button can be pressed.
     */
    private BaseDialog mShareDialog;

    @Override
    public MineInviteFriendsPresenter initPresenter() {
        return new MineInviteFriendsPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("邀请好友");
        initShareDialog();
    }

    @Override
    public void requestData() {
        Map<String, Object> param = new HashMap<>();
        // The poster request is keyed with the stored user key; the page content request takes no
        // parameters.
        param.put("key", SPConfig.isKey());
        getPresenter().getYQImage(param);
        getPresenter().getMineInviteFriendsinfo();
    }


    @OnClick({R.id.bt_share})
    public void onCilck(View view) {
        if (!isFastClick()) return;
        mShareDialog.show();
    }

    private void initShareDialog() {
        mShareDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_share;
            }
        };
        mShareDialog.setCancelable(true);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setGravity(Gravity.BOTTOM);
        mShareDialog.setAnimation(R.style.DialogBottomAnim);

        List<ShareItemBean> list = new ArrayList<ShareItemBean>();
        // TITLES sets the number of cells and IMGIDS is read at the same index, so IMGIDS needs at
        // least as many entries as TITLES.
        for (int i = 0; i < ShareItemBean.TITLES.length; i++) {
            ShareItemBean bean = new ShareItemBean();
            bean.setImgId(ShareItemBean.IMGIDS[i]);
            bean.setDescr(ShareItemBean.TITLES[i]);
            list.add(bean);
        }
        GridView gv_share = (GridView) mShareDialog.getView(R.id.gv_share);
        gv_share.setAdapter(new BaseCommonAdapter<ShareItemBean>(this, R.layout.adapter_gv_share_item, list) {
            @Override
            protected void convert(BaseViewHolder holder, ShareItemBean bean, final int position) {
                holder.setText(R.id.tv_share_title, bean.getDescr())
                        .setImageResource(R.id.iv_share_img, bean.getImgId());

            }
        });
        gv_share.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed right after a platform is chosen, whether or not the
                // share can start.
                shareTypr(position);
                mShareDialog.dismiss();
            }

        });
        mShareDialog.getView(R.id.tv_cancel_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });

    }
    //    分享的图片
    private String imageUrl = "http://www.shop.example/data/upload/shop/poster/poster_165.png";

    /**
     * Position matches the grid cells built from ShareItemBean: 0 is WeChat chat, 1 WeChat
     * Moments, 2 QQ and 3 QZone; any other position builds the image but shares nothing. The
     * poster is sent as PNG. Its URL is read at tap time, so a tap made before getYQImageSuccess
     * arrives shares the field's initial value.
     */
    private void shareTypr(int position) {

        UMImage image = new UMImage(this, imageUrl);
        image.compressFormat = Bitmap.CompressFormat.PNG;

        IWXAPI api;
        ShareAction shareAction = new ShareAction(this);
        switch (position) {
            case 0:
                // The WeChat API object is created and registered on each tap before the code asks
                // whether the WeChat client is installed; without the client, only a toast is
                // shown.
                api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
                if (api.isWXAppInstalled()) {
                    share(shareAction, SHARE_MEDIA.WEIXIN, image);
                } else {
                    showToast("请先安装微信客户端");
                }
                break;
            case 1:
                api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
                if (api.isWXAppInstalled()) {
                    share(shareAction, SHARE_MEDIA.WEIXIN_CIRCLE, image);
                } else {
                    showToast("请先安装微信客户端");
                }
                break;
            case 2:
                // Both QQ targets use the same client check, so sharing to QZone also needs the QQ
                // app.
                if (FileUtils.isQQClientAvailable(this)) {
                    share(shareAction, SHARE_MEDIA.QQ, image);
                } else {
                    showToast("请先安装QQ客户端");
                }
                break;
            case 3:
                if (FileUtils.isQQClientAvailable(this)) {
                    share(shareAction, SHARE_MEDIA.QZONE, image);
                } else {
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
     * Sets the platform, the media and the shared listener on the action, then starts the share;
     * the result arrives asynchronously in mUMShareListener.
     */
    private void share(ShareAction shareAction, SHARE_MEDIA sharemedio, UMImage image) {
        shareAction.setPlatform(sharemedio)
                .withMedia(image)
                .setCallback(mUMShareListener)
                .share();
    }

    /**
     * One listener serves every platform, so its success, failure and cancel toasts do not name
     * the target that was used; onStart does nothing.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.eSuper("返回字段" + platform.toString());
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            LogUtil.eSuper("返回字段" + t.toString());

            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("分享取消");
        }

        @Override
        public void onStart(SHARE_MEDIA media) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that platform apps return through onActivityResult reach the Umeng share SDK
        // only through this call.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showErrorMsg(String msg) {
        //重复登录
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            this.showToast(msg);
        }
    }

    @Override
    public void getMineInviteFriendsinfoSucc(MineInviteFriendsBean bean) {
        // The returned document HTML is loaded into the web view.
        StringUtil.getWebview(bean.getDoc_content(), webView);
    }

    @Override
    public void getYQImageSuccess(YQImageBean result) {
        // Replacing the URL here changes what later share taps send; until this arrives, the
        // field's initial value is used.
        imageUrl = result.getUrl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_mine_invite_friends;
    }
}
