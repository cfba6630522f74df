/*
 * Shows the signed-in member's message list in a refreshable RecyclerView and opens a detail
 * screen when a message is tapped. Loading goes through the presenter. onResume and requestData
 * build the same key/mid/page/pagesize map and call getNews, except that requestData skips its
 * first call. The presenter answers through getNewsSuccess or showErrorMsg. getNewsSuccess fills
 * the adapter built in initAdapter, clearing it first on a refresh. The isFirsy flag is the one
 * piece of shared state, and it keeps requestData from repeating the load that onResume already
 * sends.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServiceNewBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CivilianServiceNewContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.CivilianServiceNewPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.utils.date.DateUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息列表
 */

public class CivilianServiceNewActivity extends BaseActivityRefresh<CivilianServiceNewPresenter, RecyclerView> implements CivilianServiceNewContract.View {
    private CommonAdapter<CivilianServiceNewBean.ListBean> commonAdapter;
    /**
     * False until requestData has run once; it is never reset, so only that first requestData call
     * is skipped.
     */
    boolean isFirsy = false; //第一次加载

    @Override
    public CivilianServiceNewPresenter initPresenter() {
        return new CivilianServiceNewPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("消息");
        initAdapter();
    }


    private void initAdapter() {

        commonAdapter = new CommonAdapter<CivilianServiceNewBean.ListBean>(mContext, R.layout.civilian_service_new_rv_item_layout) {
            @Override
            protected void convert(ViewHolder holder, CivilianServiceNewBean.ListBean listBean, int position) {
                //设置是否已读
                if ("1".equals(listBean.getStatus())) {
                    // A status of exactly "1" shows the read marker view; any other value,
                    // including null, hides it.
                    holder.setVisible(R.id.civilian_new_rv_item_read_v, true);
                } else {
                    holder.setVisible(R.id.civilian_new_rv_item_read_v, false);
                }

                holder.setText(R.id.civilian_new_rv_item_title_tv, listBean.getContent());
                // The add time goes to DateUtil with true as its second argument, and the
                // formatted string is what the row shows.
                holder.setText(R.id.civilian_new_rv_item_date_tv, DateUtil.timeStampStrtimeType(listBean.getAdd_time(), true));
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are spaced with a 10.0F gap drawn in the transparent colour resource.
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10.0F, R.color.trans));
        mRefreshView.setAdapter(commonAdapter);

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The branch uses getState, a different field from the getStatus value that drives
                // the read marker. State "1" opens CivilianServiceActivity with the message type
                // as ID; anything else, null included, opens FlowerOrderDetailsActivity.
                if ("1".equals(commonAdapter.getDataByPosition(position).getState())) {
                    Bundle bundle = new Bundle();
                    // Reads the same row through getAllData().get(position) rather than
                    // getDataByPosition.
                    bundle.putString("ID", commonAdapter.getAllData().get(position).getType());
                    bundle.putString("NEWS_ID",commonAdapter.getDataByPosition(position).getNews_id());
                    gotoActivity(CivilianServiceActivity.class, bundle);

                } else {
                    //跳转到订单详情
                    Bundle bundle = new Bundle();
                    // The fixed "business" type, plus STYPE, ID, NEWS_ID and OID taken from the
                    // tapped row, are the keys the order detail screen receives.
                    bundle.putString("type", "business");
                    bundle.putString("STYPE", commonAdapter.getDataByPosition(position).getType());
                    bundle.putString("ID", commonAdapter.getDataByPosition(position).getId());
                    bundle.putString("NEWS_ID",commonAdapter.getDataByPosition(position).getNews_id());
                    bundle.putString("OID", commonAdapter.getDataByPosition(position).getOid());
                    gotoActivity(FlowerOrderDetailsActivity.class, bundle);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_civilian_service_new;
    }


    @Override
    public void requestData() {
        // The first call only sets the flag below and sends nothing, because onResume also sends
        // the request when the screen appears; each later call sends it.
        if (isFirsy) {
            Map<String, Object> map = new HashMap<>();
            map.put("key", SPConfig.isKey());
            map.put("mid", SPConfig.getMid());
            map.put("page", getPage());
            map.put("pagesize", getPageSize());
            getPresenter().getNews(map);
        }
        isFirsy = true;

    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, so the list is reloaded with whatever page and
        // page size the base class reports at that moment, before the base onResume runs.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("mid", SPConfig.getMid());
        map.put("page", getPage());
        map.put("pagesize", getPageSize());
        getPresenter().getNews(map);
        super.onResume();
    }

    @Override
    public void showErrorMsg(String msg) {
        // This exact server message says the account is logged in on another device, so the user
        // is logged out through LoginDownlineUtil instead of seeing a toast; any other message
        // becomes a toast.
        if("账号已在其他设备登录".equals(msg)){
            LoginDownlineUtil.downline(this);
        }else {
            showToast(msg);
        }
    }

    @Override
    public void getNewsSuccess(CivilianServiceNewBean resultBean) {
        // On a refresh the old rows are dropped first; otherwise the new page is appended. A null
        // list adds nothing, and successAfter receives the total row count: for example, 10 kept
        // rows plus a page of 10 gives 20.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        if (resultBean.getList()!=null){
            commonAdapter.addAllData(resultBean.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }
}
