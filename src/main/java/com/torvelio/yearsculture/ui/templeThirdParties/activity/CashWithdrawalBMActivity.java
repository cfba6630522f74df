/*
 * Runs a withdrawal screen for one store: it shows the withdrawable balance and a bank card,
 * checks the amount typed, and then asks for the payment password before the request is sent. Data
 * comes back from the presenter through the View callbacks. getCashWithdrawalInfoSucc fills the
 * balance and the default card. getCashWithdrawaPaywordlInfoSuccess opens either the bottom
 * password dialog or the page for setting a password. The password dialog's finish listener calls
 * add_withdraw. The fields money and car_id are shared across these steps: the "all" button, the
 * confirm checks and the final request all read them, and server replies and card-picking results
 * overwrite them.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.activity.MineBackApayPassWordActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineSetLoginPassWordActivity;
import com.torvelio.yearsculture.ui.mine.bean.CashWithdrawalBean;
import com.torvelio.yearsculture.ui.mine.bean.MineMySettingBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CashWithdrawalContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.CashWithdrawalPresenter;
import com.torvelio.yearsculture.utils.CashierInputFilter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.OnPasswordInputFinish;
import com.torvelio.yearsculture.widget.PasswordView;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现
 */
public class CashWithdrawalBMActivity extends BaseActivity<CashWithdrawalContract.Presenter> implements CashWithdrawalContract.View {
    @BindView(R.id.cashwith_drawal_ll_add_bankcard)
    LinearLayout cashwith_drawal_ll_add_bankcard;
    @BindView(R.id.cashwith_drawal_et_tx_price)
    EditText cashwith_drawal_et_tx_price;
    @BindView(R.id.cashwith_drawal_tv_all_tx)
    TextView cashwith_drawal_tv_all_tx;
    @BindView(R.id.cashwith_drawal_et_tx_conf)
    Button tv_confrim;
    @BindView(R.id.cashwith_drawal_ll_select_bank)
    LinearLayout ll_selectBank;
    @BindView(R.id.cashwith_drawal_tv_money)
    TextView tv_money;
    @BindView(R.id.cashwith_drawal_et_tx_name)
    TextView tv_name;
    @BindView(R.id.cashwith_drawal_et_tx_number)
    TextView tv_number;
    /**
     * Each request code has a distinct value so that onActivityResult can tell which launched
     * screen is returning.
     */
    private static final int REQUEST_SELECT_BANK = 0x01;
    private static final int REQUEST_ADD_BANK = 0x02;
    private static final int REQUEST_MANAGE_BANK = 0x03;
    public  static final String STORE_ID="STORE_ID";//临时店ID
    public  static final String MONEY="MONEY";//可提现金额
    private BaseDialog dialog;//支付弹窗
    private PasswordView passwordView;
    /**
     * Starts as the MONEY extra. It is replaced by the server balance only when that balance is
     * non-empty, and the "all" button copies it into the amount field.
     */
    private String money;
    /**
     * Stays empty until a card is picked or the server reports a default card. While it is empty,
     * the confirm button stops at the card check.
     */
    private String car_id;//银行卡id
    private String storeId;

    /**
     * Launches this screen with the store id in s and the withdrawable amount in m; initView reads
     * both back from the same extra keys.
     */
    public static void show(Context context,String s,String m) {
        Intent intent = new Intent(context, CashWithdrawalBMActivity.class);
        intent.putExtra(STORE_ID,s);
        intent.putExtra(MONEY,m);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_withdrawal_bm;
    }

    @Override
    public CashWithdrawalContract.Presenter initPresenter() {
        return new CashWithdrawalPresenter(this);
    }

    @Override
    public void initView() {
        storeId=getIntent().getStringExtra(STORE_ID);
        money=getIntent().getStringExtra(MONEY);
        // The add-card row stays hidden until the server reply decides between it and the
        // card-selection row.
        cashwith_drawal_ll_add_bankcard.setVisibility(View.GONE);
        setTitle("提现");
        tv_right.setText("管理");
        tv_right.setTextSize(15);
        InputFilter[] filters = {new CashierInputFilter()};
        cashwith_drawal_et_tx_price.setFilters(filters);
        setOnCilck();
        // The dialog is built once here, so it already exists when the password check later calls
        // dialog.show().
        setDialogPay();
    }
    private void setOnCilck() {
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {// 管理
                gotoActivity(BankCardManageBMActivity.class, REQUEST_MANAGE_BANK);
            }
        });
        cashwith_drawal_tv_all_tx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {//全部提现
                cashwith_drawal_et_tx_price.setText(money);
                // Moves the cursor to the end of the copied amount, so further typing appends to
                // it.
                cashwith_drawal_et_tx_price.setSelection(cashwith_drawal_et_tx_price.getText().length());
            }
        });
        ll_selectBank.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                gotoActivity(SelectBankCarBMActivity.class, REQUEST_SELECT_BANK);
            }
        });
        cashwith_drawal_ll_add_bankcard.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {//添加银行卡
                gotoActivity(AddBankCardBMActivity.class, REQUEST_ADD_BANK);
            }
        });
        // The checks run in order: card first, then an empty amount, then the minimum. For
        // example, "9.5" is rejected because 9.5 < 10, while "10" passes. Passing all checks does
        // not withdraw yet; it only asks the server whether a payment password is set.
        tv_confrim.setOnClickListener(new View.OnClickListener() {//提现
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(car_id)){
                    showToast("请选择银行卡号！");
                    return;
                }
                if (StringUtil.isEmpty(cashwith_drawal_et_tx_price.getText().toString().trim())) {
                    showToast("请输入提现金额！");
                    return;
                }
                if (Double.valueOf(cashwith_drawal_et_tx_price.getText().toString().trim())<10){
                    showToast("提现金额不能少于10元！");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("key", SPConfig.isKey());
                getPresenter().getCashWithdrawaPaywordlInfo(map);

            }
        });
    }

    @Override
    public void requestData() {
        // Loads the balance and the default card; getCashWithdrawalInfoSucc handles the reply.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("mid", SPConfig.getMid());
        getPresenter().getCashWithdrawalInfo(map);
    }

    private void setDialogPay() {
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
        passwordView = (PasswordView) dialog.findViewById(R.id.pop_pay_view);


        // The forgot-password link opens the password page with type "1". Compare type "2", which
        // getCashWithdrawaPaywordlInfoSuccess uses when no password is set.
        passwordView.OnWangjilListener(new PasswordView.OnWangjilListener() {
            @Override
            public void onCancel(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoActivity(MineBackApayPassWordActivity.class, bundle);
            }
        });
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(TextView textView, TextView[] textViews) {
                // This runs when the password view reports that input is complete. The request
                // carries the amount field's current text, the store id from the intent and the
                // chosen card id.
                passwordView.qing();
                String strPassword = passwordView.getStrPassword();
                Map<String, Object> map = new HashMap<>();
                map.put("key", SPConfig.isKey());
                map.put("pay_pwd", strPassword);
                map.put("money", cashwith_drawal_et_tx_price.getText());
                map.put("store_id", storeId);
                map.put("bank_id", car_id);
                getPresenter().add_withdraw(map);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are ignored, so the current card and balance stay as
        // they are.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_SELECT_BANK == requestCode) {
                // Before the first card is chosen, the add-card row may be showing; picking a card
                // switches the screen to the selection row.
                if (StringUtil.isEmpty(car_id)){
                    cashwith_drawal_ll_add_bankcard.setVisibility(View.GONE);
                    ll_selectBank.setVisibility(View.VISIBLE);
                }
                tv_name.setText(data.getStringExtra("name"));
                tv_number.setText(data.getStringExtra("number"));
                car_id = data.getStringExtra("car_id");
            } else if (REQUEST_ADD_BANK == requestCode) {//添加银行卡后
                Map<String, Object> map = new HashMap<>();
                map.put("key", SPConfig.isKey());
                map.put("mid", SPConfig.getMid());
                getPresenter().getCashWithdrawalInfo(map);
            } else if (REQUEST_MANAGE_BANK == requestCode) {
                Map<String, Object> map = new HashMap<>();
                map.put("key", SPConfig.isKey());
                map.put("mid", SPConfig.getMid());
                // The page reloads only when the manage screen reports size 0, or sends no size at
                // all, since 0 is the default. Otherwise the current card display is kept.
                int size = data.getIntExtra("size", 0);
                if (size==0){
                    getPresenter().getCashWithdrawalInfo(map);
                }

            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only this exact message triggers the forced-logout flow; every other message is shown as
        // a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getCashWithdrawalInfoSucc(CashWithdrawalBean rb) {

        // A type of "0" shows the add-card row; any other value shows the card-selection row.
        if ("0".equals(rb.getList().getType())) {
            cashwith_drawal_ll_add_bankcard.setVisibility(View.VISIBLE);
            ll_selectBank.setVisibility(View.GONE);
        } else {
            cashwith_drawal_ll_add_bankcard.setVisibility(View.GONE);
            ll_selectBank.setVisibility(View.VISIBLE);
        }
        // An empty balance shows just "0", with no label. For example, a balance of "25.00" shows
        // "可提现余额：25.00元".
        tv_money.setText(StringUtil.isEmpty(rb.getList().getBalance()) ? "0" : "可提现余额：" + rb.getList().getBalance() + "元");
        if (!StringUtil.isEmpty(rb.getList().getBalance())) {
            money = rb.getList().getBalance();
        }
        // A non-empty bank name means the server sent a default card, so its name, number and id
        // fill the fields, and the confirm step can proceed without picking a card.
        if (!TextUtils.isEmpty(rb.getList().getBank_name())) {
            tv_name.setText(rb.getList().getBank_name());
            tv_number.setText(rb.getList().getCard());
            car_id=rb.getList().getId();
        }

    }

    @Override
    public void getCashWithdrawaPaywordlInfoSuccess(MineMySettingBean rb) {
        // An empty pay-password field from the server means none is set, so the user is sent to
        // set one instead of seeing the dialog.
        if (StringUtil.isEmpty(rb.getList().getMember_pqypwd())) {
            showToast("请设置支付密码");
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            gotoActivity(MineSetLoginPassWordActivity.class, bundle);
        } else {//输入密码
            dialog.show();
        }
    }

    @Override
    public void add_withdrawSuccess(ResultBean rb) {
        showToast("提现成功，等待平台审核");
        // Sets the SPConfig mine flag before closing this screen.
        SPConfig.setMine(true);
        finish();
    }
}
