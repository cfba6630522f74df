/*
 * Collects a refusal reason for the record named by the id extra and submits it. show() passes the
 * id and initView stores it; the submit click rejects an empty reason with a toast, otherwise
 * sends key, id, the mid stored in SPConfig and the reason to the presenter's setRefuseRefund. On
 * success it posts EventBean(0) through EventBusUtil and finishes; errors are shown as a toast.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.EventBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.ExamineRefuseContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.ExamineRefusePresenter;
import com.torvelio.yearsculture.utils.EventBusUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ExamineRefuseActivity extends BaseActivity<ExamineRefuseContract.Presenter>
        implements ExamineRefuseContract.View {
    @BindView(R.id.edit_refuse)
    EditText mRefuse;
    public static final String ID = "ID";
    private String id;
    public static void show(Context context,String id) {
        context.startActivity(new Intent(context, ExamineRefuseActivity.class).putExtra(ID,id));
    }

    @Override
    public ExamineRefuseContract.Presenter initPresenter() {
        return new ExamineRefusePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examine_refuse;
    }

    @Override
    public void initView() {
        setTitle("拒绝原因");
        id = getIntent().getStringExtra(ID);
    }

    /**
     * Nothing is loaded; the screen only waits for the user to submit.
     */
    @Override
    public void requestData() {

    }

    @OnClick(R.id.txt_submit)
    void onSubmitClick(){
        // TextUtils.isEmpty checks length only, so a reason made of spaces is accepted.
        if (TextUtils.isEmpty(mRefuse.getText().toString())){
            showToast("请输入你的拒绝原因");
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("id",id);
        // mid comes from stored settings, not from the intent.
        map.put("mid",SPConfig.getMid());
        map.put("refund_reason",mRefuse.getText().toString());
        getPresenter().setRefuseRefund(map);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void setRefuseRefundSuccess(ResultBean result) {
        // The event is posted before finish so listeners are told of the change while this screen
        // closes.
        EventBusUtil.post(new EventBean(0));
        finish();
    }
}
