/*
 * Shows a refreshable vertical list of notices fetched through the presenter with the type
 * argument "3", and each row shows a title and a formatted add time. initView sets the empty state
 * and title, turns off load-more and builds the adapter. requestData starts the fetch. The
 * presenter then calls back either getLogisticsinfoSucc or showErrorMsg, and each of them hands
 * the adapter's row count to the base class. Tapping any row opens HomeSigninActivity, whatever
 * its data.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomeSigninActivity;
import com.torvelio.yearsculture.ui.mine.bean.LogisticsBean;
import com.torvelio.yearsculture.ui.mine.contract.LogisticsConTract;
import com.torvelio.yearsculture.ui.mine.presenter.LogisticsPresenter;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.utils.date.DateUtil;

/**
 * 签到通知
 */

public class SigninActivity extends BaseActivityRefresh<LogisticsConTract.Presenter, RecyclerView> implements LogisticsConTract.View {

    /**
     * Created once in setAdapterList and reused by every fetch, so rows build up in this adapter
     * until a refresh clears them.
     */
    private CommonAdapter<LogisticsBean.ListBean> commonAdapter;
    @Override
    public LogisticsPresenter initPresenter() {
        return new LogisticsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_refresh_pubilc;
    }

    @Override
    public void initView() {
        super.setEmptyLayoutImgText(R.mipmap.logistics_inform, "你还没有通知哦！");
        setTitle("签到通知");
        // Load-more is off and the request carries no page number, so each fetch asks for the
        // whole list.
        mRefreshLayout.setEnableLoadmore(false);
        setAdapterList();
    }

    @Override
    public void requestData() {
        getPresenter().getLogisticsinfo("3");
    }

    private void setAdapterList() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 0f, R.color.layout_gray_bj));
        // Each row binds only the bean's title and add time, and the time goes through DateUtil
        // before it is shown.
        commonAdapter = new CommonAdapter<LogisticsBean.ListBean>(mContext, R.layout.item_list_signin) {
            @Override
            protected void convert(ViewHolder holder, LogisticsBean.ListBean bean, int position) {
                holder.setText(R.id.item_list_sigin_name, bean.getTitle());
                holder.setText(R.id.item_list_sigin_time, DateUtil.timeStampStrtimeType(bean.getAn_addtime(),false));
            }
        };
        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                gotoActivity(HomeSigninActivity.class);
            }
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // Passes the number of rows still held, so a failed fetch leaves any earlier rows in
        // place.
        failureAfter(commonAdapter.getItemCount());
    }

    @Override
    public void getLogisticsinfoSucc(LogisticsBean bean) {
        // A refresh drops the old rows first, and any other fetch appends. If the list is null,
        // nothing is added, so after a refresh the adapter stays empty.
        if (isRefresh())
            commonAdapter.clearData();
        if (bean.getList() != null)
        commonAdapter.addAllData(bean.getList());
        int dataTotal = commonAdapter.getItemCount();
        successAfter(dataTotal);
    }
}
