/*
 * Resets a forgotten login password. The user enters a phone number and requests a verification
 * code. Then they enter the code and the new password twice and submit. Both requests go through
 * MineBackApayPassWordPresenter, which answers through the View callbacks: getRegisterCodeSucc
 * starts a 60-second countdown that locks the code button, getMineBackApayinfoSucc confirms and
 * closes the screen, and showErrorMsg shows any failure as a toast. The countdown timer is shared
 * by initView, the code callback and onDestroy.
 */
package com.torvelio.yearsculture.ui.loginandregister.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.contract.MineBackApayPassWordConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineBackApayPassWordPresenter;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;

/**
 *
 * desc   : 忘记密码
 */

public class ForgetPasswordActivity extends BaseActivity<MineBackApayPassWordConTract.Presenter> implements MineBackApayPassWordConTract.View {

    @BindView(R.id.forget_tv_getCode)
    TextView registerTvYzm;
    @BindView(R.id.login_ed_phone)
    EditText loginEdPhone;
    @BindView(R.id.forget_code_ed)
    EditText forgetCodeEd;
    @BindView(R.id.forget_ed_password)
    EditText forgetEdPassword;
    @BindView(R.id.forget_ed_repassword)
    EditText forgetEdRepassword;
    /**
     * Created in initView, started only after a code is sent, and cancelled in onDestroy.
     */
    private MyTitmer myTitmer;

    @Override
    public MineBackApayPassWordPresenter initPresenter() {
        return new MineBackApayPassWordPresenter(this);
    }
    @Override
    public void initView() {
        setTitle("忘记密码");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String type = bundle.getString("type");
        }

        setTitleBar("忘记密码");

        // Runs 60000 ms in 1000 ms steps, so the button label counts down about sixty seconds.
        myTitmer = new MyTitmer(60000, 1000);


        // The phone number is checked for emptiness first and then for format. Either failure
        // shows a toast and returns without sending a request, so the countdown never starts.
        registerTvYzm.setOnClickListener(new View.OnClickListener() {//获取验证码
            @Override
            public void onClick(View v) {
                String phone = loginEdPhone.getText().toString();
                if (CheckUtil.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (StringUtil.isNotMobileNo(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // The timer is not started here. It starts only when the presenter reports
                // success, so a failed send leaves the button usable.
                getPresenter().getRegisterCode(phone,"3");
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_forget_password;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @OnClick(R.id.forget_psd_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            // The checks run in a fixed order, and the first one that fails shows its toast and
            // stops. All four inputs are trimmed first, so surrounding spaces are neither sent nor
            // counted toward the length limits.
            case R.id.forget_psd_btn: //重置密码
                String loginPhone = loginEdPhone.getText().toString().trim();
                String registerCode = forgetCodeEd.getText().toString().trim();
                String pas = forgetEdPassword.getText().toString().trim();
                String repws = forgetEdRepassword.getText().toString().trim();
                if (CheckUtil.isEmpty(loginPhone)) {
                    showToast("手机号不能为空");
                    return;
                } else if (CheckUtil.isEmpty(registerCode)) {
                    showToast("验证码不能为空");
                    return;
                } else if (CheckUtil.isEmpty(pas)) {
                    showToast("登录密码不能为空");
                    return;
                } else if (CheckUtil.isEmpty(repws)) {
                    showToast("确认的登录密码不能为空");
                    return;
                }
                // The match is checked before the length, so a short password that doesn't match
                // its confirmation reports the mismatch.
                if (!pas.equals(repws)) {
                    showToast("登录密码和确认登录密码不一致");
                    return;
                }
                // The length must be 6 to 16 inclusive: a 5-character password is rejected, while
                // a 16-character one passes.
                if (pas.length() > 16 || pas.length() < 6) {
                    showToast(getString(R.string.not_length));
                    return;
                }
                if (repws.length() > 16 || repws.length() < 6) {
                    showToast(getString(R.string.not_length));
                    return;
                }
                // Both the password and its confirmation are sent. On success, the presenter calls
                // getMineBackApayinfoSucc.
                getPresenter().getMineBackApayinfo("2", loginPhone, registerCode, pas, repws);
                break;
            default:
                break;

        }
    }

    @Override
    public void getMineBackApayinfoSucc(ResultBean resultBean) {
        showToast("设置密码成功");
        finish();
    }

    /**
     * 验证码回调
     *
     * @param registerCodeBena
     */
    @Override
    public void getRegisterCodeSucc(ResultBean registerCodeBena) {
        // Starting the countdown only here ties the button lock to a send that actually succeeded.
        myTitmer.start();
        showToast("验证码已发送,请注意查收！");
    }

    /**
     * On each tick it disables the code button and shows the whole seconds left. When it finishes,
     * it re-enables the button and restores its label.
     */
    private class MyTitmer extends CountDownTimer {

        private long countDownInterval = 0;

        public MyTitmer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            registerTvYzm.setEnabled(false);
            // Integer division drops the remainder: with 42500 ms left and a 1000 ms step, the
            // label shows "42秒".
            registerTvYzm.setText(millisUntilFinished / countDownInterval + "秒");
        }

        @Override
        public void onFinish() {
            registerTvYzm.setEnabled(true);
            registerTvYzm.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating views of a destroyed activity. The null check
        // covers the field, which is assigned only in initView.
        if (myTitmer != null)
            myTitmer.cancel();
    }
}
