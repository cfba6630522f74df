/*
 * Shows a vertical, pull-to-refresh list of flower booking entries. initView sets the title and
 * builds the adapter and RecyclerView. requestData fills the adapter and reports the item count to
 * the base class through successAfter. Each row's name and submit views share one click-listener
 * class, and only the submit view opens the booking-order screen. The rows are five empty
 * StoreVieForBean objects built locally, not loaded through the presenter.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreVieForBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.StoreVieForContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.StoreVieForPresenter;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivityRefresh;

import java.util.ArrayList;
import java.util.List;

// 鲜花预定列表
public class StoreVieForActivity extends BaseActivityRefresh<StoreVieForPresenter, RecyclerView>
        implements StoreVieForContract.View {

    /**
     * Created in initAdapter, so requestData relies on initView having run first.
     */
    private CommonAdapter<StoreVieForBean> adapter;

    @Override
    public StoreVieForPresenter initPresenter() {
        return new StoreVieForPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("鲜花预定");
        initAdapter();
    }

    private void initAdapter() {

        adapter = new CommonAdapter<StoreVieForBean>(mContext, R.layout.adapter_item_store_vie_for_stores) {
            @Override
            protected void convert(ViewHolder holder, StoreVieForBean storeVieForBean, int position) {

                holder.setFlags(R.id.tv_item_stores_old_amount);

                // Passing the position lets the listener receive the row index along with the
                // click.
                holder.setOnClickListener(R.id.tv_item_stores_name, position, new MyCommonOnClickListener(holder));
                holder.setOnClickListener(R.id.tv_item_stores_submit, position, new MyCommonOnClickListener(holder));

            }
        };

        // Rows are separated by the 10dp shape drawable instead of the default divider.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_recycleview_cut_10dp));

        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(itemDecoration);//添加分割线
        mRefreshView.setAdapter(adapter);
    }

    @Override
    public void requestData() {

        // On refresh the old rows are dropped first. Each refresh then shows five rows, while a
        // load-more appends another five.
        if (isRefresh())
            adapter.clearData();
        List<StoreVieForBean> models = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            StoreVieForBean model = new StoreVieForBean();
            models.add(model);
        }
        adapter.addAllData(models);

        // Reports the new total, not the page size. For example, it passes 10 after one load-more
        // on top of a first page of 5.
        successAfter(adapter.getItemCount());
    }

    private class MyCommonOnClickListener implements CommonOnClickListener {
        private ViewHolder mHolder;

        public MyCommonOnClickListener(ViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void clickListener(View v, int position) {

            switch (v.getId()) {
                // A click on the name is caught but does nothing.
                case R.id.tv_item_stores_name:
                    break;
                case R.id.tv_item_stores_submit:
                    gotoActivity(GeneratingBookingOrderActivity.class);
                    break;
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_store_vie_for;
    }

    @Override
    public void showErrorMsg(String msg) {

    }
}
