/*
 * Shows the status of a join application and, when a deposit is due, lets the user pay it.
 * initView reads type and stype from the intent extras. A type of "1" shows the under-review
 * state, and "3" shows the rejected state and asks the presenter for the join message. Any other
 * type asks the presenter for the balance and the deposit amount. The confirm button either
 * reopens the matching application form or opens a bottom dialog offering WeChat or Alipay, and
 * the presenter's success callbacks start the matching SDK payment. The Alipay result comes back
 * through AliPayHandler, and a successful payment ends in paySuccess, which closes the screen.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.AliPayResultBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeTypeBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.activity.MineBackApayPassWordActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PayMoneyBalanceBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.UploadStatusBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.UploadStatusContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.UploadStatusPresenter;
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
import com.yang.base.widgets.dialog.BaseDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请状态、界面
 */
public class UploadStatusActivity extends BaseActivity<UploadStatusContract.Presenter> implements UploadStatusContract.View {

    @BindView(R.id.home_type_name)
    TextView tv_Name;
    @BindView(R.id.home_type_content)
    TextView tv_Content;
    @BindView(R.id.home_type_image)
    ImageView iv_Image;
    @BindView(R.id.home_type_confirm)
    Button bt_confirm;
    /**
     * Created anew in each payByZhiFuBaoSuccess call. The worker thread uses it to post the Alipay
     * result back.
     */
    private AliPayHandler mAliPayHandler;

    /**
     * Id passed to the bell-worker reapply form. It stays "1" until getEmployessTypeSuccess
     * replaces it with the server's eid.
     */
    private String sid = "1";

    /**
     * type picks the status shown: "1" under review, "3" rejected, anything else payment due.
     * stype is the application kind; it is sent as type, order_type and store_type, and it picks
     * the reapply form.
     */
    private String type, stype;

    /**
     * Parallel to image: requestData pairs name[i] with image[i]. Position 0 is WeChat and
     * position 1 is Alipay.
     */
    private String[] name = {"微信支付", "支付宝支付"};
    private BaseCommonAdapter<HomeTypeBean> commonAdapter;
    private int image[] = {R.mipmap.payment_weixin, R.mipmap.payment_zhifubao};
    private List<HomeTypeBean> mList;
    private BaseDialog mPayDialog;
    /**
     * money holds the balance from getPayMoneyBalanceSuccess. payMoney is the amount shown in the
     * pay dialog and stays null until that response arrives.
     */
    private String money;
    private PasswordView passwordView;
    private String payMoney;
    /**
     * Selected row in the payment dialog. It starts at 0, so WeChat is preselected; confirm sends
     * a WeChat request for 0 and an Alipay request for any other value.
     */
    private int index = 0;

    @BindView(R.id.home_type_title)
    TextView tv_Title;

    /**
     * Static and holding only a weak reference, so a queued payment result does not keep a
     * finished activity from being collected. If the activity is already gone, the result is
     * dropped.
     */
    public static class AliPayHandler extends Handler {
        private WeakReference<UploadStatusActivity> weakReference;

        AliPayHandler(UploadStatusActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            @SuppressWarnings("unchecked")
            Map<String, String> result = (Map<String, String>) msg.obj;
            AliPayResultBean resultBean = new AliPayResultBean(result);
            // On success it shows a toast and runs paySuccess. On failure it shows the bean's
            // prompt text and leaves the screen open.
            if (resultBean.isSuccess()) {//支付成功
                UploadStatusActivity statusActivity = weakReference.get();
                if (statusActivity != null) {
                    statusActivity.showToast("支付成功");
                    statusActivity.paySuccess();
                }
            } else {
                UploadStatusActivity statusActivity = weakReference.get();
                if (statusActivity != null) {
                    statusActivity.showToast(resultBean.getPromptText());
                }
            }
        }
    }

    @Override
    public UploadStatusContract.Presenter initPresenter() {
        return new UploadStatusPresenter(this);
    }

    @Override
    public void initView() {
        // Both extras come from the launching intent. type must be present, because type.equals
        // throws on null.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        stype = bundle.getString("stype");

        if (type.equals("1")) {
            tv_Name.setText("提交审核中，请等待管理员等待");
            tv_Content.setText("预计1-3个工作日内审核完毕\n请随手关注本页面");
            bt_confirm.setVisibility(View.GONE);
            iv_Image.setImageResource(R.mipmap.audit_middle);
            tv_Title.setText("审核中");
        } else if (type.equals("3")) {
            tv_Name.setText("很抱歉，您的认证未通过");
            tv_Content.setText("抱歉，您的资料信息存在不符\n请重新核实后再申请");
            bt_confirm.setText("重新申请");
            iv_Image.setImageResource(R.mipmap.audit_failure);
            tv_Title.setText("审核失败");

            // The rejected state also loads the join message and eid for stype, which
            // getEmployessTypeSuccess then shows and stores.
            Map<String, Object> map = new HashMap<>();
            map.put("key", SPConfig.isKey());
            map.put("type", stype);

            getPresenter().getEmployessType(map);

        } else {
            // Any other type means a deposit is due. The response fills payMoney and the deposit
            // text.
            Map<String, Object> map = new HashMap<>();
            map.put("key", SPConfig.isKey());
            map.put("mid", SPConfig.getMid());
            map.put("type", stype);

            getPresenter().getPayMoneyBalance(map);
        }
        // requestData fills this list with the two payment methods, and setDialog copies it into
        // the dialog's adapter.
        mList = new ArrayList<>();
    }

    @OnClick({R.id.home_signin_back, R.id.home_type_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.home_signin_back:
                finish();
                break;
            case R.id.home_type_confirm:

                // The button text tells the two modes apart, and only the rejected state sets it
                // to "重新申请" (reapply). Reapply opens the form matching stype; for example, stype
                // "3" opens the bell-worker form with sid. The screen then closes, and an unknown
                // stype just closes it.
                if ("重新申请".equals(bt_confirm.getText().toString())) {
                    if ("1".equals(stype)) {

                        ApplyEnterActivity.show(this, "1", true);
                    } else if ("2".equals(stype)) {

                        ApplyEnterActivity.show(this, "2", true);
                    } else if ("3".equals(stype)) {

                        ApplyEnterBellWorkerActivity.show(this, "3", true, sid);
                    } else if ("4".equals(stype)) {

                        ApplyEnterCookActivity.show(this, "4", true);
                    }
                    finish();
                } else {
                    setDialog();
                }

                break;
        }
    }

    /**
     * Builds and shows the bottom payment dialog, which back cannot close. It lists mList with a
     * check on the row at index and sends the chosen payment request on confirm. It also prepares
     * the password dialog through setDialogPay.
     */
    private void setDialog() {
        BaseDialog builder = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_pay;
            }
        };
        builder.setCanCancelBack(false);
        builder.setGravity(Gravity.BOTTOM);
        builder.setAnimation(R.style.DialogBottomAnim);
        builder.show();
        TextView textView = (TextView) builder.getView(R.id.dialog_pay_money);

        textView.setText(payMoney);

        ListView listView = (ListView) builder.getView(R.id.dialog_pay_listview);

        builder.getView(R.id.dialog_pay_back).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                builder.dismiss();
            }
        });
        builder.getView(R.id.dialog_pay_confirm).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Both branches build the same map; only the presenter call differs. type is fixed
                // at "1", and stype is sent as both order_type and store_type.
                if (index == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", SPConfig.isKey());
                    map.put("type", "1");
                    map.put("order_type", stype);
                    map.put("store_type", stype);


                    getPresenter().payByWeiXin(map);


                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", SPConfig.isKey());
                    map.put("type", "1");
                    map.put("order_type", stype);
                    map.put("store_type", stype);

                    getPresenter().payByZhiFuBao(map);

                }
            }

        });
        commonAdapter = new BaseCommonAdapter<HomeTypeBean>(mContext, R.layout.dialog_list_pay) {

            @Override
            protected void convert(BaseViewHolder holder, HomeTypeBean homeTypeBean, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.dialog_pay_item_img);


                holder.setText(R.id.dialog_pay_item_name, homeTypeBean.getName());
                CheckBox textView = (CheckBox) holder.getView(R.id.dialog_pay_item_check);
                imageView.setImageResource(homeTypeBean.getImage());


                // Only the row whose position equals index is checked.
                if (index == position) {
                    textView.setChecked(true);

                } else {
                    textView.setChecked(false);

                }
            }


        };


        commonAdapter.addAllData(mList);


        listView.setAdapter(commonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Storing the tapped row and redrawing every row moves the check mark. The choice
                // is read only when confirm is pressed.
                index = position;
                commonAdapter.notifyDataSetChanged();
            }
        });


        setDialogPay();


    }

    /**
     * Builds the balance-password dialog without showing it. The forget link opens the
     * pay-password screen with type "1", and a completed password sends payByBalance with the
     * typed pay_pwd.
     */
    private void setDialogPay() {

        mPayDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_pay_password;
            }
        };
        mPayDialog.setGravity(Gravity.BOTTOM);
        mPayDialog.findViewById(R.id.pop_pay_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayDialog.dismiss();
            }
        });
        passwordView = (PasswordView) mPayDialog.findViewById(R.id.pop_pay_view);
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
                //输入完成后要实现的事件
                passwordView.qing();
                String strPassword = passwordView.getStrPassword();
                Map<String, Object> map = new HashMap<>();
                map.put("key", SPConfig.isKey());
                map.put("type", "1");
                map.put("order_type", stype);
                map.put("pay_pwd", strPassword);

                getPresenter().payByBalance(map);
            }
        });
    }

    @Override
    public void payByBalanceSuccess(ResultBean bean) {
        showToast("支付成功");
        // mPayDialog is assigned only in setDialogPay, so this relies on setDialog having run.
        mPayDialog.dismiss();
        paySuccess();
    }

    @Override
    public void payByWeiXinSuccess(UploadStatusBean bean) {

        // Without the WeChat app installed the request cannot be sent, so the user only gets a
        // prompt.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        if (wxapi != null && wxapi.isWXAppInstalled()) {
            // Resets a stored pay flag and sets type 3 on WXPayEntryActivity before the request is
            // sent.
            SPConfig.setPaySeuess(false);
            WXPayEntryActivity.setType(3);
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq payRequest = new PayReq();
            // Each PayReq field is copied from the server's prepay data. The timestamp becomes a
            // String because PayReq holds it as one.
            payRequest.appId = bean.getData().getAppid();
            payRequest.partnerId = bean.getData().getPartnerid();
            payRequest.prepayId = bean.getData().getPrepayid();
            payRequest.nonceStr = bean.getData().getNoncestr();
            payRequest.timeStamp = String.valueOf(bean.getData().getTimestamp());
            payRequest.packageValue = bean.getData().getPackageX();
            payRequest.sign = bean.getData().getSignX();

            wxapi.sendReq(payRequest);// 发送支付请求
        } else {
            showToast("请先安装微信客户端");
        }

    }

    @Override
    public void payByZhiFuBaoSuccess(UploadStatusBean bean) {

        // Handler() binds to the looper of the thread that calls this method, and that thread
        // receives the result message.
        mAliPayHandler = new UploadStatusActivity.AliPayHandler(this);
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(UploadStatusActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on a pool thread.
                // The second argument asks the SDK to show its loading indicator.
                final Map<String, String> map = alipay.payV2(bean.getSign(), true);

                Message message = mAliPayHandler.obtainMessage();
                message.obj = map;
                mAliPayHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void getPayMoneyBalanceSuccess(PayMoneyBalanceBean bean) {
        // payMoney is the amount that setDialog later shows in the dialog.
        money = bean.getBalance();
        payMoney = bean.getPay_money();

        if (type.equals("1")) {
            tv_Name.setText("提交审核中，请等待管理员等待");
            tv_Content.setText("预计1-3个工作日内审核完毕\n请随手关注本页面");
            bt_confirm.setVisibility(View.GONE);
            iv_Image.setImageResource(R.mipmap.audit_middle);
            tv_Title.setText("审核中");
        } else if (type.equals("3")) {
            tv_Name.setText("很抱歉，您的认证未通过");
            tv_Content.setText("抱歉，您的资料信息存在不符\n请重新核实后再申请");
            bt_confirm.setText("重新申请");
            iv_Image.setImageResource(R.mipmap.audit_failure);
            tv_Title.setText("审核失败");
        } else {
            // initView requests this only when type is neither "1" nor "3", so that path lands
            // here. For example, pay_money "500" reads as: pay a 500 yuan platform deposit before
            // listing goods.
            tv_Content.setText("为规范店铺正常运营，\n您需要支付" + bean.getPay_money() + "元平台保证金才可以上架商品哦");
        }
    }

    @Override
    public void getEmployessTypeSuccess(PayMoneyBalanceBean bean) {
        // Replaces the default sid, so a later reapply for stype "3" passes the server's eid.
        sid = bean.getList().getEid();
        tv_Content.setText(bean.getList().getJoinin_message());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void requestData() {
        // Appends one bean per method, so running this twice would list each method twice.
        for (int i = 0; i < name.length; i++) {
            HomeTypeBean typeBean = new HomeTypeBean();

            typeBean.setImage(image[i]);
            typeBean.setName(name[i]);


            mList.add(typeBean);
        }
    }

    /**
     * Shows the approved text and hides the other views, then finishes the activity straight away.
     */
    private void paySuccess() {

        showToast("恭喜您审核通过");

        tv_Name.setText("恭喜您审核通过");
        tv_Content.setVisibility(View.GONE);
        bt_confirm.setVisibility(View.GONE);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_status;
    }
}
