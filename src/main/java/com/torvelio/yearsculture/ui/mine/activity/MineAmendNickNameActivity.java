/*
 * Lets the user edit their nickname and returns the new value to the caller. initView prefills the
 * field from the KEY_CONTENT extra and checks input when the save view is clicked, handing a valid
 * name to the presenter. setNickNameinfoSucc then puts the trimmed text back into the launching
 * intent as the result and closes the screen.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.bean.MineAmendNickNameBean;
import com.torvelio.yearsculture.ui.mine.contract.MineAmendNickNameConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineAmendNickNamePresenter;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;

public class MineAmendNickNameActivity extends BaseActivity<MineAmendNickNameConTract.Presenter> implements MineAmendNickNameConTract.View {
    /**
     * Same key receives the current nickname and returns the new one in the result intent.
     */
    public static final String KEY_CONTENT = "key_content";
    public static final int EXTRA_REALNAME = 0x11;

    @BindView(R.id.amendnickname_et_nickname)
    EditText et_Nickname;
    @BindView(R.id.updata_nickname_tv_bc)
    TextView tv_comfrin;

    @Override
    public MineAmendNickNamePresenter initPresenter() {
        return new MineAmendNickNamePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("设置昵称");
        String nickname = getIntent().getExtras().getString(KEY_CONTENT, "");
        // Text equal to the not_set string resource is a placeholder, so the field starts empty
        // instead.
        if (!nickname.equals(getString(R.string.not_set))){
            et_Nickname.setText(nickname);
        }
        //设置焦点光标到最后一位
        et_Nickname.setSelection(et_Nickname.length());
        tv_comfrin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String setNewNum = et_Nickname.getText().toString().trim();
                // Input is trimmed first, so spaces alone count as empty; a name equal to the
                // passed-in value is also rejected and no request is sent.
                if (StringUtil.isEmpty(setNewNum)){
                    showToast("请输入你的昵称");
                    return;
                }else if(setNewNum.equals(nickname)){
                    showToast("昵称不能和上次相同");
                    return;
                }

                getPresenter().setNickNameinfo(setNewNum);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amend_nickname;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void setNickNameinfoSucc(MineAmendNickNameBean mineAmendNickNameBean) {
        showToast("设置成功");
        // Reads and trims the field again at success time, so the result carries what the field
        // holds now.
        setResult(RESULT_OK, getIntent().putExtra(KEY_CONTENT, et_Nickname.getText().toString().trim()));
        finish();
        SPConfig.setMine(true);
    }
}
