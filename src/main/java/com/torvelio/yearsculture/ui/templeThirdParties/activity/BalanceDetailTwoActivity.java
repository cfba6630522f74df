/*
 * Lists the withdrawal records of one store in a paged, refreshable RecyclerView. The store id
 * comes from the intent extra set by show. requestData sends it to the presenter together with the
 * key and the paging values. withdrawRecordSuccess adds each page to the adapter, clearing it
 * first on a refresh. Both the success and the error path report the adapter's item count to the
 * refresh base class, through successAfter or failureAfter.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BalanceDetailBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.BalanceDetailContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.BalanceDetailPresenter;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.utils.date.DateUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现明细
 */
public class BalanceDetailTwoActivity extends BaseActivityRefresh<BalanceDetailContract.Presenter, RecyclerView> implements BalanceDetailContract.View {

    private CommonAdapter<BalanceDetailBean.ListBean> list_adapter = null;
    private String storeId;
    /**
     * Extra key written by show and read in requestData.
     */
    private static final String STORE_ID = "STORE_ID";

    @Override
    public BalanceDetailContract.Presenter initPresenter() {
        return new BalanceDetailPresenter(this);
    }

    public static void show(Context context, String storeId) {
        Intent intent = new Intent(context, BalanceDetailTwoActivity.class);
        intent.putExtra(STORE_ID, storeId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle("提现明细");
        initListView();
    }

    @Override
    public void requestData() {
        if (getIntent() != null) {
            // The store id is read again on every request, so each refresh and each later page
            // uses the id from the launching intent.
            storeId = getIntent().getStringExtra(STORE_ID);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        // Both paging values come from the refresh base class and are sent under the keys "page"
        // and "count".
        map.put("page", getPageSize());
        map.put("store_id", storeId);
        map.put("count", getPage());
        getPresenter().withdrawRecord(map);
    }

    private void initListView() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, R.color.layout_gray_bj));
        list_adapter = new CommonAdapter<BalanceDetailBean.ListBean>(mContext, R.layout.item_balance_detail) {
            @Override
            protected void convert(ViewHolder holder, BalanceDetailBean.ListBean item, int position) {
                TextView item_balance_detail_tv_price = (TextView) holder.getView(R.id.item_balance_detail_tv_price);
                // Each amount is shown with a leading minus sign, so 50.00 becomes -50.00. The
                // value is otherwise used as received.
                holder.setText(R.id.item_balance_detail_tv_price, "-" + item.getMoney());
                holder.setText(R.id.item_balance_detail_tv_time, DateUtil.timeStampStrtimeType(item.getAdd_time(), false));
                // Only status "0" and "1" get their own labels. Any other value, including null,
                // falls through to the failure label, because "0".equals(null) is false.
                if ("0".equals(item.getStatus())) {
                    holder.setText(R.id.item_balance_detail_tv_status, "审核中");
                } else if ("1".equals(item.getStatus())) {
                    holder.setText(R.id.item_balance_detail_tv_status, "审核成功");
                } else {
                    holder.setText(R.id.item_balance_detail_tv_status, "审核失败");
                }
            }
        };
        mRefreshView.setAdapter(list_adapter);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // After an error the current, unchanged item count is still reported to the refresh base
        // class.
        failureAfter(list_adapter.getItemCount());
    }

    @Override
    public void withdrawRecordSuccess(BalanceDetailBean bean) {
        // A refresh clears the old rows, while a later page is appended after them. A null list
        // adds nothing, but the count is still reported.
        if (isRefresh()) {
            list_adapter.clearData();
        }
        if (bean.getList() != null) {
            list_adapter.addAllData(bean.getList());
        }

        successAfter(list_adapter.getItemCount());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_detail_two;
    }
}
