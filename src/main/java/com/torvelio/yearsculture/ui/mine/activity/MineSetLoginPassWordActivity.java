/*
 * Lets the user set a first login password or, when started with the extra "type" equal to "2", a
 * six-digit numeric pay password. initView reads the extra, adjusts the title, the hint and the
 * input fields, then wires the confirm button. On click, setJudge reads both fields into pass_new
 * and pass_sure and checks them; only if every check passes are type and both values handed to the
 * presenter. The contract callbacks finish the flow: getMineUpdateLoginPassWordSucc records flags
 * in SPConfig and closes the screen, and showErrorMsg shows the message as a toast.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.contract.MineSetLoginPassWordConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineSetLoginPassWordPresenter;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;

/**
 * 设置登录密码
 */
public class MineSetLoginPassWordActivity extends BaseActivity<MineSetLoginPassWordConTract.Presenter> implements MineSetLoginPassWordConTract.View {

    @BindView(R.id.set_login_password_tv_sure)
    TextView set_login_password_tv_sure;
    @BindView(R.id.set_login_password_et_new_password)
    EditText et_NewPassword;
    @BindView(R.id.set_login_password_et_sure_password)
    EditText et_SurePassword;

    private String pass_new;
    private String pass_sure;
    /**
     * Stays "1" when the activity is started without extras; setJudge applies the pay-password
     * length rule to any value other than "1".
     */
    private String type = "1";  //1为登录密码，2为支付密码

    @Override
    public int getLayoutId() {
        return R.layout.act_set_login_password;
    }

    @Override
    public MineSetLoginPassWordPresenter initPresenter() {
        return new MineSetLoginPassWordPresenter(this);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void initView() {
        setTitle("设置登录密码");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Replaces the default with the extra's value, which later equals calls dereference,
            // so the extra must be present whenever a bundle is.
            type = bundle.getString("type");
            if (type.equals("2")) {
                setTitle("设置支付密码");
                // setInputType with a non-password type also resets the transformation method, so
                // the masking transformation is set after it to hide the digits again.
                et_NewPassword.setInputType(InputType.TYPE_CLASS_NUMBER);//设置内容只能输入数字
                et_NewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置输入的内容变成密码
                et_SurePassword.setInputType(InputType.TYPE_CLASS_NUMBER);//设置内容只能输入数字
                et_SurePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置输入的内容变成密码

                // Only the new-password hint changes; the confirm field keeps the hint from the
                // layout.
                et_NewPassword.setHint("请设置支付密码");
            }
        }

        set_login_password_tv_sure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (setJudge()) {
                    // pass_new and pass_sure were just filled by setJudge, so the presenter gets
                    // exactly the trimmed values that passed the checks.
                    getPresenter().getMineUpdateLoginPassWordinfo(type, pass_new, pass_sure);
                }
            }

        });
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getMineUpdateLoginPassWordSucc(ResultBean list) {
        // The password flag makes the settings screen reload on resume; the pay-password flag is
        // set only when a pay password was submitted.
        SPConfig.setPassword(true);
        if (type.equals("2")) {
            SPConfig.setPayword(true);
        }
        showToast("设置成功");
        finish();
    }

    /****************************
     * 提交参数判断
     ****************************/
    private boolean setJudge() {
        // Trimming means outer spaces neither count toward the length nor reach the presenter,
        // e.g. " abc123 " becomes "abc123", six characters.
        pass_new = et_NewPassword.getText().toString().trim();  //登录密码
        pass_sure = et_SurePassword.getText().toString().trim();  //确认登录密码

        // The checks run in order and stop at the first failure, so each click shows at most one
        // toast.
        if (StringUtil.isEmpty(pass_new)) {
            showToast("请输入密码");
            return false;
        } else if (StringUtil.isEmpty(pass_sure)) {
            showToast("请输入确认密码");
            return false;
        } else if (!pass_new.equals(pass_sure)) {
            showToast("两次密码不一致");
            return false;
        } else {

            // Login passwords need 6 to 16 characters and pay passwords exactly 6: "abc12" fails,
            // "abcdef" passes, and "123456" passes as a pay password. Both strings are equal by
            // this point, so pass_sure's length always matches pass_new's.
            if (type.equals("1")) {
                if (pass_new.length() < 6 || pass_new.length() > 16
                        || pass_sure.length() < 6 || pass_sure.length() > 16) {
                    showToast(getString(R.string.not_length));
                    return false;
                }
            } else {
                if (pass_new.length() != 6 || pass_sure.length() != 6) {
                    showToast(getString(R.string.not_lengt_two));
                    return false;
                }
            }

            return true;
        }
    }
}
