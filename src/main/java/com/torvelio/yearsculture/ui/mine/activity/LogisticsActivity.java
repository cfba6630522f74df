/*
 * Shows a single-page list of notices from the presenter, and one layout serves two notice kinds
 * chosen by the "type" extra. initView reads that extra into a field, retitles the screen when it
 * is "2", and builds the adapter. requestData then asks the presenter for that type, and the
 * presenter answers through getLogisticsinfoSucc or showErrorMsg, which fill or keep the adapter
 * and report its item count to the refresh base class. Tapping an item's confirm view opens goods
 * details for type "2" and order details for any other type.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.mine.bean.LogisticsBean;
import com.torvelio.yearsculture.ui.mine.contract.LogisticsConTract;
import com.torvelio.yearsculture.ui.mine.presenter.LogisticsPresenter;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;

/**
 * function 物流通知
 **/
public class LogisticsActivity extends BaseActivityRefresh<LogisticsConTract.Presenter, RecyclerView> implements LogisticsConTract.View{

    /**
     * Notice kind read once in initView; it is reused both for the request and for choosing where
     * a tapped row navigates.
     */
    private String type;
    private CommonAdapter<LogisticsBean.ListBean> commonAdapter;

    @Override
    public LogisticsPresenter initPresenter() {
        return new LogisticsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_refresh_pubilc;
    }

    @Override
    public void initView() {
        setTitle("物流通知");
        super.setEmptyLayoutImgText(R.mipmap.logistics_inform, "你还没有通知哦！");
        // Loading more is off, so each successful response is the whole list and only
        // pull-to-refresh reloads it.
        mRefreshLayout.setEnableLoadmore(false);
        // Expects the intent to carry extras with a "type" string, since equals is called on this
        // value below.
        type = getIntent().getExtras().getString("type");
        // Any other value keeps the title set just above.
        if (type.equals("2")){
            tv_title.setText("活动通知");
        }
        setAdapterList();
    }

    @Override
    public void requestData() {
        getPresenter().getLogisticsinfo(type);
    }

    private void setAdapterList() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 0.0f, R.color.layout_gray_bj));
        // Each row binds goods name, title, formatted add time and goods image from one ListBean.
        commonAdapter = new CommonAdapter<LogisticsBean.ListBean>(mContext, R.layout.item_list_logistics) {
            @Override
            protected void convert(ViewHolder holder, LogisticsBean.ListBean item, int position) {
                holder.setText(R.id.item_list_logistics_content, item.getGoods_name());
                holder.setText(R.id.item_list_logistics_type, item.getTitle());
                holder.setText(R.id.item_list_logistics_time, DateUtil.timeStampStrtimeType(item.getAn_addtime(), false));
                ImageView icon = holder.getView(R.id.item_list_logistics_image);
                GlideUtil.loadImgHui(mContext, item.getGoods_image(), icon, 2);
                // The handler gets the row position and looks the bean up again by that position
                // when reading ids.
                holder.setOnClickListener(R.id.item_list_logistics_confirm, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        if (type.equals("2")){
                            Bundle bundle = new Bundle();
                            bundle.putString("status", "2");
                            bundle.putString("time", "1");
                            bundle.putString("good_id", commonAdapter.getDataByPosition(position).getGoods_id());
                            gotoActivity(HomePageGoodsDetailsActivity.class,bundle);
                        }else {
                            String typeval;
                            // Maps order status to the "type" extra order details receives: "10"
                            // gives "1", "20" gives "2", "30" gives "3", "40" gives "4" when
                            // evaluation_state is "0" and "6" otherwise, "0" gives "5", and any
                            // other status falls back to "1". Example: status "40" with
                            // evaluation_state "1" sends "6".
                            if (item.getOrder_status().equals("10")) {
                                typeval = "1";
                            }else if (item.getOrder_status().equals("20")){
                                typeval = "2";
                            }else if (item.getOrder_status().equals("30")){
                                typeval = "3";
                            }else if (item.getOrder_status().equals("40")){
                                if (item.getEvaluation_state().equals("0")){
                                    typeval = "4";
                                }else {
                                    typeval = "6";
                                }
                            }else if (item.getOrder_status().equals("0")){
                                typeval = "5";
                            }else {
                                typeval = "1";
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("type", typeval);
                            bundle.putString("order_id", commonAdapter.getDataByPosition(position).getOrder_id());
                            gotoActivity(MineOrderDetailsActivity.class,bundle);
                        }
                    }
                });
            }
        };
        mRefreshView.setAdapter(commonAdapter);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // Nothing is cleared on failure, so the count handed to the base class is that of the rows
        // still shown.
        failureAfter(commonAdapter.getItemCount());
    }

    @Override
    public void getLogisticsinfoSucc(LogisticsBean logisticsBean) {
        // Only a refresh replaces the list; clearing first stops a reload from appending copies of
        // rows already shown.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        // A null list leaves the adapter as it is (empty after a refresh), and the count, possibly
        // zero, is still reported.
        if (logisticsBean.getList() != null) {
            commonAdapter.addAllData(logisticsBean.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }
}
