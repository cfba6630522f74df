/*
 * Shows a paged grid of discounted goods with an advert carousel above it. initView sizes the
 * banner and builds the grid adapter, and requestData asks the presenter for the current page. The
 * presenter answers through getHHomeNoticefoSucc or showErrorMsg. On each success the goods are
 * replaced (on refresh) or appended (otherwise), ceList is rebuilt from that response's adverts,
 * and the banner is restarted with it. Tapping a grid cell opens HomePageGoodsDetailsActivity for
 * that good.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.HomeTodaySpecialBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeTodaySpecialConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.HomeTodaySpecialPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.ScrollGridView;
import com.torvelio.yearsculture.widget.TUtil;
import com.torvelio.yearsculture.widget.click.OnItemSafeClickListener;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.base.BaseApp;
import com.yang.base.glide.GlideApp;
import com.yang.base.glide.GlideUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeTodaySpecialActivity extends BaseActivityRefresh<HomeTodaySpecialConTract.Presenter, ScrollView> implements HomeTodaySpecialConTract.View {

    @BindView(R.id.today_special_grid)
    ScrollGridView today_special_grid;
    @BindView(R.id.home_info_banner)
    Banner mBanner;
    /**
     * Holds every goods item loaded so far across pages; its count is passed back to the refresh
     * base after each response.
     */
    private BaseCommonAdapter<HomeTodaySpecialBean.GoodsBean> adapter = null;
    /**
     * Advert image paths handed to the banner; this one list instance is cleared and refilled on
     * each success, never replaced.
     */
    private List<String> ceList;

    @Override
    public HomeTodaySpecialPresenter initPresenter() {
        return new HomeTodaySpecialPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("今日特价");

        ceList = new ArrayList<>();
        // The banner spans the screen width with a height of 3/7 of it; integer math truncates, so
        // a width of 1080 gives 3240 / 7 = 462.
        int iwidth = BaseApp.screenWidth;
        int iheight = BaseApp.screenWidth*3/7;
        LinearLayout.LayoutParams parame = new LinearLayout.LayoutParams(iwidth, iheight);
        mBanner.setLayoutParams(parame);
        initGrid();
    }

    private void initGrid() {
        adapter = new BaseCommonAdapter<HomeTodaySpecialBean.GoodsBean>(mContext, R.layout.item_homepage_today_special) {

            @Override
            protected void convert(BaseViewHolder helper, HomeTodaySpecialBean.GoodsBean item, int position) {
                ImageView item_today_special_img = (ImageView) helper.getView(R.id.item_today_special_img);
                // -1 is MATCH_PARENT, so the cell image takes the cell's width and a height of
                // half the screen width, e.g. 540 on a 1080-wide screen.
                float width = (TUtil.getScreenWidth(HomeTodaySpecialActivity.this) / 2);
                LinearLayout.LayoutParams parame = new LinearLayout.LayoutParams(-1, (int) (width));
                item_today_special_img.setLayoutParams(parame);
                ImageView img = (ImageView) helper.getView(R.id.item_today_speciale_img_shop);
                // The shop badge is hidden in every cell.
                img.setVisibility(View.GONE);
                TextView item_today_special_tv_price_hui = (TextView) helper.getView(R.id.item_today_special_tv_price_hui);
                // setFlags replaces the paint's flags rather than adding to them, so
                // strike-through and anti-alias are the only flags left on the market price.
                item_today_special_tv_price_hui.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线


                TextView item_today_special_tv_title = (TextView) helper.getView(R.id.item_today_special_tv_title);
                TextView item_today_special_tv_price = (TextView) helper.getView(R.id.item_today_special_tv_price);

                //加载图片
                GlideUtil.loadImgHui(mContext, item.getGoods_image_url(), item_today_special_img, 2);

                //商品名称
                if (StringUtil.isEmpty(item.getGoods_name())) {
                    item_today_special_tv_title.setText("暂无");
                } else {
                    item_today_special_tv_title.setText(item.getGoods_name());
                }
                //商铺价格
                if (StringUtil.isEmpty(item.getGoods_price())) {
                    item_today_special_tv_price.setText("暂无");
                } else {
                    item_today_special_tv_price.setText("¥" + item.getGoods_price());
                }
                //市场价格（划价）
                if (StringUtil.isEmpty(item.getGoods_marketprice())) {
                    item_today_special_tv_price_hui.setText("暂无");
                } else {
                    item_today_special_tv_price_hui.setText("¥" + item.getGoods_marketprice());
                }


            }

        };
        today_special_grid.setAdapter(adapter);
        today_special_grid.setOnItemClickListener(new OnItemSafeClickListener() {

            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {

                // The detail screen receives status "2", time "1" and the id of the tapped good,
                // looked up in the adapter by the clicked position.
                Bundle bundle = new Bundle();
                bundle.putString("status", "2");
                bundle.putString("time", "1");
                bundle.putString("good_id", adapter.getItem(position).getGoods_id());
                gotoActivity(HomePageGoodsDetailsActivity.class, bundle);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_today_special;
    }

    @Override
    public void requestData() {
        // Page number and page size come from the refresh base class, so pagination state lives
        // there, not here.
        getPresenter().getHomeNoticeinfo(getPage(), getPageSize());
    }

    @Override
    public void showErrorMsg(String msg) {
        // This is an exact string match. That message logs the user out through LoginDownlineUtil
        // and skips failureAfter, so no refresh result is reported in that case.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
            failureAfter(adapter.getCount());
        }
    }

    @Override
    public void getHHomeNoticefoSucc(HomeTodaySpecialBean homeTodaySpecialBean) {
        // On refresh the old goods are dropped first; otherwise the new page is appended after the
        // existing items.
        if (isRefresh()) {
            adapter.clearData();
        }
        // A null goods list leaves the adapter unchanged, but success is still reported with the
        // current count.
        if (homeTodaySpecialBean.getGoods() != null) {
            adapter.addAllData(homeTodaySpecialBean.getGoods());
        }

        // The banner is rebuilt on every success, load-more pages included, from that response's
        // adverts. With none, a single fixed entry keeps the banner from being empty.
        if (StringUtil.isListNotEmpty(homeTodaySpecialBean.getAdv())) {
            ceList.clear();
            for (HomeTodaySpecialBean.AdvBean advBean : homeTodaySpecialBean.getAdv()) {
                ceList.add(advBean.getAdv_content());
            }
        } else {
            ceList.clear();
            ceList.add("123");
        }
        setBanner();
        successAfter(adapter.getCount());
    }

    /**
     * Reconfigures and restarts the banner from ceList on each call; start must follow all the
     * other setters.
     */
    private void setBanner() {
        //设置样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        mBanner.setImages(ceList);
        //设置轮播的动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(2000);
        //设置指示器的位置
        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    /**
     * Used by the banner to render each ceList entry; path is one entry, turned into a string for
     * loading.
     */
    private class GlideImageLoader extends ImageLoader {


        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Shows the bundled image if loading fails, caches on disk and skips the memory cache.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.today_special_big)/*缺省情况下显示的图片*/
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            GlideApp.with(context).load(path.toString()).error(R.mipmap.today_special_big).apply(options).into(imageView);
            GlideUtil.loadImgHui(context, path.toString(), imageView, 1);
        }

        @Override
        public ImageView createImageView(Context context) {
            //显示图片
            ImageView imageView = new ImageView(context);

            return imageView;
        }
    }

}
