/*
 * Resets the payment password using an SMS code. The code view asks the presenter to send a code
 * to a checked phone number, and only a successful send starts a 60-second timer that disables
 * that view and counts down on it. The confirm view validates all four fields into member strings
 * and, if they pass, sends them with the "type" extra; success shows a toast and closes the
 * screen. onDestroy cancels the timer so its ticks stop touching views once the screen is gone.
 */
package com.torvelio.yearsculture.ui.mine.activity;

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

public class MineBackApayPassWordActivity extends BaseActivity<MineBackApayPassWordConTract.Presenter> implements MineBackApayPassWordConTract.View {
    @BindView(R.id.act_pay_et_phone)
    EditText et_Phone;
    @BindView(R.id.act_pay_et_code)
    EditText et_Code;
    @BindView(R.id.act_pay_tv_code)
    TextView tv_Code;
    @BindView(R.id.act_pay_et_she_password)
    EditText et_ShePassword;
    @BindView(R.id.act_pay_et_que_password)
    EditText et_QuePassword;

    /**
     * Taken from the extras when present and passed unchanged to the reset request; null when
     * there are no extras.
     */
    private String type;
    /**
     * Refilled by setJudge on every confirm tap, so the request sends what the fields held at that
     * tap.
     */
    private String mobile;
    private String code;
    private String pass_one;
    private String pass_two;

    private MyTitmer myTitmer;

    @Override
    public MineBackApayPassWordPresenter initPresenter() {
        return new MineBackApayPassWordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("忘记支付密码");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // 60000 ms in 1000 ms steps; built once here but started only from getRegisterCodeSucc.
        myTitmer = new MyTitmer(60000, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_back_pay_password;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getMineBackApayinfoSucc(ResultBean resultBean) {
        showToast("设置支付密码成功");
        finish();
    }

    @Override
    public void getRegisterCodeSucc(ResultBean resultBean) {
        myTitmer.start();
        showToast("验证码已发送,请注意查收！");
    }

    @OnClick({R.id.act_pay_tv_code, R.id.act_pay_tv_confrim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_pay_tv_code:
                String phone = et_Phone.getText().toString().trim();
                if (CheckUtil.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (StringUtil.isNotMobileNo(phone)){
                    showToast("手机号不合法");
                    return;
                }
                getPresenter().getRegisterCode(phone, "4");
                break;
            case R.id.act_pay_tv_confrim:
                if (setJudge()) {
                    getPresenter().getMineBackApayinfo(type, mobile, code, pass_one, pass_two);
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: phone, code, new password,
     * confirmation, both exactly six characters after trimming, then equality. Example: "12345"
     * twice fails the length check before equality is reached.
     */
    private boolean setJudge() {
        mobile = et_Phone.getText().toString().trim();
        code = et_Code.getText().toString().trim();
        pass_one = et_ShePassword.getText().toString().trim();
        pass_two = et_QuePassword.getText().toString().trim();

        if (StringUtil.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return false;
        }

        if (StringUtil.isEmpty(code)) {
            showToast("请输入验证码");
            return false;
        }

        if (StringUtil.isEmpty(pass_one)) {
            showToast("请输入新密码");
            return false;
        }

        if (StringUtil.isEmpty(pass_two)) {
            showToast("请输入确认密码");
            return false;
        }

        if (pass_one.length() != 6 || pass_two.length() != 6) {
            showToast("支付密码的长度为6位？");
            return false;
        }
    
        if (!pass_one.equals(pass_two)) {
            showToast("两次密码不一致");
            return false;
        }

        return true;
    }

    private class MyTitmer extends CountDownTimer {
        private long countDownInterval;

        public MyTitmer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_Code.setEnabled(false);
            // Integer division by the interval gives whole seconds, e.g. 45300 ms left shows 45
            // followed by the seconds label.
            tv_Code.setText(millisUntilFinished / countDownInterval + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enables the view and restores its label so another code can be requested.
            tv_Code.setEnabled(true);
            tv_Code.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myTitmer != null) {
            myTitmer.cancel();
        }
    }
}
