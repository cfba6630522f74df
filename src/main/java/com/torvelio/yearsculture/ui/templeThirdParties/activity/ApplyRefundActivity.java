/*
 * Collects a refund request for one order. The launching screen passes price, type and order id as
 * intent extras. initView shows the price and builds the reason adapter, and requestData asks the
 * presenter for the refund reasons, which arrive in getPersonApplyRefundSuccess. Tapping the
 * reason field opens a bottom dialog listing those reasons, and confirming copies the chosen one
 * into the reason text view. Submitting checks that reason and remarks are non-empty, sends key,
 * type, oid, reason and remarks through the presenter, and on success shows a toast and finishes.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PersonApplyRefundBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.PersonApplyRefundContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.PersonApplyRefundPresenter;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.BaseApp;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends BaseActivity<PersonApplyRefundContract.Presenter> implements PersonApplyRefundContract.View {
    @BindView(R.id.tv_refund_reason)
    TextView mRefundReason;
    @BindView(R.id.edit_round_remarks)
    EditText mRemarks;
    @BindView(R.id.txt_price)
    TextView mPrice;
    List<PersonApplyRefundBean.ListBean> mList;
    private static final String PRICE = "PRICE";
    private static final String TYPE = "TYPE";
    private static final String OID = "OID";
    private BaseCommonAdapter<PersonApplyRefundBean.ListBean> mAdapter;
    private String price;
    private String type;
    private String oid;
    private BaseDialog mRefund;
    /**
     * Position of the chosen reason in mAdapter. It starts at 0, so confirming the dialog without
     * tapping a row picks the first reason whenever the list is non-empty.
     */
    int selectIndex = 0;
    boolean isCheck = false;

    /**
     * The three values are stored under the same keys that initView reads back. Type and oid are
     * later sent with the submission, and price is only displayed.
     */
    public static void show(Context context, String price, String type, String oid) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(PRICE, price);
        intent.putExtra(OID, oid);
        context.startActivity(intent);
    }

    @Override
    public PersonApplyRefundContract.Presenter initPresenter() {
        return new PersonApplyRefundPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("申请退款");
        price = getIntent().getStringExtra(PRICE);
        mPrice.setText(price);
        type = getIntent().getExtras().getString(TYPE);
        oid = getIntent().getExtras().getString(OID);
        mList = new ArrayList<>();


        // The adapter is built once here and reused by every dialog that onRefundClick opens, so
        // the selection marks survive closing and reopening the dialog.
        mAdapter = new BaseCommonAdapter<PersonApplyRefundBean.ListBean>(mContext, R.layout.cell_apply_round) {

            @Override
            protected void convert(BaseViewHolder holder, PersonApplyRefundBean.ListBean item, int position) {
                holder.setText(R.id.txt_name, item.getRefund_reason());
                ((ImageView) holder.getView(R.id.im_apply_round)).setImageResource(item.isIndex() ? R.mipmap.address_add_selected : R.mipmap.address_add_uncheck);
                // The click receives the row position and marks only that item as selected,
                // clearing every other one, then redraws. For example, tapping row 2 of 4 leaves
                // only index 2 with setIndex(true).
                holder.setOnClickListener(R.id.dialog_mcoupon_layout, position, new CommonOnClickListener() {

                    @Override
                    public void clickListener(View v, int selectIndex) {
                        isCheck = true;
                        ApplyRefundActivity.this.selectIndex = selectIndex;
                        for (int i = 0; i < mAdapter.getCount(); i++) {
                            mAdapter.getDataByPosition(i).setIndex(selectIndex == i);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        getPresenter().getPersonApplyRefund(map);
    }

    @OnClick(R.id.tv_refund_reason)
    void onRefundClick() {
        mRefund = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.apply_round_dialog;
            }
        };
        mRefund.setCanCancelBack(false);
        mRefund.setGravity(Gravity.BOTTOM);
        mRefund.setAnimation(R.style.DialogBottomAnim);
        mRefund.show();
        LinearLayout layout = (LinearLayout) mRefund.getView(R.id.dialog_order_layout);
        ListView listViews = (ListView) mRefund.getView(R.id.dialog_order_list);
        listViews.setAdapter(mAdapter);
        TextView name = (TextView) mRefund.getView(R.id.dialog_order_name);
        // The list panel is sized to the full screen width and half the screen height, so a
        // 1080x1920 screen gives a 1080x960 panel.
        int screenWidth = BaseApp.screenWidth;
        int screenHeight = BaseApp.screenHeight / 2;
        LinearLayout.LayoutParams code_layout_params = new LinearLayout.LayoutParams(screenWidth, screenHeight);
        layout.setLayoutParams(code_layout_params);
        name.setText("请选择退款原因");

        mRefund.getView(R.id.dialog_order_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The bound check keeps an empty or not-yet-loaded reason list from being indexed.
                // In that case the dialog just closes and the reason text stays as it was.
                if (selectIndex < mAdapter.getCount()) {
                    mRefundReason.setText(mAdapter.getDataByPosition(selectIndex).getRefund_reason());
                }
                mRefund.dismiss();
            }
        });
    }

    @OnClick(R.id.btn_apply_round_submit)
    void onSubmitClick() {
        // The reason text is only filled by the dialog's confirm button, so empty text means no
        // reason has been picked yet.
        if (TextUtils.isEmpty(mRefundReason.getText().toString())) {
            showToast("请选择退款原因");
            return;
        }
        if (TextUtils.isEmpty(mRemarks.getText().toString())) {
            showToast("请选择退款说明");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("type", type);
        map.put("oid", oid);
        map.put("refund_reason", mRefundReason.getText().toString());
        map.put("refunds", mRemarks.getText().toString());
        getPresenter().personApplyRefund(map);
    }

    @Override
    public void getPersonApplyRefundSuccess(PersonApplyRefundBean bean) {
        // A null response leaves the current reasons in place. Otherwise the list is replaced
        // wholesale rather than appended to.
        if (null != bean) {
            mAdapter.clearData();
            mAdapter.addAllData(bean.getList());
            mAdapter.notifyDataSetChanged();
        }
        Log.e("TAGTAG", String.valueOf(mList.size()));

    }

    /**
     * The result bean is not inspected; any success callback closes the form.
     */
    @Override
    public void personApplyRefundSuccess(ResultBean bean) {
        showToast("退款申请成功");
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }
}
