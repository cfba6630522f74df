/*
 * Shows one store's page: a header with banner, avatar, name, follower count and follow icon,
 * above a two-column grid of its goods that pages through the refresh base class. The store id
 * from the launching intent goes into every request: requestData and a category pick from
 * SearchClassificationActivity both call getCommodityShopsinfo, whose result in
 * getCommodityShopsSucc fills the header, the follow state in is_collect and number, and the chat
 * fields. Following goes through this activity's presenter and unfollowing through a
 * MineCollectStorePresenter, each answering in a callback that updates is_collect, number and the
 * icon locally without reloading.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.CommodityShopsBean;
import com.torvelio.yearsculture.ui.homepage.bean.SearchClassificationBean;
import com.torvelio.yearsculture.ui.homepage.contract.CommodityShopsConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.CommodityShopsPresenter;
import com.torvelio.yearsculture.ui.huan.ChatActivity;
import com.torvelio.yearsculture.ui.loginandregister.activity.LoginActivity;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.MineCollectStoreBean;
import com.torvelio.yearsculture.ui.mine.contract.MineCollectStoreConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineCollectStorePresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.TUtil;
import com.torvelio.yearsculture.widget.utis.RvUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.GridItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情页
 */
public class CommodityShopsActivity extends BaseActivityRefresh<CommodityShopsConTract.Presenter, RecyclerView> implements CommodityShopsConTract.View, MineCollectStoreConTract.View {
    @BindView(R.id.act_searchnews_layout)
    LinearLayout ll_Search;
    @BindView(R.id.comm_shops_contact)
    LinearLayout ll_contact;
    @BindView(R.id.comm_shops_image)
    ImageView iv_image;
    @BindView(R.id.act_searchnews_image)
    ImageView iv_clasfrim;
    @BindView(R.id.commodity_bei_image)
    ImageView iv_bei_image;
    @BindView(R.id.commodity_head_image)
    ImageView iv_head_image;
    @BindView(R.id.commodity_head_number)
    TextView tv_head_number;
    @BindView(R.id.commodity_head_name)
    TextView tv_head_name;
    @BindView(R.id.comm_shops_contact_liao)
    LinearLayout ll_liao;


    /**
     * Chat partner, name and avatar for the store, taken from the store info result; empty until
     * the first load arrives.
     */
    private String user_id;
    private String store_name;
    private String store_photo;

    //分类筛选id
    private String gc_id = "";
    /**
     * Read from the launching intent's extras in initView and sent with the store, search,
     * category and follow requests.
     */
    private String store_id;
    /**
     * Follow state from the server, where "0" means not followed; null until the first store info
     * result, so follow taps before that are ignored.
     */
    private String is_collect;

    private CommonAdapter<CommodityShopsBean.ListBean> commonAdapter;
    private List<CommodityShopsBean.ListBean> mList;
    /**
     * Request code matched in onActivityResult to recognise the category picker's answer.
     */
    private static final int MXINCR = 17;  //分类选择请求码
    /**
     * Follower count shown in the header, kept here so follow and unfollow can change it by one
     * without a reload.
     */
    private int number = 0;

    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;

    @Override
    public CommodityShopsPresenter initPresenter() {
        return new CommodityShopsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_commodityshops;
    }

    @Override
    public void initView() {
        softKeyboardAdaptive();
        mList = new ArrayList<>();
        super.setEmptyLayoutImgText(R.mipmap.no_data, "该店铺还没有商品哦！");
        // getExtras() must not be null here, so the activity has to be started with a bundle.
        store_id = getIntent().getExtras().getString("store_id ");

        ll_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                bundle.putString("id", store_id);
                gotoActivity(HomeSearchActivity.class, bundle);
            }
        });


        iv_clasfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SearchClassificationActivity.class);
                intent.putExtra("store_id", store_id);
                // The chosen category comes back in onActivityResult under MXINCR.
                startActivityForResult(intent, MXINCR);
            }
        });

        ll_liao.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Logged-out users are sent to login; logged-in users only reach chat once user_id
                // has been filled from the store's presales field, so taps before the first load
                // do nothing.
                if (!SPConfig.isLogin()) {
                    gotoActivity(LoginActivity.class);
                    return;
                }

                if (!StringUtil.isEmpty(user_id)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatType", 1);
                    bundle.putString("userId", user_id);
                    bundle.putString("name", store_name);
                    bundle.putString("portrait", store_photo);
                    gotoActivity(ChatActivity.class, bundle);
                }
            }
        });

        setAdaptetGrid();
    }

    @Override
    public void requestData() {
        // gc_id stays empty until a category is picked, so early pages carry no category choice.
        getPresenter().getCommodityShopsinfo(getPage(), getPageSize(), store_id, gc_id);
    }


    @OnClick({R.id.searchnews_back, R.id.comm_shops_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchnews_back:
                finish();
                break;
            case R.id.comm_shops_contact:
                // 点击关注

                if (!SPConfig.isLogin()) {
                    gotoActivity(LoginActivity.class);
                    return;
                }
                // Before the store info has loaded is_collect is null and the tap is ignored.
                if (is_collect == null) break;
                if (is_collect.equals("0")) {
                    // Not followed yet: the follow request answers in
                    // getCommodityShopsCollectionSucc.
                    getPresenter().getCommodityShopsCollection(store_id);
                } else {
                    // Any other value sends an unfollow through a new MineCollectStorePresenter;
                    // since this activity implements its view, success arrives in
                    // getMineinfoDeleteCollectSucc.
                    new MineCollectStorePresenter(this).getMineDeleteCollectinfo(store_id);
                    showToast("你已收藏该店铺");
                }
                break;
        }
    }



    //设置相关数据
    private void setAdaptetGrid() {

        //grid布局
        mRefreshView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRefreshView.addItemDecoration(new GridItemDecoration(mContext, 5, R.color.layout_gray_bj));
        // Image height is half the screen width, so a 1080-pixel-wide screen gives 540-pixel-tall
        // images; one LayoutParams instance is shared by every cell's image.
        final float fl = TUtil.getScreenWidth(mContext) / 2;
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) fl);

        commonAdapter = new CommonAdapter<CommodityShopsBean.ListBean>(mContext, R.layout.item_cultural_heritage_gridview_two) {
            @Override
            protected void convert(ViewHolder holder, CommodityShopsBean.ListBean listBean, int position) {
                ImageView img = holder.getView(R.id.home_page_jrtj_img);
                holder.setText(R.id.home_page_jrtj_tv_title, listBean.getGoods_name());
                holder.setText(R.id.home_page_jrtj_tv_price, "¥:" + listBean.getGoods_price());
                holder.setText(R.id.home_page_jrtj_tv_huajia, "已售：" + listBean.getGoods_salenum());
                GlideUtil.loadImgHui(mContext, listBean.getGoods_image(), img, 2);
                img.setLayoutParams(lp);

            }
        };

        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("status", "2");
                bundle.putString("time", "1");
                // The position is looked up in the adapter's current data, so it matches whatever
                // the last refresh or appended page put there.
                bundle.putString("good_id", commonAdapter.getDataByPosition(position).getGoods_id());
                gotoActivity(HomePageGoodsDetailsActivity.class, bundle);

            }
        });

        //解决嵌套
        RvUtil.solveNestQuestion(mRefreshView);
        RvUtil.getLayoutManager(mContext);
    }


    @Override
    public void showErrorMsg(String msg) {
        // This exact message logs the user out through LoginDownlineUtil; any other error shows a
        // toast and passes the count of goods already shown to failureAfter.
        if("账号已在其他设备登录".equals(msg)){
            LoginDownlineUtil.downline(this);
        }else{
            showToast(msg);
            failureAfter(commonAdapter.getItemCount());
        }

    }

    @Override
    public void getCommodityShopsSucc(CommodityShopsBean data) {
        // The store's presales account becomes the chat partner used by the contact button.
        user_id = data.getAbout().getStore_presales();
        store_name = data.getAbout().getStore_name();
        store_photo = data.getAbout().getStore_avatar();
        //头部背景
        GlideUtil.loadImgHui(mContext, data.getAbout().getMb_title_img(), iv_bei_image, 1);
        GlideUtil.loadImgHui(mContext, data.getAbout().getStore_avatar(), iv_head_image, 3);
        tv_head_number.setText(StringUtil.isEmpty(data.getAbout().getStore_collect()) ? "0" : data.getAbout().getStore_collect());
        tv_head_name.setText(StringUtil.isEmpty(data.getAbout().getStore_name()) ? "暂无" : data.getAbout().getStore_name());


        //是否收藏
        is_collect = data.getAbout().getIs_collect();
        if (!StringUtil.isEmpty(data.getAbout().getStore_collect())) {
            // number is reparsed only when the count is non-empty; otherwise it keeps its earlier
            // value, 0 on the first load.
            number = Integer.parseInt(data.getAbout().getStore_collect());
        }
        // The icon follows is_collect: goods_store_attention for "0", goods_store_cancel for
        // anything else, the same pair the follow callbacks set.
        if (is_collect.equals("0")) {
            iv_image.setImageResource(R.mipmap.goods_store_attention);
        } else {
            iv_image.setImageResource(R.mipmap.goods_store_cancel);
        }

        //数据填充,
        if (isRefresh())
            commonAdapter.clearData();

        // After a refresh the old goods were cleared just above, otherwise this page is appended;
        // a null list adds nothing but success is still reported with the current count.
        if (data.getList() != null) {
            commonAdapter.addAllData(data.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }


    @Override
    public void getCommodityShopsCollectionSucc(ResultBean data) {
        showToast("收藏成功");
        // The count changes locally, e.g. 12 becomes 13, and is_collect becomes "1" so the next
        // tap unfollows.
        number++;
        tv_head_number.setText("" + number);
        is_collect = "1";
        iv_image.setImageResource(R.mipmap.goods_store_cancel);
    }

    /**
     * Left empty; this screen gets its category choice through onActivityResult instead.
     */
    @Override
    public void getCommodityShopsclassificationSucc(SearchClassificationBean data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for MXINCR is acted on; a cancelled picker keeps the old gc_id.
        super.onActivityResult(requestCode, resultCode, data);
        //分类选择返回的数据
        if (resultCode == RESULT_OK) {
            if (requestCode == MXINCR) {
				gc_id = data.getStringExtra("gc_id");
                // Reloads with the new category at whatever page getPage() currently returns.
                getPresenter().getCommodityShopsinfo(getPage(), getPageSize(), store_id, gc_id);
            }
        }
    }

    /**
     * Left empty; of that view contract only the unfollow callback does anything here.
     */
    @Override
    public void getMineinfoCollectSucc(MineCollectStoreBean data) {

    }

    //取消收藏
    @Override
    public void getMineinfoDeleteCollectSucc(ResultBean data) {
        showToast("取消收藏成功");
        is_collect = "0";
        // Mirror of the follow callback: e.g. 13 becomes 12 and is_collect returns to "0".
        number--;
        tv_head_number.setText("" + number);
        iv_image.setImageResource(R.mipmap.goods_store_attention);
    }
}
