/*
 * Lets the user pick WeChat or Alipay for an order and starts the chosen payment. initView reads
 * the order number and price from the intent extras and fills a two-row choice list. It also wires
 * the confirm button to ask the presenter for WeChat or Alipay order data, based on the selected
 * row. The presenter answers through the view methods: Alipay data goes to a worker thread and
 * comes back through a handler, WeChat data is turned into a PayReq, and a password dialog submits
 * a third payment route.
 */
package com.torvelio.yearsculture.wxapi;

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
import com.torvelio.yearsculture.ui.homepage.activity.PaymentSuccessActivity;
import com.torvelio.yearsculture.ui.homepage.bean.AliPayResultBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeTypeBean;
import com.torvelio.yearsculture.ui.homepage.bean.PayBean;
import com.torvelio.yearsculture.ui.homepage.contract.PaymentMethodConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.PaymentMethodPresenter;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.activity.MineBackApayPassWordActivity;
import com.torvelio.yearsculture.widget.OnPasswordInputFinish;
import com.torvelio.yearsculture.widget.PasswordView;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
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
    @BindView(R.id.payment_method_listview)
    ListViewScroll mListview;
    @BindView(R.id.payment_method_confirm)
    Button bt_confirm;
    @BindView(R.id.dialog_pay_money)
    TextView tv_price;
    /**
     * Position of the selected payment row; 0 is WeChat and 1 is Alipay, matching the order of
     * name and image, so the screen starts on WeChat.
     */
    private int index = 0;
    private BaseCommonAdapter<HomeTypeBean> commonAdapter;
    private List<HomeTypeBean> mList;
    /**
     * name and image are parallel arrays read with the same index in setAdaptetList, so both must
     * keep the same length and order.
     */
    private String[] name = {"微信支付", "支付宝支付"};
    private int[] image = {R.mipmap.payment_weixin, R.mipmap.payment_zhifubao};
    private BaseDialog dialog;
    private PasswordView passwordView;
    /**
     * mum holds the "num" extra and is the order identifier sent with every payment request; money
     * holds the "money" extra.
     */
    private String mum, money;
    private IWXAPI mApi;    //微信
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    private AliPayHandler mAliPayHandler;

    @Override
    public PaymentMethodPresenter initPresenter() {
        return new PaymentMethodPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_paymentmethod;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        setTitle("支付方式");
        // Without extras, mum and money stay null and the price text is not set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            money = bundle.getString("money");
            mum = bundle.getString("num");
            tv_price.setText(bundle.getString("price"));
        }
        setAdaptetList();
        bt_confirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Any position other than 0 is treated as Alipay.
                if (index == 0) {
                    getPresenter().getPaymentMethodWeixininfo(mum);
                } else {
                    getPresenter().getPaymentMethodAlipayinfo(mum);
                }
            }
        });
        // Builds the dialog once; showErrorMsg and getPaymentMethodSucc use passwordView and
        // dialog, so this must run before any presenter callback can arrive.
        setDialogPay();

    }

    /**
     * Builds one HomeTypeBean per entry in name and shows them in the list; each row is checked
     * only when its position equals index, so the checkboxes act as a single choice.
     */
    private void setAdaptetList() {
        mList = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            HomeTypeBean homeTypeBean = new HomeTypeBean();
            homeTypeBean.setImage(image[i]);
            homeTypeBean.setName(name[i]);
            mList.add(homeTypeBean);
        }
        commonAdapter = new BaseCommonAdapter<HomeTypeBean>(mContext, R.layout.dialog_list_pay) {
            @Override
            protected void convert(BaseViewHolder viewHolder, HomeTypeBean item, int position) {
                ImageView imageView = viewHolder.getView(R.id.dialog_pay_item_img);
                viewHolder.setText(R.id.dialog_pay_item_name, item.getName());
                CheckBox checkBox = viewHolder.getView(R.id.dialog_pay_item_check);
                imageView.setImageResource(item.getImage());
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping only changes index; redrawing the whole list lets convert uncheck the
                // old row and check the new one, e.g. tapping row 1 sets index to 1 and rebinds
                // both rows.
                index = position;
                commonAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the bottom password dialog: its back button dismisses it, the password view's
     * listener opens MineBackApayPassWordActivity with type "1", and a finished entry submits the
     * payment with that password.
     */
    private void setDialogPay() {
        dialog = new BaseDialog(mContext) {
            public int getLayoutResId() {
                return R.layout.dialog_pay_password;
            }
        };
        dialog.setGravity(Gravity.BOTTOM);
        dialog.findViewById(R.id.pop_pay_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        passwordView = (PasswordView) dialog.findViewById(R.id.pop_pay_view);
        passwordView.OnWangjilListener(new PasswordView.OnWangjilListener() {
            @Override
            public void onCancel(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoActivity(MineBackApayPassWordActivity.class, bundle);
            }
        });
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(TextView textView, TextView[] textViews) {
                passwordView.qing();
                String pwd = passwordView.getStrPassword();
                setPay(mum, "1", pwd);
            }
        });
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Handles every presenter failure, whatever route was chosen, and relies on setDialogPay
        // having created passwordView.
        passwordView.qing();
        showToast(errorMsg);
    }

    @Override
    public void getPaymentMethodSucc(ResultBean bean) {
        paySuccess();
        dialog.dismiss();
    }

    /**
     * The handler is created here so it binds to the Looper of the calling thread. payV2 then runs
     * on a pooled worker thread because it blocks until the Alipay flow ends, and its result map
     * is posted back through the handler.
     */
    @Override
    public void getPaymentMethodAlipaySucc(PayBean bean) {
        //创建接收子线程发过来消息的Handler
        mAliPayHandler = new AliPayHandler(this);
        //开启子线程
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final PayTask dialog = new PayTask(PaymentMethodActivity.this);
                Map<String, String> aa = dialog.payV2(bean.getSign(), true);
                // obtainMessage takes a Message already targeted at mAliPayHandler.
                Message message = mAliPayHandler.obtainMessage();
                message.obj = aa;
                mAliPayHandler.sendMessage(message);
            }
        });

    }

    @Override
    public void getPaymentMethodWeixinSucc(PayBean bean) {
        // The request is sent only when the API object exists and WeChat is installed; otherwise
        // the user is asked to install WeChat and nothing is sent.
        if (mApi != null && mApi.isWXAppInstalled()) {
            mApi.registerApp(APP_ID);
            PayReq req = new PayReq();
            req.appId = bean.getData().getAppid();
            req.partnerId = bean.getData().getPartnerid();
            req.prepayId = bean.getData().getPrepayid();
            req.nonceStr = bean.getData().getNoncestr();
            // PayReq takes the timestamp as a string, so the numeric value is converted, e.g. 123
            // becomes "123".
            req.timeStamp = String.valueOf(bean.getData().getTimestamp());
            req.packageValue = bean.getData().getPackageX();
            req.sign = bean.getData().getSignX();
            mApi.sendReq(req);
        } else {
            showToast("请先安装微信客户端");
        }
    }

    /**
     * Password route: forwards the order number, payment type and password to the presenter, which
     * answers through getPaymentMethodSucc or showErrorMsg.
     */
    private void setPay(String order_num, String payment_type, String pay_pwd) {
        getPresenter().getPaymentMethodinfo(order_num, payment_type, pay_pwd);
    }

    /**
     * Static and holding only a weak reference, so a pending Alipay result does not keep a closed
     * activity alive; if the activity is gone, the result is dropped.
     */
    public static class AliPayHandler extends Handler {
        private WeakReference<PaymentMethodActivity> weakReference;

        AliPayHandler(PaymentMethodActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the map from payV2, set by the worker thread in
            // getPaymentMethodAlipaySucc.
            Map<String, String> resultMap = (Map<String, String>) msg.obj;
            AliPayResultBean aliPayResultBean = new AliPayResultBean(resultMap);
            // On success the toast shows and the success screen opens; otherwise the prompt text
            // from AliPayResultBean is shown.
            if (aliPayResultBean.isSuccess()) {
                PaymentMethodActivity activity = weakReference.get();
                if (activity != null) {
                    activity.showToast("支付成功");
                    activity.paySuccess();
                }
            } else {
                PaymentMethodActivity activity = weakReference.get();
                if (activity != null) {
                    activity.showToast(aliPayResultBean.getPromptText());
                }
            }
        }
    }

    /**
     * 支付成功
     */
    private void paySuccess() {
        // Shared by the password and Alipay routes; the SPConfig mine flag is set before the
        // success screen opens.
        SPConfig.setMine(true);
        gotoActivity(PaymentSuccessActivity.class);
    }

}
