/*
 * Shows a paged, refreshable list of culture articles, each with a title and a picture, and opens
 * HomeCultureInfoActivity for a tapped item. requestData asks HomeCulturePresenter for the current
 * page and page size. The presenter answers through getHHomeNoticefoSucc, which replaces the
 * adapter data on refresh and appends it otherwise, or through showErrorMsg. Both paths report the
 * adapter's item count to successAfter. The image size is computed once in initView into a
 * LayoutParams shared by every row.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.HomeCultureBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeCultureInfoBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeCultureConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.HomeCulturePresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.RvUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.base.BaseApp;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.system.DensityUtil;

public class HomeCultureActivity extends BaseActivityRefresh<HomeCultureConTract.Presenter, RecyclerView> implements HomeCultureConTract.View {

    @Override
    public int getLayoutId() {
        return R.layout.act_refresh_pubilc;
    }

    @Override
    public HomeCulturePresenter initPresenter() {
        return new HomeCulturePresenter(this);
    }

    @Override
    public void initView() {
        setStatusBarDarkFont(false);

        setTitle("年味文化");
        // Example: if screenWidth is 1080 and DensityUtil.dp2px(20) returns 60, rows get width
        // 1020 and height 720, the height being two thirds of the full screen width.
        int deviceWidth = BaseApp.screenWidth - DensityUtil.dp2px(20);
        int wivth = BaseApp.screenWidth * 2 / 3;
        layoutParams = new LinearLayout.LayoutParams(deviceWidth, wivth);

        setAdapterList();

    }

    @Override
    public void requestData() {
        getPresenter().getHomeNoticeinfo(getPageSize(), getPage());
    }


    /**
     * Created in setAdapterList. showErrorMsg and getHHomeNoticefoSucc dereference it, so they
     * rely on initView having run first.
     */
    private CommonAdapter<HomeCultureBean.CultureBean> commonAdapter;
    /**
     * A single instance is applied to every row image instead of one per row.
     */
    private LinearLayout.LayoutParams layoutParams;

    private void setAdapterList() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 0, R.color.layout_gray_bj));
        commonAdapter = new CommonAdapter<HomeCultureBean.CultureBean>(mContext, R.layout.item_list_homeculture) {
            @Override
            protected void convert(ViewHolder holder, HomeCultureBean.CultureBean bean, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.item_list_homeculit_image);
                TextView textView = (TextView) holder.getView(R.id.item_list_homeculit_content);
                // Empty titles show a placeholder string instead of blank text.
                if (StringUtil.isEmpty(bean.getArticle_title())) {
                    textView.setText("暂无");
                } else {
                    textView.setText(bean.getArticle_title());
                }

                GlideUtil.loadImgHui(mContext, bean.getArticle_img(), imageView, 1);
                imageView.setLayoutParams(layoutParams);
            }
        };
        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The article id travels under the key "id", which HomeCultureInfoActivity reads
                // in its initView.
                String id = ((HomeCultureBean.CultureBean) commonAdapter.getDataByPosition(position)).getArticle_id();
                bundle.putString("id", id);
                gotoActivity(HomeCultureInfoActivity.class, bundle);
            }
        });

        RvUtil.solveNestQuestion(mRefreshView);
        RvUtil.getLayoutManager(mContext);
    }

    @Override
    public void showErrorMsg(String msg) {
        // One specific message text leads to LoginDownlineUtil.downline instead of a toast. Any
        // other error is shown as a toast and still ends the load through successAfter.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
            successAfter(commonAdapter.getItemCount());
        }
    }

    @Override
    public void getHHomeNoticefoDatilsSucc(HomeCultureInfoBean homeCultureInfoBean) {

    }

    @Override
    public void getHHomeNoticefoSucc(HomeCultureBean homeCultureBean) {
        // On a refresh the old rows are removed first; on later pages the new rows are appended.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        // A null culture list adds nothing, but successAfter still runs with the unchanged count.
        if (homeCultureBean.getCulture() != null) {
            commonAdapter.addAllData(homeCultureBean.getCulture());
        }
        successAfter(commonAdapter.getItemCount());
    }
}
