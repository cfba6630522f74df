/*
 * Shows the wallet balance and links to withdrawal, balance details and bank-card management. The
 * balance starts from the "money" extra the screen was launched with. The withdrawal screen is
 * started for a result, and a successful return replaces the balance with its own "money" extra.
 * There is no presenter and requestData does nothing, so the balance changes only through those
 * two extras.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.mvp.BasePresenter;

/**
 *我的钱包
 */

public class MineMyWalletActivity extends BaseActivity {

    @BindView(R.id.my_wallet_tv_balance)
    TextView my_wallet_tv_balance;
    @BindView(R.id.my_wallet_tv_withdrawal)
    TextView my_wallet_tv_withdrawal;
    @BindView(R.id.my_wallet_ll_bankcard_manage)
    LinearLayout my_wallet_ll_bankcard_manage;//银行卡管理
    @BindView(R.id.my_wallet_ll_balance_detail)
    LinearLayout my_wallet_ll_balance_detail;//余额明细
    /**
     * Request code for the withdrawal screen, matched again in onActivityResult.
     */
    private static final int MXAIN = 1;
    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter, since this screen makes no requests.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_mine_my_wallet;
    }

    @Override
    public void initView() {
        setTitle("我的钱包");
        // getIntent().getExtras() can be null, so launch this screen with extras. A missing
        // "money" key gives null, which displays as empty text.
        Bundle bundle = getIntent().getExtras();
        my_wallet_tv_balance.setText(bundle.getString("money"));
        my_wallet_tv_withdrawal.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(mContext, CashWithdrawalActivity.class);
                startActivityForResult(intent, MXAIN);
            }
        });
        my_wallet_ll_balance_detail.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(BalanceDetailActivity.class);
            }
        });
        my_wallet_ll_bankcard_manage.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(BankCardManageActivity.class);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The balance changes only on RESULT_OK with this request code. A cancelled withdrawal
        // leaves the old amount, and the result Intent must carry "money".
        if (resultCode==RESULT_OK){
            if (requestCode==MXAIN){
                my_wallet_tv_balance.setText(data.getStringExtra("money"));
            }
        }
    }

    @Override
    public void requestData() {

    }
}
