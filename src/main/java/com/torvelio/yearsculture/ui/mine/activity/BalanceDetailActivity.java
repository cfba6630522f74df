/*
 * Shows a paged, pull-to-refresh list of balance records. requestData asks the presenter for the
 * current page, using the page and page size from the refresh base class. Each success either
 * replaces the adapter's rows (on refresh) or adds to them. Both success and failure report the
 * resulting row count back through successAfter or failureAfter.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.bean.BalanceDetailBean;
import com.torvelio.yearsculture.ui.mine.contract.BalanceDetailConTract;
import com.torvelio.yearsculture.ui.mine.presenter.BalanceDetailPresenter;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.utils.date.DateUtil;

public class BalanceDetailActivity extends BaseActivityRefresh<BalanceDetailConTract.Presenter, RecyclerView> implements BalanceDetailConTract.View {

    private static final String STORE_ID = "STORE_ID";

    private String storeId;
    private CommonAdapter<BalanceDetailBean.ListBean> list_adapter = null;

    @Override
    public BalanceDetailConTract.Presenter initPresenter() {
        return new BalanceDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("余额明细");
        setStatusBarDarkFont(false);
        initListView();
    }

    @Override
    public void requestData() {
        // Page and size come from the base class, so the same call serves the first load,
        // refreshes and later pages.
        getPresenter().getMineBalanceDetailinfo(getPage(), getPageSize(), "0");
    }

    private void initListView() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, R.color.layout_gray_bj));
        list_adapter = new CommonAdapter<BalanceDetailBean.ListBean>(mContext, R.layout.item_balance_detail) {
            @Override
            protected void convert(ViewHolder holder, BalanceDetailBean.ListBean item, int position) {
                holder.setText(R.id.item_balance_detail_tv_title,item.getTitle());
                holder.setText(R.id.item_balance_detail_tv_price,item.getLg_av_amount());
                // The record time is a timestamp string that DateUtil converts for display.
                holder.setText(R.id.item_balance_detail_tv_time, DateUtil.timeStampStrtimeType(item.getLg_add_time(),false));
                holder.setText(R.id.item_balance_detail_tv_status,item.getTip());
            }
        };
        mRefreshView.setAdapter(list_adapter);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // The failure hook gets the number of rows still shown; those rows are kept, not cleared.
        failureAfter(list_adapter.getItemCount());
    }

    @Override
    public void getMineBalanceDetailinfoSucc(BalanceDetailBean bean) {
        // Rows are cleared only on refresh, so page one replaces the old rows while later pages
        // add to them.
        if (isRefresh()) {
            list_adapter.clearData();
        }
        // A null list adds nothing, but successAfter is still called with the current count.
        if (bean.getList()!=null){
            list_adapter.addAllData(bean.getList());
        }
        successAfter(list_adapter.getItemCount());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_refresh_pubilc;
    }
}
