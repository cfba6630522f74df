/*
 * Shows a list of logistics companies and hands the one the user taps back to the caller as an
 * activity result. show starts the screen for a result, initView builds the adapter, and
 * requestData asks the presenter for the list, sending the stored key. The success callback fills
 * the adapter. A tap marks that row alone as checked, puts its ID and NAME into the result, sets
 * RESULT_OK and finishes. An error whose text says the account is logged in elsewhere sends the
 * user through the downline handling; any other error is shown as a toast.
 */
package com.torvelio.yearsculture.ui.shopOrder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.shopOrder.bean.ChooseLogisticsBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.ChooseLogisticsContract;
import com.torvelio.yearsculture.ui.shopOrder.presenter.ChooseLogisticsPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe: 选择物流公司
 */
public class ChooseLogisticsCompanyActivity extends BaseActivity<ChooseLogisticsContract.Presenter> implements ChooseLogisticsContract.View {
    /**
     * The id mRefreshView is bound to a plain RecyclerView; the binding class looks it up under
     * this name.
     */
    @BindView(R.id.mRefreshView)
    RecyclerView mRecyclerView;

    /**
     * Holds the fetched companies; each bean's check flag is the selection state the rows draw.
     */
    private CommonAdapter<ChooseLogisticsBean.ListBean> mAdapter;

    /**
     * The result comes back to the calling activity's onActivityResult under requestCode;
     * FillInWaybillActivity passes its CODE here.
     */
    public static void show(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChooseLogisticsCompanyActivity.class), requestCode);
    }

    @Override
    public ChooseLogisticsContract.Presenter initPresenter() {
        return new ChooseLogisticsPresenter(this);
    }

    @Override
    public void initView() {
        setStatusBarDarkFont(false);
        setTitle("选择物流公司");
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<ChooseLogisticsBean.ListBean>(mContext, R.layout.cell_choose_logisitics) {
            @Override
            protected void convert(ViewHolder holder, ChooseLogisticsBean.ListBean listBean, int position) {
                // Each row shows the check mark exactly when that row is selected.
                holder.setVisible(R.id.im_check, listBean.isCheck());
                holder.setText(R.id.txt_name, listBean.getE_name());
            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a spacing decoration between rows in the transparent color.
        mRecyclerView.addItemDecoration(new ListItemDecoration(mContext, 1, R.color.trans));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Setting every flag, not just the tapped one, keeps the selection single: tapping
                // position 2 of 4 rows gives false, false, true, false.
                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                    mAdapter.getDataByPosition(i).setCheck(i == position);
                }
                // Redraws the check marks, although the screen finishes right after.
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The keys ID and NAME match the constants FillInWaybillActivity reads from the
                // result.
                bundle.putString("ID", mAdapter.getDataByPosition(position).getId());
                bundle.putString("NAME", mAdapter.getDataByPosition(position).getE_name());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        getPresenter().getChooseLogistics(map);
    }

    @Override
    public void getChooseLogisticsSuccess(ChooseLogisticsBean data) {
        if (data != null) {
            // A null bean or an empty list leaves the current rows in place rather than clearing
            // them.
            if (StringUtil.isListNotEmpty(data.getList())) {
                mAdapter.clearData();
                mAdapter.addAllData(data.getList());
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // The text must match the server message exactly; any other message, including null, falls
        // through to a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_logistics_company;
    }
}
