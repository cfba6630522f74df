/*
 * Demonstrates the shared adapters on one screen. A ListView gets twenty text rows through
 * BaseCommonAdapter. A two-column RecyclerView gets twenty-five text rows through CommonAdapter
 * and is shown through a wrapper that puts two text headers before the items. Both adapters reuse
 * one item layout and write the string into its text view.
 */
package com.torvelio.yearsculture.ui.templateUse;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.GridItemDecoration;
import com.yang.base.adapter.rvadapter.wrapper.EmptyWrapper;
import com.yang.base.adapter.rvadapter.wrapper.HeaderAndFooterWrapper;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

/**
 * 功能：公共适配器
 */
public class CommonAdapterActivity extends BaseActivity {

    @BindView(R.id.act_common_adapter_lv)
    ListView act_common_adapter_lv;

    @BindView(R.id.act_common_adapter_rv)
    RecyclerView act_common_adapter_rv;

    @Override
    public void initView() {
        setTitleBar("公共适配器");

        //************************************ ListView ***************************************

        BaseCommonAdapter<String> lvAdapter = new BaseCommonAdapter<String>(this, R.layout.act_common_adapter_item) {
            @Override
            protected void convert(BaseViewHolder holder, String bean, int position) {
                holder.setText(R.id.act_common_adapter_item_tv, bean);
            }
        };
        act_common_adapter_lv.setAdapter(lvAdapter);

        // Labels count from 1, so the rows read ListView1 to ListView20.
        for (int i = 0; i < 20; i++) {
            lvAdapter.addData("ListView" + (i + 1));
        }

        //************************************ recyclerView ***************************************
        act_common_adapter_rv.setLayoutManager(new GridLayoutManager(this, 2));
        // Uses the one-argument GridItemDecoration, so spacing and colour come from its defaults.
        act_common_adapter_rv.addItemDecoration(new GridItemDecoration(this));
        CommonAdapter<String> rvAdapter = new CommonAdapter<String>(this, R.layout.act_common_adapter_item) {
            @Override
            protected void convert(ViewHolder holder, String bean, int position) {
                holder.setText(R.id.act_common_adapter_item_tv, bean);
            }
        };

        // Gives rows RecyclerView1 through RecyclerView25.
        for (int i = 0; i < 25; i++) {
            rvAdapter.addData("RecyclerView" + (i + 1));
        }

        // The wrapper, not rvAdapter, is set on the RecyclerView. With two headers added,
        // positions 0 and 1 are the headers and the data begins at position 2.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(rvAdapter);

        TextView view1 = new TextView(this);
        view1.setText("Header 1");

        TextView view2 = new TextView(this);
        view2.setText("Header 2");

        headerAndFooterWrapper.addHeaderView(view1);
        headerAndFooterWrapper.addHeaderView(view2);

        act_common_adapter_rv.setAdapter(headerAndFooterWrapper);

        //************************************ 空布局 ***************************************

        // 空布局
        EmptyWrapper emptyWrapper = new EmptyWrapper(rvAdapter);
        // Passing the RecyclerView with attachToRoot false gives the view that parent's layout
        // params without adding it to the list.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.act_common_adapter_item, act_common_adapter_rv, false);
        emptyWrapper.setEmptyView(emptyView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_common_adapter;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void requestData() {

    }

}
