/*
 * Shows the phone-binding screen. It only sets the title and layout, and it creates no presenter
 * and requests no data.
 */
package com.torvelio.yearsculture.ui.loginandregister.activity;

import com.torvelio.yearsculture.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

/**
 *
 * desc   :  绑定手机号
 */

public class BindPhoneNumberActivity extends BaseActivity {
    @Override
    public void initView() {

        setTitle("绑定手机号");

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bind_phone_number;
    }

    @Override
    public BasePresenter initPresenter() {
        // With no presenter, this screen never calls the presenter layer.
        return null;
    }

    @Override
    public void requestData() {

    }
}
