/*
 * Lets the user type a reason for rejecting a refund and submit it. The refund id arrives as an
 * intent extra; the submit button checks the text and sends a parameter map to the presenter. On
 * success a toast is shown and the screen closes. A fixed message about a login on another device
 * starts the downline flow instead of a toast.
 */
package com.torvelio.yearsculture.ui.shopOrder.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.RefuseReasonContract;
import com.torvelio.yearsculture.ui.shopOrder.presenter.ResufeReasonPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;

import java.util.HashMap;
import java.util.Map;

public class RefundReasonActivity extends BaseActivity<RefuseReasonContract.Presenter> implements RefuseReasonContract.View {


    @BindView(R.id.edit_refuse_reason)
    EditText mRefuseReason;
    /**
     * Despite its name, this extra carries the id sent to the server as refund_id.
     */
    private static final String ORDER_ID = "ORDER_ID";
    /**
     * The empty default is overwritten in initView, with null if the extra is absent.
     */
    private String orderId = "";

    public static void show(Context context, String orderId) {
        Intent intent = new Intent(context, RefundReasonActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    public RefuseReasonContract.Presenter initPresenter() {
        return new ResufeReasonPresenter(this);
    }

    @Override
    public void initView() {
        setStatusBarDarkFont(false);
        setTitleBar("拒绝原因");
        orderId = getIntent().getStringExtra(ORDER_ID);
        findViewById(R.id.btn_submit).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Empty input stops here with a hint. Text of only spaces passes, because
                // TextUtils.isEmpty checks only the length.
                if (TextUtils.isEmpty(mRefuseReason.getText().toString())) {
                    showToast("请输入拒绝原因");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // The request carries the stored key, the refund id, status "3", the typed reason
                // and an empty pay_password.
                map.put("key", SPConfig.isKey());
                map.put("refund_id", orderId);
                map.put("status", "3");
                map.put("message", mRefuseReason.getText().toString());
                map.put("pay_password", "");
                getPresenter().refuseReason(map);
            }
        });
    }

    /**
     * Nothing loads when the screen opens; the submit button sends the only request.
     */
    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_reason;
    }

    @Override
    public void refuseReasonSuccess(ResultBean bean) {
        showToast("拒绝成功");
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(RefundReasonActivity.this);
            return;
        }
        showToast(msg);
    }
}
