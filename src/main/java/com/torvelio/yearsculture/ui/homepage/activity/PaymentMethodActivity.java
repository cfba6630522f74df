/*
 * Lets the user pick one of two payment channels for an order and starts that payment. Intent
 * extras supply the order number, the price text and a type flag. The selected list row, held in
 * index, decides which presenter request the confirm button fires. The presenter callbacks then
 * run Alipay's PayTask on a pool thread, with the result returned through AliPayHandler, or build
 * and send a WeChat PayReq. A bottom password dialog sends a password-based payment through
 * setPay. The success paths end in paySuccess, and leaving this screen goes through goPayOreder,
 * whose target depends on the type flag.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.AliPayResultBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeTypeBean;
import com.torvelio.yearsculture.ui.homepage.bean.PayBean;
import com.torvelio.yearsculture.ui.homepage.contract.PaymentMethodConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.PaymentMethodPresenter;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.activity.MineBackApayPassWordActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineMyOrderActivity;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.OnPasswordInputFinish;
import com.torvelio.yearsculture.widget.PasswordView;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.utils.thread.ThreadPoolUtil;
import com.yang.base.widgets.ListViewScroll;
import com.yang.base.widgets.dialog.BaseDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 支付方式
 */

public class PaymentMethodActivity extends BaseActivity<PaymentMethodConTract.Presenter> implements PaymentMethodConTract.View {
    /**
     * The three bound views are filled by PaymentMethodActivity_ViewBinding, so they are usable
     * only once the binding has run and before unbind clears them.
     */
    @BindView(R.id.payment_method_listview)
    ListViewScroll mListview;
    @BindView(R.id.payment_method_confirm)
    Button bt_confirm;
    @BindView(R.id.dialog_pay_money)
    TextView tv_price;

    /**
     * Holds one bean per entry of name and image; it is built once in setAdaptetList and handed to
     * the adapter.
     */
    private List<HomeTypeBean> mList;
    /**
     * Position of the checked payment row: 0 is the first entry (WeChat) and 1 the second
     * (Alipay); it starts at 0 so WeChat is preselected.
     */
    private int index = 0;
    private BaseCommonAdapter<HomeTypeBean> commonAdapter;
    private String money;
    private BaseDialog dialog;
    private PasswordView passwordView;
    /**
     * Order number read from the "num" extra; every payment request sends it.
     */
    private String mum;
    /**
     * Read from the "type" extra, which replaces the "0" default with null if the bundle lacks the
     * key; goPayOreder compares with "2".equals, so null behaves like any other value.
     */
    private String type = "0";

    /**
     * Parallel to image: entry i of each array forms row i, so both arrays must keep the same
     * length and order.
     */
    private String[] name = {
            "微信支付",
            "支付宝支付"
    };

    private int[] image = {
            R.mipmap.payment_weixin,
            R.mipmap.payment_zhifubao,

    };
    /**
     * Created anew on each Alipay callback and read by the pool thread to post the payment result
     * back.
     */
    private AliPayHandler mAliPayHandler;

    @Override
    public PaymentMethodPresenter initPresenter() {
        return new PaymentMethodPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("支付方式");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            money = bundle.getString("money");
            mum = bundle.getString("num");
            tv_price.setText(bundle.getString("price"));
            type = bundle.getString("type");
        }
        setAdaptetList();
        // The title-bar back icon takes the same exit path as the back key.
        iv_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                goPayOreder();
            }
        });
        bt_confirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Row 0 requests WeChat payment data and any other row requests Alipay data; for
                // example, tapping the second row sets index to 1, so confirm calls
                // getPaymentMethodAlipayinfo.
                if (index == 0) {
                    getPresenter().getPaymentMethodWeixininfo(mum);
                } else {
                    getPresenter().getPaymentMethodAlipayinfo(mum);
                }
            }
        });
        setDialogPay();
    }

    /**
     * When the screen was opened with type "2", it opens the order list with order_status "1";
     * otherwise it simply finishes.
     */
    private void goPayOreder() {
        if ("2".equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("order_status", "1");
            gotoActivity(MineMyOrderActivity.class, bundle);
        } else
            finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_paymentmethod;
    }

    /**
     * Builds the two row beans by pairing name[i] with image[i], then shows them as a
     * single-choice list.
     */
    private void setAdaptetList() {
        mList = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            HomeTypeBean bean = new HomeTypeBean();
            bean.setImage(image[i]);
            bean.setName(name[i]);
            mList.add(bean);
        }
        commonAdapter = new BaseCommonAdapter<HomeTypeBean>(mContext, R.layout.dialog_list_pay) {
            @Override
            protected void convert(BaseViewHolder holder, HomeTypeBean item, int position) {
                //判断状态
                ImageView img = holder.getView(R.id.dialog_pay_item_img);
                holder.setText(R.id.dialog_pay_item_name, item.getName());
                CheckBox box = holder.getView(R.id.dialog_pay_item_check);
                img.setImageResource(item.getImage());
                // Only the row whose position equals index is checked, so the check boxes act as
                // radio buttons.
                if (index == position) {
                    box.setChecked(true);
                } else {
                    box.setChecked(false);
                }
            }
        };
        commonAdapter.addAllData(mList);
        mListview.setAdapter(commonAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Storing the position and then redrawing every row moves the check mark; the
                // boxes themselves keep no state of their own.
                index = position;
                commonAdapter.notifyDataSetChanged();

            }
        });


    }

    @Override
    public void requestData() {

    }

    /**
     * 弹窗输入密码
     */
    private void setDialogPay() {
        // Builds the bottom-aligned password dialog once, during initView; its back button only
        // dismisses it.
        dialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_pay_password;
            }
        };
        dialog.setGravity(Gravity.BOTTOM);
        dialog.findViewById(R.id.pop_pay_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Kept as a field because showErrorMsg also calls qing on it after a failed request.
        passwordView = dialog.findViewById(R.id.pop_pay_view);

        //忘记密码
        passwordView.OnWangjilListener(new PasswordView.OnWangjilListener() {
            @Override
            public void onCancel(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoActivity(MineBackApayPassWordActivity.class, bundle);
            }
        });
        //密码输入完成后支付
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(TextView ixt, TextView[] tps) {
                passwordView.qing();
                String strxt = passwordView.getStrPassword();
                // Sends the entered password as a type "1" payment for the current order number.
                setPay(mum, "1", strxt);
            }
        });


    }

    @Override
    public void showErrorMsg(String msg) {
        // An error text equal to the fixed logged-in-elsewhere message forces logout through
        // LoginDownlineUtil; any other error is shown as a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            passwordView.qing();
            showToast(msg);
        }
    }

    /**
     * Success of the password payment: paySuccess leaves for the success screen, then the dialog
     * is dismissed.
     */
    @Override
    public void getPaymentMethodSucc(ResultBean bean) {
        paySuccess();
        dialog.dismiss();
    }

    @Override
    public void getPaymentMethodAlipaySucc(PayBean payBean) {
        // A Handler built without arguments uses the looper of the thread running this callback,
        // so the result is handled on that thread.
        mAliPayHandler = new AliPayHandler(this);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PaymentMethodActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payBean.getSign(), true);

                // The result map travels as msg.obj; AliPayHandler casts it back to Map<String,
                // String>.
                Message msg = mAliPayHandler.obtainMessage();
                msg.obj = result;
                mAliPayHandler.sendMessage(msg);
            }
        };
        // 子线程中支付
        ThreadPoolUtil.getInstance().execute(payRunnable);

    }

    @Override
    public void getPaymentMethodWeixinSucc(PayBean bean) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
        // Without a WeChat client installed, no request is sent and only a toast is shown.
        if (wxApi != null && wxApi.isWXAppInstalled()) {
            // Both flags are set before sendReq, so they are already in place when WeChat returns
            // through WXPayEntryActivity.
            SPConfig.setPaySeuess(true);
            WXPayEntryActivity.setType(1);
            wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
            PayReq req = new PayReq();
            req.appId = bean.getData().getAppid();
            req.partnerId = bean.getData().getPartnerid();
            req.prepayId = bean.getData().getPrepayid();
            req.nonceStr = bean.getData().getNoncestr();
            // PayReq.timeStamp is a String, so the numeric timestamp from the response is
            // converted here.
            req.timeStamp = String.valueOf(bean.getData().getTimestamp());
            req.packageValue = bean.getData().getPackageX();
            req.sign = bean.getData().getSignX();
            wxApi.sendReq(req);

        } else {
            showToast("请先安装微信客户端");
        }

    }

    private void setPay(String orderNumber, String type, String pwd) {
        getPresenter().getPaymentMethodinfo(orderNumber, type, pwd);

    }

    /**
     * Sets the mine flag in SPConfig, opens PaymentSuccessActivity and finishes this screen so
     * that Back does not return to it.
     */
    private void paySuccess() {
        SPConfig.setMine(true);
        gotoActivity(PaymentSuccessActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, it runs the same exit as the back icon, for example
        // opening the order list when type is "2".
        goPayOreder();
    }

    /**
     * Static, and it reaches the activity only through a WeakReference, so a pending payment
     * result does not keep a closed activity alive; if the activity is gone, the result is
     * dropped.
     */
    public static class AliPayHandler extends Handler {
        private WeakReference<PaymentMethodActivity> weakReference;

        AliPayHandler(final PaymentMethodActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            @SuppressWarnings("unchecked") AliPayResultBean payResult = new AliPayResultBean((Map<String, String>) msg.obj);
            // On success it shows a toast and runs paySuccess; on failure it shows the prompt text
            // from AliPayResultBean.
            if (payResult.isSuccess()) {
                // 支付成功处理
                final PaymentMethodActivity activity = weakReference.get();
                if (activity != null) {
                    activity.showToast("支付成功");
                    activity.paySuccess();
                }
            } else {
                // 支付失败处理
                final PaymentMethodActivity activity = weakReference.get();
                if (activity != null) {
                    activity.showToast(payResult.getPromptText());
                }
            }
        }
    }
}
