/*
 * Receives WeChat pay results and routes the user according to a static type set beforehand with
 * setType. The WeChat API object is created in initView, and handleIntent passes both the
 * launching intent and any later intent on to onResp. On success it finishes the matching payment
 * screen and opens the next one. On cancel, denial or other errors it shows a message and resets
 * the recharge amount, and in every case this activity finishes itself.
 */
package com.torvelio.yearsculture.wxapi;

import android.content.Intent;
import android.util.Log;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.PaymentMethodActivity;
import com.torvelio.yearsculture.ui.homepage.activity.PaymentSuccessActivity;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.PaymentMethodBMActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.PaymentSuccessBMActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.UploadStatusActivity;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.log.LogUtil;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI mApi;
    /**
     * Static, so it is shared across instances and must be set through setType before WeChat
     * returns; the default 0 matches no branch in onResp, so a success then only toasts and
     * finishes.
     */
    private static int type;


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_wxpayentry;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        mApi = WXAPIFactory.createWXAPI(this, APP_ID);
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result before it is handled.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("onResp", "" + baseResp.errCode);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // type 3 goes to MainActivity, 1 to PaymentSuccessActivity and 2 to
                // PaymentSuccessBMActivity, each after closing the screen that launched WeChat.
                if (type == 3) {
                    ActivityLifecycleManage.getInstance().finishActivity(UploadStatusActivity.class); //结束跳转微信界面
                    gotoActivity(MainActivity.class);
                } else if (type == 1) {
                    ActivityLifecycleManage.getInstance().finishActivity(PaymentMethodActivity.class); //结束跳转微信界面
                    gotoActivity(PaymentSuccessActivity.class);
                    SPConfig.setMine(true);
                } else if (type == 2) {
                    //第三方
                    ActivityLifecycleManage.getInstance().finishActivity(PaymentMethodBMActivity.class);
                    gotoActivity(PaymentSuccessBMActivity.class);
                }
                // Runs for every type, so this activity closes even when no branch matched.
                finish();
                LogUtil.e("状态：" + SPConfig.getPaySeuess());
                showToast("支付成功");
                Log.e("走了充值成功", "ERR_OK成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                showToast("支付被取消");
                finish();
                // The recharge amount is reset on every non-success path but left unchanged on
                // success.
                WXConstants.RECHARGE_MONEY = "0.00";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                showToast("支付被拒绝");
                finish();
                WXConstants.RECHARGE_MONEY = "0.00";
                break;
            default:
                showToast("支付失败");
                finish();
                WXConstants.RECHARGE_MONEY = "0.00";
                Log.e("走了充值失败", "RECHARGE_MONEY");
                break;
        }
    }

    public static void setType(int type) {
        WXPayEntryActivity.type = type;
    }


}
