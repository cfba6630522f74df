/*
 * Lets the user change the login password or, with the extra "type" equal to "2", a six-digit
 * numeric pay password. initView adjusts the inputs and labels. A click on the confirm view
 * reaches onViewClicked through the ButterKnife binding and runs setJudge, which fills pass_old,
 * pass_new and pass_que from the three fields and checks them. Only a passing check sends type and
 * the three values to the presenter. Success shows a toast and closes the screen; errors come back
 * as toasts through showErrorMsg.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.contract.MineUpdateLoginPassWordConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineUpdateLoginPassWordPresenter;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;

/**
 * 修改登录密码/修改支付密码
 */
public class MineUpdateLoginPassWordActivity extends BaseActivity<MineUpdateLoginPassWordConTract.Presenter> implements MineUpdateLoginPassWordConTract.View {

    @BindView(R.id.change_password_et_ymm)
    EditText et_PasswordEtYmm;
    @BindView(R.id.change_password_et_xmm)
    EditText et_PasswordEtXmm;
    @BindView(R.id.change_password_et_qrmm)
    EditText et_PasswordEtQrmm;


    private String pass_old;
    private String pass_new;
    private String pass_que;

    /**
     * Stays "1" without extras; setJudge treats any value other than "1" as a pay password for the
     * length rule.
     */
    private String type = "1";  //1修改登录密码/，2修改支付密码

    @Override
    public int getLayoutId() {
        return R.layout.act_update_login_password;
    }

    @Override
    public MineUpdateLoginPassWordPresenter initPresenter() {
        return new MineUpdateLoginPassWordPresenter(this);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void initView() {
        setTitle("修改登录密码");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The later equals calls dereference this value, so the extra must be present whenever
            // a bundle is.
            type = bundle.getString("type");
            if (type.equals("2")) {
                //设置内容只能输入数字
                et_PasswordEtYmm.setInputType(InputType.TYPE_CLASS_NUMBER);
                //设置输入的内容变成密码
                et_PasswordEtYmm.setTransformationMethod(PasswordTransformationMethod.getInstance());

                //设置内容只能输入数字
                et_PasswordEtXmm.setInputType(InputType.TYPE_CLASS_NUMBER);
                //设置输入的内容变成密码
                et_PasswordEtXmm.setTransformationMethod(PasswordTransformationMethod.getInstance());

                //设置内容只能输入数字
                et_PasswordEtQrmm.setInputType(InputType.TYPE_CLASS_NUMBER);
                //设置输入的内容变成密码
                et_PasswordEtQrmm.setTransformationMethod(PasswordTransformationMethod.getInstance());


                // The original and new password hints change, but the confirm field keeps the hint
                // from the layout.
                setTitle("修改支付密码");
                et_PasswordEtYmm.setHint("请输入原支付密码");
                et_PasswordEtXmm.setHint("请输入支付密码");
            }
        }

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getMineUpdateLoginPassWordSucc(ResultBean list) {
        // Unlike the set-password screen, no SPConfig flags are written here.
        showToast("修改成功");
        finish();
    }

    @OnClick({R.id.change_password_tv_qd})
    public void onViewClicked() {
        // The presenter is called only after setJudge has filled the three fields and every check
        // has passed.
        if (setJudge()) {
            getPresenter().getMineUpdateLoginPassWordinfo(type, pass_old, pass_new, pass_que);
        }
    }

    /****************************
     * 提交参数判断
     ****************************/
    private boolean setJudge() {
        // Trimming strips outer spaces before the length checks, so " 123456 " counts as six
        // digits.
        pass_old = et_PasswordEtYmm.getText().toString().trim();  //原登录密码
        pass_new = et_PasswordEtXmm.getText().toString().trim();  //新登录密码
        pass_que = et_PasswordEtQrmm.getText().toString().trim();  //确认新密码

        // The first failing check wins. For example, old "abc123", new "abc123" and confirm
        // "xyz999" show the same-as-old toast, not the mismatch toast.
        if (StringUtil.isEmpty(pass_old)) {
            showToast("请输入原密码");
            return false;
        } else if (StringUtil.isEmpty(pass_new)) {
            showToast("请输入新密码");
            return false;
        } else if (StringUtil.isEmpty(pass_que)) {
            showToast("请输入确认密码");
            return false;
        } else if (pass_new.equals(pass_old)) {
            showToast("新密码不能和旧密码相同");
            return false;
        } else if (!pass_new.equals(pass_que)) {
            showToast("新密码和确认密码不一致");
            return false;
        } else {
            // The length rule also covers the old password, so an old login password outside 6 to
            // 16 characters cannot be submitted. A pay change with old "123456", new "654321" and
            // confirm "654321" passes.
            if (type.equals("1")) {
                if (pass_new.length() < 6 || pass_new.length() > 16
                        || pass_old.length() < 6 || pass_old.length() > 16
                        || pass_que.length() < 6 || pass_que.length() > 16) {
                    showToast(getString(R.string.not_length));
                    return false;
                }
            } else {
                if (pass_new.length() != 6
                        || pass_old.length() != 6
                        || pass_que.length() != 6) {
                    showToast(getString(R.string.not_lengt_two));
                    return false;
                }
            }
            return true;
        }
    }

}
