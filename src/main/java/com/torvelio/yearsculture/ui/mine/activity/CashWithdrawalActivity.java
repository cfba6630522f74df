/*
 * Runs the withdrawal screen: it loads the balance and a default bank card, lets the user pick,
 * add or manage cards, checks the amount, confirms a payment password and submits the withdrawal
 * through the presenter. requestData fetches the screen info, and getCashWithdrawalInfoSucc fills
 * the balance, the card row and car_id. The confirm button validates locally, then asks the
 * presenter whether a payment password exists. If one does, the bottom password dialog opens, and
 * finishing the password entry sends car_id, the amount and the password. On success the screen
 * returns the cashed amount to its caller and closes.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.bean.CashWithdrawalBean;
import com.torvelio.yearsculture.ui.mine.bean.MineMySettingBean;
import com.torvelio.yearsculture.ui.mine.contract.CashWithdrawalConTract;
import com.torvelio.yearsculture.ui.mine.presenter.CashWithdrawalPresenter;
import com.torvelio.yearsculture.utils.CashierInputFilter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.OnPasswordInputFinish;
import com.torvelio.yearsculture.widget.PasswordView;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.widgets.dialog.BaseDialog;

/**
 * 提 现
 */
public class CashWithdrawalActivity extends BaseActivity<CashWithdrawalConTract.Presenter> implements CashWithdrawalConTract.View {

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
     * Both are created once in setDialogPay during initView and reused for every confirmation.
     */
    private PasswordView passwordView;
    private BaseDialog dialog;

    /**
     * Id of the bank card to withdraw to; set from the loaded default card or from the card picked
     * in SelectBankCarActivity, and required before confirming.
     */
    private String car_id;
    /**
     * Last non-empty balance from the server; the withdraw-all button copies it into the amount
     * field.
     */
    private String money;
    /**
     * Request codes telling onActivityResult whether the result came from picking, adding or
     * managing cards.
     */
    private static final int REQUEST_SELECT_BANK = 1;
    private static final int REQUEST_ADD_BANK = 2;
    private static final int REQUEST_MANAGE_BANK = 3;

    @Override
    public CashWithdrawalPresenter initPresenter() {
        return new CashWithdrawalPresenter(this);
    }

    @Override
    public void initView() {
        cashwith_drawal_ll_add_bankcard.setVisibility(View.GONE);
        setTitle("提现");
        tv_right.setText("管理");
        tv_right.setTextSize(15);

        InputFilter[] filters = {new CashierInputFilter()};
        cashwith_drawal_et_tx_price.setFilters(filters);

        setOnCilck();
        setDialogPay();
    }

    private void setOnCilck() {
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(BankCardManageActivity.class, REQUEST_MANAGE_BANK);
            }
        });
        cashwith_drawal_tv_all_tx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                cashwith_drawal_et_tx_price.setText(money);
                // Moves the cursor after the inserted text, e.g. to position 6 for a balance of
                // "120.50".
                cashwith_drawal_et_tx_price.setSelection(cashwith_drawal_et_tx_price.getText().length());
            }
        });
        ll_selectBank.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(SelectBankCarActivity.class, REQUEST_SELECT_BANK);
            }
        });
        cashwith_drawal_ll_add_bankcard.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(AddBankCardActivity.class, REQUEST_ADD_BANK);
            }
        });
        tv_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtil.isEmpty(car_id)) {
                    showToast("请选择银行卡号！");
                    return;
                }
                if (StringUtil.isEmpty(cashwith_drawal_et_tx_price.getText().toString().trim())) {
                    showToast("请输入提现金额！");
                    return;
                }
                // The amount is parsed as a double and compared with 10, so "9.99" is rejected
                // while "10" or "10.00" pass.
                if (Double.valueOf(cashwith_drawal_et_tx_price.getText().toString().trim()) < 10) {
                    showToast("提现金额不能少于10元！");
                    return;
                }
                // Passing validation does not send the withdrawal; it only asks for the password
                // status, whose answer arrives in getCashWithdrawaPaywordlInfo.
                getPresenter().getCashWithdrawaPaywordlInfo();
            }
        });
    }

    @Override
    public void requestData() {
        getPresenter().getCashWithdrawalInfo();
    }

    /**
     * 输入密码弹框
     */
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
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        passwordView = (PasswordView) dialog.findViewById(R.id.pop_pay_view);
        passwordView.OnWangjilListener(new PasswordView.OnWangjilListener() {
            @Override
            public void onCancel(View view) { // 忘记密码
                Bundle bd = new Bundle();
                bd.putString("type", "1");
                // The forgot-password link opens the payment password screen with type "1".
                gotoActivity(MineBackApayPassWordActivity.class, bd);
            }
        });
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(TextView v, TextView[] res) {
                passwordView.qing();
                String str = passwordView.getStrPassword();
                // The amount is read from the field again at this moment, so the value in the
                // field when the password is completed is what gets submitted.
                getPresenter().getCashWithdrawal(car_id, cashwith_drawal_et_tx_price.getText().toString().trim(), str);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (REQUEST_SELECT_BANK == requestCode) {
                // An empty car_id means no card was set before, so the card row is shown in place
                // of the add-card row before the picked card is filled in from the extras.
                if (StringUtil.isEmpty(car_id)) {
                    cashwith_drawal_ll_add_bankcard.setVisibility(View.GONE);
                    ll_selectBank.setVisibility(View.VISIBLE);
                }

                tv_name.setText(data.getStringExtra("name"));
                tv_number.setText(data.getStringExtra("number"));
                car_id = data.getStringExtra("car_id");

            } else if (REQUEST_ADD_BANK == requestCode) {
                // After adding a card the whole screen info is reloaded, which refreshes the card
                // rows, the balance and car_id from the server.
                getPresenter().getCashWithdrawalInfo();
            } else if (REQUEST_MANAGE_BANK == requestCode) {
                // The manage screen sets a result only when its last card was unbound, passing
                // size 0; the screen info is then reloaded so the rows and card follow the server
                // again.
                if (data.getIntExtra("size", 0) == 0) {
                    getPresenter().getCashWithdrawalInfo();
                }
            }

        }
    }

    @Override
    public void showErrorMsg(String message) {
        // This one server message logs the user out through LoginDownlineUtil instead of showing a
        // toast.
        if ("账号已在其他设备登录".equals(message)) {
            LoginDownlineUtil.downline(CashWithdrawalActivity.this);
        } else {
            showToast(message);
        }
    }

    @Override
    public void getCashWithdrawalInfoSucc(CashWithdrawalBean data) {
        // Type "0" shows the add-card row and hides the card row; any other type does the
        // opposite.
        if (data.getType().equals("0")) {
            cashwith_drawal_ll_add_bankcard.setVisibility(View.VISIBLE);
            ll_selectBank.setVisibility(View.GONE);
        } else {
            cashwith_drawal_ll_add_bankcard.setVisibility(View.GONE);
            ll_selectBank.setVisibility(View.VISIBLE);
        }
        // An empty balance shows just "0"; otherwise a balance of "88", for example, shows
        // "可提现余额：88元".
        tv_money.setText(StringUtil.isEmpty(data.getBalance()) ? "0" : "可提现余额：" + data.getBalance() + "元");
        if (!StringUtil.isEmpty(data.getBalance())) {
            money = data.getBalance();
        }
        // car_id is only overwritten when a card is returned, so a card picked earlier survives a
        // reload without one.
        if (data.getBankList() != null) {
            tv_name.setText(data.getBankList().getBankname());
            tv_number.setText(data.getBankList().getBank_account());
            car_id = data.getBankList().getId();
        }
    }

    @Override
    public void getCashWithdrawalSucc(CashWithdrawalBean data) {
        showToast("提现成功");
        SPConfig.setMine(true);

        Intent i=new Intent();
        // The cashed amount is handed back to the caller under "money" before the screen closes.
        i.putExtra("money",data.getCash());
        setResult(RESULT_OK,i);
        finish();
    }

    @Override
    public void getCashWithdrawaPaywordlInfo(MineMySettingBean data) {
        // An empty payment password sends the user to set one with type "2" instead of opening the
        // dialog.
        if (StringUtil.isEmpty(data.getList().getMember_pqypwd())) {
            showToast("请设置支付密码");
            Bundle bd = new Bundle();
            bd.putString("type", "2");
            gotoActivity(MineSetLoginPassWordActivity.class, bd);
        } else {
            dialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_cashwith_drawal;
    }
}
