/*
 * Shows a paged, pull-to-refresh list of articles whose kind is picked by a "type" string: "2" is
 * titled as recipes and any other value as notices. show() starts the screen with that type, and
 * initView() reads it, sets the title and builds the list adapter. requestData() asks the
 * presenter for the current page with that type. The presenter then calls back either
 * getHHomeNoticefoSucc(), which fills the adapter and reports the item count to successAfter(), or
 * showErrorMsg(). Tapping a row opens HomeNoticeInfoActivity with that row's article content.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.HomeNoticeBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeNoticeConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.HomeNoticePresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;

/**
 * - 年味公告
 */

public class HomeNoticeActivity extends BaseActivityRefresh<HomeNoticeConTract.Presenter,RecyclerView> implements HomeNoticeConTract.View{
    /**
     * Intent extra key for the list type; show() writes it and initView() reads it back.
     */
    public static final String TYPE="type";
    /**
     * Sent with every page request, so it decides which list the presenter fetches as well as the
     * title.
     */
    private String type="1";
    private CommonAdapter<HomeNoticeBean.NoticeBean> commonAdapter;
    public HomeNoticePresenter initPresenter() {
        return new HomeNoticePresenter(this);
    }

    /**
     * Starts this screen from any Context, passing the list type as a string extra.
     */
    public static void show(Context context,String type){
        Intent intent=new Intent(context,HomeNoticeActivity.class);
        intent.putExtra(TYPE,type);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        if(getIntent()!=null){
            type=getIntent().getStringExtra(TYPE);
            // Comparing with "2".equals(type) keeps a null type from throwing; null falls through
            // to the notice title.
            if("2".equals(type)){
                setTitle("年味菜谱");
            }else {
                setTitle("年味公告");
            }
        }
        // Builds the adapter here because requestData's callbacks, getHHomeNoticefoSucc() and
        // showErrorMsg(), both read commonAdapter.
        setAdapterList();
    }

    @Override
    public void requestData() {
        // Page number and page size come from the refresh base class, so the same call serves both
        // refresh and load-more.
        getPresenter().getHomeNoticeinfo(getPage(),getPageSize(),type);
    }

    private void setAdapterList() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, R.color.layout_gray_bj));
        commonAdapter=new CommonAdapter<HomeNoticeBean.NoticeBean>(mContext, R.layout.item_list_home_notice) {
            @Override
            protected void convert(ViewHolder holder, HomeNoticeBean.NoticeBean bean, int position) {
                TextView tvTitle= (TextView) holder.getView(R.id.item_list_homepage_title);
                TextView tvTime= (TextView) holder.getView(R.id.item_list_homepage_time);
                // An empty title or time shows the placeholder "暂无" instead of a blank field.
                if(StringUtil.isEmpty(bean.getArticle_title())){
                    tvTitle.setText("暂无");
                }else {
                    tvTitle.setText(bean.getArticle_title());
                }
                if(StringUtil.isEmpty(bean.getArticle_time())){
                    tvTime.setText("暂无");
                }else {
                    tvTime.setText(DateUtil.timeStampStrtimeType(bean.getArticle_time(),false));
                }
                ImageView image= (ImageView) holder.getView(R.id.item_list_homenotice_image);
                GlideUtil.loadImg(mContext,bean.getArticle_img(),image);

            }
        };
        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle=new Bundle();
                // The next screen gets the article_content value under the key "id", not a
                // separate id field.
                bundle.putString("id",commonAdapter.getDataByPosition(position).getArticle_content());
                gotoActivity(HomeNoticeInfoActivity.class,bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_refresh_pubilc;
    }

    @Override
    public void showErrorMsg(String msg) {

        // This exact server message ("account logged in on another device") forces a logout
        // instead of a toast, and failureAfter() is not called in that branch.
        if("账号已在其他设备登录".equals(msg)){
            LoginDownlineUtil.downline(this);
        }else {
            showToast(msg);
            // Passes the number of rows still shown, so the base class knows whether any data
            // survived the failed load.
            failureAfter(commonAdapter.getItemCount());
        }
    }

    @Override
    public void getHHomeNoticefoSucc(HomeNoticeBean bean) {
        // On a refresh the old rows are cleared first, so page one replaces the list, while later
        // pages append to it.
        if (isRefresh()){
            commonAdapter.clearData();
        }
        // A null notice list adds nothing, yet successAfter() still runs with the existing count
        // so loading state ends.
        if (bean.getNotice() != null) {
            commonAdapter.addAllData(bean.getNotice());
        }
        successAfter(commonAdapter.getItemCount());
    }
}
