/*
 * Shows a payment-success screen with two buttons bound through @OnClick; it has no presenter and
 * requests no data.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.view.View;

import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

/**
 * 支付成功
 *
 */

public class CivilianServicePaySuccessActivity extends BaseActivity {


    @Override
    public void initView() {
        setTitle("支付成功");
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_civilian_service_pay_success;
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    /**
     * Both buttons share one handler and are told apart by view id; each shows a toast with its
     * own label and does nothing else.
     */
    @OnClick({R.id.civilian_service_pay_success_order_tv, R.id.civilian_service_pay_success_return_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civilian_service_pay_success_order_tv:
                //查看订单
                showToast("查看订单");
                break;
            case R.id.civilian_service_pay_success_return_tv:
                //返回
                showToast("返回");
                break;
            default:
                break;
        }
    }
}
