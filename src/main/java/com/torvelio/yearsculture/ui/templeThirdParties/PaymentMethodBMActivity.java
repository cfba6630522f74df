/*
 * Runs the payment-choice screen for an order passed in through intent extras. A two-row list of
 * WeChat and Alipay shares one selected index with the confirm button, which sends the order
 * fields to the presenter for the chosen method. The presenter's success callbacks then start the
 * matching payment SDK: WeChat hands off to its app, while Alipay's blocking call runs on a pool
 * thread and posts its result to AliPayHandler on the calling thread. A bottom password dialog
 * submits a balance payment instead. Both back paths leave for the order list rather than just
 * closing.
 */
package com.torvelio.yearsculture.ui.templeThirdParties;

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
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.activity.MineBackApayPassWordActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServicePlaceMyOrderActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.PaymentSuccessBMActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.UploadStatusBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.PaymentMethodBMContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.PaymentMethodBMPresenter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付方式
 */
public class PaymentMethodBMActivity extends BaseActivity<PaymentMethodBMContract.Presenter> implements PaymentMethodBMContract.View {

    /**
     * These bound fields stay non-private because PaymentMethodBMActivity_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.payment_method_listview)
    ListViewScroll mListview;
    @BindView(R.id.payment_method_confirm)
    Button bt_confirm;
    @BindView(R.id.dialog_pay_money)
    TextView tv_price;
    private List<HomeTypeBean> mList;
    private BaseCommonAdapter<HomeTypeBean> commonAdapter;
    /**
     * Position of the checked payment row, 0 for WeChat and 1 for Alipay as ordered in name; read
     * by the adapter, changed by row clicks and checked by the confirm button.
     */
    private int index = 0;
    //支付宝支付回调
    private AliPayHandler mAliPayHandler;
    /**
     * name and image are parallel arrays read with the same index, so image must be at least as
     * long as name and in the same order.
     */
    private String[] name = new String[]{"微信支付", "支付宝支付"};
    private int[] image = new int[]{R.mipmap.payment_weixin, R.mipmap.payment_zhifubao};
    //输入密码
    private BaseDialog dialog;
    private PasswordView passwordView;
    private String money, mum;
    /**
     * These defaults survive only when there are no extras; Bundle.getString returns null for a
     * missing key, so with extras present any absent key leaves its field null.
     */
    private String type = "0", order = "", stype = "0", mid = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_method_bm;
    }

    @Override
    public PaymentMethodBMContract.Presenter initPresenter() {
        return new PaymentMethodBMPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("支付方式");
        // getExtras() is null when the intent carries no extras, which leaves every field at its
        // declared default and the price text unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            money = bundle.getString("money");
            mum = bundle.getString("num");
            tv_price.setText(bundle.getString("price"));
            type = bundle.getString("type");
            stype = bundle.getString("stype");
            order = bundle.getString("order");
            mid = bundle.getString("mid");
        }
        setAdaptetList();
        // iv_left is not declared here; the title-bar back icon goes to the order list instead of
        // only closing this screen.
        iv_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                goPayOrder();
            }
        });
        bt_confirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Both branches build the same map, with "type" fixed at "2" and stype sent as
                // order_type, and differ only in which presenter call receives it.
                if (index == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", SPConfig.isKey());
                    map.put("out_trade_no", order);
                    map.put("type", "2");
                    map.put("order_type", stype);
                    map.put("mid", mid);
                    getPresenter().payWeixinPay(map);
                } else {
                    //支付宝
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", SPConfig.isKey());
                    map.put("out_trade_no", order);
                    map.put("type", "2");
                    map.put("order_type", stype);
                    map.put("mid", mid);
                    getPresenter().payAlipay(map);
                }
            }
        });
        setDialogPay();
    }

    /**
     * Starting the order list and then finishing removes this screen from the back stack.
     */
    private void goPayOrder() {
        gotoActivity(CivilianServicePlaceMyOrderActivity.class);
        finish();
    }

    @Override
    public void requestData() {

    }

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
            protected void convert(BaseViewHolder holder, HomeTypeBean homeTypeBean, int position) {
                ImageView img = (ImageView) holder.getView(R.id.dialog_pay_item_img);
                holder.setText(R.id.dialog_pay_item_name, homeTypeBean.getName());
                CheckBox checkBox = (CheckBox) holder.getView(R.id.dialog_pay_item_check);
                img.setImageResource(homeTypeBean.getImage());
                if (index == position) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
        };
        commonAdapter.addAllData(mList);
        mListview.setAdapter(commonAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: tapping the second row sets index to 1, the redraw checks only that
                // row, and confirm then takes the Alipay branch.
                index = i;
                commonAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setDialogPay() {
        dialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_pay_password;
            }
        };
        dialog.setGravity(Gravity.BOTTOM);
        // This button only dismisses the dialog and leaves the activity open.
        dialog.findViewById(R.id.pop_pay_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        passwordView = (PasswordView) dialog.findViewById(R.id.pop_pay_view);
        // The forgot-password link opens MineBackApayPassWordActivity with type "1".
        passwordView.OnWangjilListener(new PasswordView.OnWangjilListener() {
            @Override
            public void onCancel(View password_xiugai) {
                //找回支付密码
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoActivity(MineBackApayPassWordActivity.class, bundle);
            }
        });
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(TextView textView, TextView[] item) {
                passwordView.qing();
                String password1 = passwordView.getStrPassword();
                setPay(password1);
            }
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        // Depends on setDialogPay having already assigned passwordView during initView.
        passwordView.qing();
        showToast(msg);
    }


    /**
     * Sends a balance payment; unlike the third-party maps, "type" carries stype here and the
     * password goes in pay_pwd.
     */
    private void setPay(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("out_trade_no", order);
        map.put("type", stype);
        map.put("pay_pwd", password);
        map.put("mid", mid);
        getPresenter().payBalance(map);
    }

    @Override
    public void payBalanceSuccess(ResultBean successBean) {
        // paySuccess finishes the activity before the dialog is dismissed.
        paySuccess();
        dialog.dismiss();
    }

    @Override
    public void payAlipaySuccess(final UploadStatusBean bean) {
        // 支付宝支付
        mAliPayHandler = new AliPayHandler(this);
        // payV2 blocks until the user leaves Alipay, so it runs on a pool thread rather than the
        // one running this callback.
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentMethodBMActivity.this);
                // 使用服务器返回的支付宝订单参数发起支付
                Map<String, String> result = alipay.payV2(bean.getSign(), true);

                // The result map travels in msg.obj and is read back as that map in
                // AliPayHandler.handleMessage.
                Message msg = mAliPayHandler.obtainMessage();
                msg.obj = result;
                mAliPayHandler.sendMessage(msg);
            }
        });
    }


    @Override
    public void payWeixinSuccess(UploadStatusBean statusBean) {
        // 微信支付
        final IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        // Without the WeChat app installed, the request is never built and only a toast is shown.
        if (api != null && api.isWXAppInstalled()) {
            // The flag and type are set before sendReq because the WeChat outcome arrives later in
            // WXPayEntryActivity, not through a callback here.
            SPConfig.setPaySeuess(true);
            api.registerApp("WX_APP_ID");
            WXPayEntryActivity.setType(2);
            PayReq payReq = new PayReq();
            payReq.appId = statusBean.getData().getAppid();
            payReq.partnerId = statusBean.getData().getPartnerid();
            payReq.prepayId = statusBean.getData().getPrepayid();
            payReq.nonceStr = statusBean.getData().getNoncestr();
            // timeStamp 必须 string类型 否则报错
            String stamp = String.valueOf(statusBean.getData().getTimestamp());
            payReq.timeStamp = stamp;
            payReq.packageValue = statusBean.getData().getPackageX();
            payReq.sign = statusBean.getData().getSignX();
            api.sendReq(payReq);
        } else {
            showToast("请先安装微信客户端");
        }
    }

    /**
     * 支付成功
     */
    private void paySuccess() {
        // Shared by the balance and Alipay paths; it sets the SPConfig mine flag, opens the
        // success screen and finishes this one.
        SPConfig.setMine(true);
        gotoActivity(PaymentSuccessBMActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this screen, and goPayOrder then opens the order list,
        // matching the title-bar icon.
        super.onBackPressed();
        goPayOrder();
    }

    /**
     * 支付宝
     */
    public static class AliPayHandler extends Handler {
        private WeakReference<PaymentMethodBMActivity> weakReference;

        AliPayHandler(PaymentMethodBMActivity activity) {
            super();
            weakReference = new WeakReference<PaymentMethodBMActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is always the map that payAlipaySuccess posted from payV2.
            Map<String, String> obj = (Map<String, String>) msg.obj;
            AliPayResultBean resultBean = new AliPayResultBean(obj);
            // On success it shows a toast and runs paySuccess; otherwise it shows the prompt text
            // from AliPayResultBean and stays on this screen.
            if (resultBean.isSuccess()) {
                PaymentMethodBMActivity payActivity = weakReference.get();
                if (payActivity != null) {
                    payActivity.showToast("支付成功");
                    payActivity.paySuccess();
                }
            } else {
                PaymentMethodBMActivity payActivity = weakReference.get();
                if (payActivity != null) {
                    payActivity.showToast(resultBean.getPromptText());
                }
            }
        }
    }
}
