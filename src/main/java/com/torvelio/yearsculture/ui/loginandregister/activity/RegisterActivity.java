/*
 * Registration screen. The get-code label checks the phone number and asks the presenter for a
 * code of type "1", and a successful send starts a 60-second countdown on that label. The register
 * button runs the form checks in a fixed order and submits through getRegisterinfo. A successful
 * registration opens LoginActivity. The other two clickable views close this screen or open the
 * registration agreement.
 */
package com.torvelio.yearsculture.ui.loginandregister.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.RegisterABean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.loginandregister.contract.RegisterAConTract;
import com.torvelio.yearsculture.ui.loginandregister.presenter.RegisterAPresenter;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUitl;

public class RegisterActivity extends BaseActivity<RegisterAPresenter> implements RegisterAConTract.View {


    @BindView(R.id.register_tv_getCode)
    TextView registerTvYzm;
    @BindView(R.id.register_ed_phone)
    EditText registerEdPhone;
    @BindView(R.id.register_et_yzm)
    EditText register_et_yzm;
    @BindView(R.id.register_ed_password)
    EditText registerEdPassword;
    @BindView(R.id.register_ed_repassword)
    EditText registerEdRepassword;
    @BindView(R.id.register_ed_yaoqinh)
    EditText et_yaoqin;
    @BindView(R.id.register_check_xy)
    CheckBox register_ck_uA;

    /**
     * Created in initView, started in getRegisterCodeSucc and cancelled in onDestroy.
     */
    private MyTitmer myTitmer;

    @Override
    public RegisterAPresenter initPresenter() {
        return new RegisterAPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("注册");
        myTitmer = new MyTitmer(60000, 1000);//总时间60S,间隔1S
        registerTvYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String register_phone = registerEdPhone.getText().toString().trim();
                if (CheckUtil.isEmpty(register_phone)) {
                    ToastUitl.showShort(RegisterActivity.this, "请输入手机号");
                } else if (CheckUtil.isNotMobileNo(register_phone)) {
                    ToastUitl.showShort(RegisterActivity.this, "手机号不合法");
                } else {
                    // Code type "1" is sent here; LoginPhoneActivity sends "2" for its code.
                    getPresenter().getRegisterCode(register_phone, "1");
                }

            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);

    }

    @Override
    public void getRegisterSucc(RegisterABean mData) {
        // This activity is not finished here, so it stays on the back stack below LoginActivity.
        showToast("注册成功");
        gotoActivity(LoginActivity.class);
    }

    /**
     * The countdown starts only after the server confirms the code was sent, so a failed request
     * leaves the label enabled.
     */
    @Override
    public void getRegisterCodeSucc(ResultBean mData) {
        myTitmer.start();//开启倒计时
        //验证码已发,请注意查收！
        showToast("验证码已发送,请注意查收！");
    }

    private class MyTitmer extends CountDownTimer {
        private long countDownInterval;

        public MyTitmer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            registerTvYzm.setEnabled(false);
            // The same whole-second division as onTick: with 30999 ms left the label reads "30秒".
            registerTvYzm.setText(millisUntilFinished / countDownInterval + "秒");
        }

        @Override
        public void onFinish() {
            registerTvYzm.setEnabled(true);
            registerTvYzm.setText("获取验证码");
        }
    }

    /**
     * One handler serves three views, which it tells apart by view id.
     */
    @OnClick({R.id.register_tv_xyb, R.id.go_login_tv, R.id.look_userAgreement_tv})
    public void onClick(View view) {
        Bundle mBundle;
        switch (view.getId()) {
            case R.id.go_login_tv:
                finish();
                break;
            case R.id.look_userAgreement_tv://查看注册协议
                mBundle = new Bundle();
                // Type "1" makes UserAgreementActivity use the registration-agreement title and
                // load getUserAgreementOneinfo.
                mBundle.putString("type", "1");
                gotoActivity(UserAgreementActivity.class, mBundle);
                break;
            case R.id.register_tv_xyb:
                String password = registerEdPassword.getText().toString().trim();
                String repassword = registerEdRepassword.getText().toString().trim();
                String phone = registerEdPhone.getText().toString().trim();
                String yzm = register_et_yzm.getText().toString().trim();
                // Each check shows a toast and returns at the first failure, in this order: phone,
                // code, password, confirmation, match, agreement box, then length. For example,
                // mismatched passwords are reported before an unticked agreement box.
                if (CheckUtil.isEmpty(phone)) {
                    ToastUitl.showShort(RegisterActivity.this, "手机号不能为空");
                    return;
                }
                if (CheckUtil.isEmpty(yzm)) {
                    ToastUitl.showShort(RegisterActivity.this, "验证码不能为空");
                    return;
                }
                if (CheckUtil.isEmpty(password)) {
                    ToastUitl.showShort(RegisterActivity.this, "登录密码不能为空");
                    return;
                }
                if (CheckUtil.isEmpty(repassword)) {
                    ToastUitl.showShort(RegisterActivity.this, "确认的登录密码不能为空");
                    return;
                }
                if (!password.equals(repassword)) {
                    ToastUitl.showShort(RegisterActivity.this, "登录密码和确认登录密码不一致");
                    return;
                }
                if (!register_ck_uA.isChecked()) {
                    ToastUitl.showShort(RegisterActivity.this, "请阅读用户协议后,并选中同意");
                    return;
                }
                // Lengths from 6 to 16 characters inclusive pass after trimming; 5 or 17
                // characters show the not_length message.
                if (password.length() > 16 || password.length() < 6) {
                    showToast(getString(R.string.not_length));
                    return;
                }
                if (repassword.length() > 16 || repassword.length() < 6) {
                    showToast(getString(R.string.not_length));
                    return;
                }
                // The second argument is always an empty string, and the invite code is sent even
                // when it is empty.
                getPresenter().getRegisterinfo(phone, "", password, repassword, yzm, et_yaoqin.getText().toString().trim());
                break;
        }
    }


    /**
     * 销毁的时候取消tiemr,防止内存泄露
     */

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops countdown ticks from updating the label after the activity is destroyed.
        if (myTitmer != null) {
            myTitmer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_register;
    }


}
