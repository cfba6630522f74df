/*
 * Menu for the payment password with two rows: one opens MineUpdateLoginPassWordActivity with type
 * "2", the other opens MineBackApayPassWordActivity with type "1". It has no presenter and loads
 * no data, so all its work is in the click handlers set in initView.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.mvp.BasePresenter;

public class MineApayManageActivity extends BaseActivity {
    @BindView(R.id.apay_password_manage_ll_amend)
    LinearLayout apay_password_manage_ll_amend;
    @BindView(R.id.apay_password_manage_ll_back)
    LinearLayout apay_password_manage_ll_back;
    
    @Override
    public void initView() {
        setTitle("支付密码管理");
        apay_password_manage_ll_amend.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                // The "type" extra goes to the opened screen; MineBackApayPassWordActivity
                // forwards its copy to its presenter.
                bundle.putString("type", "2");
                gotoActivity(MineUpdateLoginPassWordActivity.class, bundle);
            }
        });

        apay_password_manage_ll_back.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoActivity(MineBackApayPassWordActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_apay_password_manage;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void requestData() {

    }
}
