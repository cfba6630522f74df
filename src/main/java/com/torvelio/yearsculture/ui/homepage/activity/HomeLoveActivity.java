/*
 * Shows a screen with an advert banner above a two-column grid of items, filled page by page
 * through HomeLovePresenter. requestData sends the page and page size from BaseActivityRefresh,
 * and the answer comes back in getHomeLoveinfoSucc or showErrorMsg. On success the adverts rebuild
 * the banner and the items are appended to commonAdapter; on a refresh both are cleared first.
 * Tapping a grid item opens HomeLoveInfoActivity with that item's fields. The right-hand header
 * area opens HomeLoveDonateActivity, and an EventAwesome event reloads the data.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeLoveConTract;
import com.torvelio.yearsculture.ui.homepage.event.EventAwesome;
import com.torvelio.yearsculture.ui.homepage.presenter.HomeLovePresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.RvUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.squareup.picasso.Picasso;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.GridItemDecoration;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.base.BaseApp;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class HomeLoveActivity extends BaseActivityRefresh<HomeLoveConTract.Presenter, RecyclerView> implements HomeLoveConTract.View {


    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;
    @BindView(R.id.home_love_banner)
    Banner mBanner;
    @BindView(R.id.home_love_rigth)
    LinearLayout ll_rigth;
    @BindView(R.id.common_toolbar_back)
    ImageView iv_back;
    private List<HomeLoveBean> mList;
    private List<HomeLoveBean.ListBean.AdvBean> banImags;
    private List<String> ceList;
    /**
     * Holds the grid items; its item count is what successAfter and failureAfter receive.
     */
    private CommonAdapter<HomeLoveBean.ListBean.InfoBean> commonAdapter;

    @Override
    public HomeLovePresenter initPresenter() {
        return new HomeLovePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_love;
    }

    @Override
    public void initView() {
        setStatusBarDarkFont(false);

        ll_rigth.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(HomeLoveDonateActivity.class);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Two columns, with white spacing of 10 drawn between cells by GridItemDecoration.
        mRefreshView.setLayoutManager(new GridLayoutManager(this,2));
        mRefreshView.addItemDecoration(new GridItemDecoration(mContext,10,R.color.white));
        mList = new ArrayList<>();
        banImags = new ArrayList<HomeLoveBean.ListBean.AdvBean>();
        ceList = new ArrayList<>();
        RvUtil.solveNestQuestion(mRefreshView);
        RvUtil.getLayoutManager(mContext);

        setAdapterGrid();
    }

    @Override
    public void requestData() {
        // The page number and page size come from BaseActivityRefresh, so the same call serves
        // both refresh and load-more.
        getPresenter().getHomeLoveinfo(getPage(), getPageSize());
    }


    private  void setAdapterGrid(){
        for (int i = 0; i < 10; i++) {
            HomeLoveBean homeLoveBean = new HomeLoveBean();
            mList.add(homeLoveBean);
        }
        commonAdapter = new CommonAdapter<HomeLoveBean.ListBean.InfoBean>(mContext, R.layout.item_grid_hoemlove) {

            // An empty title shows a fixed placeholder text instead; the amount is shown as given,
            // and the picture loads through GlideUtil into the item's image view.
            @Override
            protected void convert(ViewHolder holder, HomeLoveBean.ListBean.InfoBean item, int position) {
                if (StringUtil.isEmpty(item.getTitle())){
                    holder.setText(R.id.item_grid_love_name,"暂无标题");
                }else{
                    holder.setText(R.id.item_grid_love_name,item.getTitle());
                }
                holder.setText(R.id.item_grid_love_number,item.getAmount());
                ImageView ivIcon = holder.getView(R.id.item_grid_love_home);
                GlideUtil.loadImgHui(mContext,item.getFile_name(),ivIcon,2);
            }
        };
        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads the tapped item from the adapter by position and passes its title, amount,
                // id and detail URL as string extras under the keys "name", "num", "id" and "url".
                Bundle bundle=new Bundle();
                bundle.putString("name",commonAdapter.getDataByPosition(position).getTitle());
                bundle.putString("num",commonAdapter.getDataByPosition(position).getAmount());
                bundle.putString("id",commonAdapter.getDataByPosition(position).getId());
                bundle.putString("url",commonAdapter.getDataByPosition(position).getDetail_url());
                gotoActivity(HomeLoveInfoActivity.class,bundle);
            }
        });
    }

    /**
     * Banner height is half the screen width, e.g. 1080 px wide gives 1080 * 1 / 2 = 540 px.
     * setImages receives AdvBean objects rather than addresses, which is why GlideImageLoader
     * casts each entry back to AdvBean. start is called after all the settings.
     */
    private void setBanner() {

        int width = BaseApp.screenWidth;
        int height = BaseApp.screenWidth * 1 / 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        mBanner.setLayoutParams(layoutParams);
        //设置样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(banImags);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    public class GlideImageLoader extends ImageLoader {
        /**
         * Each banner entry is one of the AdvBean objects given to setImages; its adv_content is
         * loaded with Picasso as the image address. An entry of any other type would throw
         * ClassCastException.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            HomeLoveBean.ListBean.AdvBean advBean = (HomeLoveBean.ListBean.AdvBean) path;
            Picasso.with(context).load(advBean.getAdv_content()).into(imageView);

        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            return imageView;
        }
    }

    @Override
    public void showErrorMsg(String message) {
        // This exact message means the account is logged in on another device: LoginDownlineUtil
        // handles it and the method returns without calling failureAfter. Any other message is
        // toasted first, then failureAfter gets the current item count.
        if ("账号已在其他设备登录".equals(message)) {
            LoginDownlineUtil.downline(this);
            return;
        } else {
            showToast(message);
        }
        failureAfter(commonAdapter.getItemCount());
    }

    @Override
    public void getHomeLoveinfoSucc(HomeLoveBean bean) {
        // On a refresh the old grid items and banner entries are dropped before the new page is
        // added; for a later page the new items are appended.
        if (isRefresh()) {
            commonAdapter.clearData();
            banImags.clear();
        }
        if (StringUtil.isListNotEmpty(bean.getList().getAdv())) {
            // The field is replaced by the response's list and the banner restarted; a response
            // with no adverts leaves the banner as it was.
            banImags = bean.getList().getAdv();
            setBanner();
        }
        if (StringUtil.isListNotEmpty(bean.getList().getInfo())) {
            commonAdapter.addAllData(bean.getList().getInfo());
        }
        successAfter(commonAdapter.getItemCount());
    }
    /**
     * Any EventAwesome posted on the event bus reloads the current page, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitLoginEvent(EventAwesome event) {
        requestData();
    }
}
