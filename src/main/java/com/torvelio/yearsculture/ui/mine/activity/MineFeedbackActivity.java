/*
 * Collects a free-text feedback message, sends it through the presenter and closes the screen once
 * the server confirms. The two views come from the generated binding. requestData loads nothing,
 * because the screen needs no initial data.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.contract.MineFeedbackConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineFeedbackPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;

/**
 * 意见反馈
 */

public class MineFeedbackActivity extends BaseActivity<MineFeedbackConTract.Presenter> implements MineFeedbackConTract.View {
    @BindView(R.id.feed_back_et)
    EditText  feed_back_et;
    @BindView(R.id.mine_feedback_tv_tj)
    TextView mine_feedback_tv_tj;

    @Override
    public MineFeedbackPresenter initPresenter() {
        return new MineFeedbackPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("意见反馈");
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.mine_feedback_tv_tj})
    public void onClick(View view) {
        // Taps that isFastClick reports as too quick return here without sending anything.
        if (!isFastClick()) return;
        switch (view.getId()) {
            case R.id.mine_feedback_tv_tj://反馈
                // Trimming first means input made only of spaces counts as empty, so it shows a
                // prompt instead of sending a request.
                String feed_back_et_string = feed_back_et.getText().toString().trim();
                if (StringUtil.isEmpty(feed_back_et_string)){
                    showToast("请输入你的反馈信息");
                }else {
                    getPresenter().getMineFeedbackinfo(feed_back_et_string);// 意见反馈
                }
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        //重复登录
        if ("账号已在其他设备登录".equals(msg)){
            LoginDownlineUtil.downline(this);
        }else {
            this.showToast(msg);
        }
    }
    @Override
    public void getMineFeedbackinfoSucc(ResultBean bean) {
        showToast("反馈成功");
        // The screen closes only after success; on an error it stays open with the text intact.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_mine_feed_back;
    }
}
