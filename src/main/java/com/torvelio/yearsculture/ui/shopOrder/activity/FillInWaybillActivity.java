/*
 * Lets the user enter shipping details for one order and send them to the server. show passes the
 * order id, type and order number as extras; initView reads them and wires the submit button and
 * the company row. The company row opens the chooser for a result under CODE, and onActivityResult
 * stores the chosen id and shows its name. Submit checks that a company and a tracking number are
 * present, then sends the key, company id, order id and number through the presenter. On success
 * the screen shows a toast and closes.
 */
package com.torvelio.yearsculture.ui.shopOrder.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.FillInWaybillContract;
import com.torvelio.yearsculture.ui.shopOrder.presenter.FillWaybillPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe: 填写物流
 */
public class FillInWaybillActivity extends BaseActivity<FillInWaybillContract.Presenter> implements FillInWaybillContract.View {
    private static final String ORDER_SN = "ORDER_SN";
    private static final String ORDER_ID = "ORDER_ID";
    private static final String TYPE = "TYPE";
    @BindView(R.id.txt_order_number)
    TextView mOrderNumber;
    @BindView(R.id.txt_company)
    TextView mCompany;
    @BindView(R.id.edit_number)
    EditText mNumber;
    /**
     * Read from the ORDER_ID extra and sent to the server as order_id.
     */
    private String orderId = "";
    private String type = "";
    private String order_sn;
    private String delivery_odd;
    /**
     * Stays null until the chooser returns a company; submit refuses to send while it is null or
     * empty.
     */
    private String company_id;
    /**
     * ID and NAME must equal the keys the chooser puts in its result, or the lookups below return
     * null.
     */
    public static final String ID = "ID";
    public static final String NAME = "NAME";

    /**
     * Request code that marks results coming from the company chooser.
     */
    public static final int CODE = 10002;

    /**
     * Uses startActivity rather than startActivityForResult, so the caller gets no result back
     * when the waybill is sent.
     */
    public static void show(Context context, String orderId, String type, String order_sn) {
        Intent intent = new Intent(context, FillInWaybillActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        intent.putExtra(TYPE, type);
        intent.putExtra(ORDER_SN,order_sn);
        context.startActivity(intent);
    }

    @Override
    public FillInWaybillContract.Presenter initPresenter() {
        return new FillWaybillPresenter(this);
    }

    @Override
    public void initView() {
        setStatusBarDarkFont(false);
        setTitle("填写物流");
        // getStringExtra returns null when show was not used to start the screen, so these fields
        // can be null.
        orderId = getIntent().getStringExtra(ORDER_ID);
        type = getIntent().getStringExtra(TYPE);
        order_sn = getIntent().getStringExtra(ORDER_SN);
        mOrderNumber.setText(order_sn);

        //提交
        findViewById(R.id.btn_submit).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // TextUtils.isEmpty catches both null and "", so submitting before choosing a
                // company only shows a toast.
                if(TextUtils.isEmpty(company_id)){
                    showToast("请选择物流公司");
                    return;
                }
                if(StringUtil.isEmpty(mNumber.getText().toString())){
                    showToast("请输入物流单号");
                    return;
                }
                // The number is read again from the edit box here, so edits made after the check
                // above are what gets sent.
                Map<String, Object> map = new HashMap<>();
                map.put("key", SPConfig.isKey());
                map.put("delivery_company_id", company_id);
                map.put("order_id", orderId);
                map.put("code", mNumber.getText().toString());
                getPresenter().exchangeDelivery(map);
            }
        });

        //物流公司
        findViewById(R.id.lay_company).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Passing CODE makes the chooser's result arrive in onActivityResult below.
                ChooseLogisticsCompanyActivity.show(FillInWaybillActivity.this, CODE);
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, for example closed with back, keeps the previous company choice
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE:
                    // With a result but no data, nothing changes; a result missing the keys sets
                    // company_id to null, which submit then rejects.
                    if (data != null) {
                        String id = data.getStringExtra(ID);
                        String name = data.getStringExtra(NAME);
                        company_id = id;
                        mCompany.setText(name);
                    }
                    break;
            }
        }
    }

    @Override
    public void exchangeDeliverySuccess(ResultBean data) {
        // Closes the screen only after the presenter reports success; on failure showErrorMsg runs
        // and the form stays open.
        showToast("发货成功");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_in_waybill;
    }
}
