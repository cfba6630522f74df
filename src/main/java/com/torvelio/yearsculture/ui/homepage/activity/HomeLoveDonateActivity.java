/*
 * Shows a ranked list of members with their amounts, under an advert banner, filled page by page
 * from HomeLoveDonatePresenter. requestData sends the page and page size from BaseActivityRefresh.
 * getHomeLoveDonateinfoSucc appends the rows, clearing them first on a refresh, and rebuilds the
 * banner from the advert contents. showErrorMsg reports failures. Each row shows an image for the
 * first three positions and a numeric rank for the rest.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveDonateBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeLoveDonateConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.HomeLoveDonatePresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.squareup.picasso.Picasso;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.base.BaseApp;
import com.yang.base.glide.GlideUtil;
import com.yang.base.widgets.ListViewScroll;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeLoveDonateActivity extends BaseActivityRefresh<HomeLoveDonateConTract.Presenter, ListView> implements HomeLoveDonateConTract.View {

    @BindView(R.id.store_management_banner)
    Banner mStoreManagementBanner;
    @BindView(R.id.love_donate_listview)
    ListViewScroll mListview;
    private BaseCommonAdapter<HomeLoveDonateBean.ListBean> commonAdapter;

    /**
     * Advert image addresses for the banner; refilled from each response that carries adverts.
     */
    private List<String> ceList;

    @Override
    public HomeLoveDonatePresenter initPresenter() {
        return new HomeLoveDonatePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_love_donate;
    }

    @Override
    public void initView() {
        setTitle("点赞榜");
        // The list adapter is set up before any data arrives.
        setAdapterList();
        //设置Banner尺寸750*300
        int width = BaseApp.screenWidth;
        // Height keeps a 750:300 ratio to the width; the integer math gives, for a 1080 px wide
        // screen, 1080 * 300 / 750 = 432 px.
        int height = BaseApp.screenWidth * 300 / 750;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        mStoreManagementBanner.setLayoutParams(layoutParams);
        ceList = new ArrayList<>();
    }

    @Override
    public void requestData() {
        getPresenter().getHomeLoveDonateinfo(getPage(), getPageSize());
    }

    private void setAdapterList() {
        commonAdapter = new BaseCommonAdapter<HomeLoveDonateBean.ListBean>(mContext,R.layout.item_list_donate) {
            // The ListView recycles rows, so both views are reset on every bind before the
            // position decides which one shows.
            @Override
            protected void convert(BaseViewHolder holder, HomeLoveDonateBean.ListBean listBean, int position) {
                TextView viewById = holder.getView(R.id.item_list_love_donate_number);
                holder.setText(R.id.item_list_love_donate_name,listBean.getMember_name());
                holder.setText(R.id.item_list_love_donate_shu,listBean.getAmount());
                ImageView iv_pai = holder.getView(R.id.item_list_love_donate_iv_pai);
                ImageView iv_head = holder.getView(R.id.item_list_love_donate_iv_head);
                viewById.setVisibility(View.GONE);
                iv_pai.setVisibility(View.VISIBLE);
                viewById.setText((position+1)+"");
                // Positions 0, 1 and 2 get the list_jinbang, list_yinbang and list_tongbang
                // images. Any other position hides the image and shows its rank text, e.g.
                // position 3 shows "4".
                if (position == 0){
                    iv_pai.setVisibility(View.VISIBLE);
                    iv_pai.setImageResource(R.mipmap.list_jinbang);
                }else if(position ==1){
                    iv_pai.setImageResource(R.mipmap.list_yinbang);
                }else if(position ==2){
                    iv_pai.setImageResource(R.mipmap.list_tongbang);
                }else{
                    iv_pai.setVisibility(View.GONE);
                    viewById.setVisibility(View.VISIBLE);
                }
                GlideUtil.loadImgHui(mContext,listBean.getMember_avatar(),iv_head,3);
            }
        };
        mListview.setAdapter(commonAdapter);
    }
    @Override
    public void showErrorMsg(String message) {
        // This exact message means the account is logged in on another device: LoginDownlineUtil
        // handles it and returns before failureAfter. Any other message is toasted, then
        // failureAfter gets the row count.
        if ("账号已在其他设备登录".equals(message)) {
            LoginDownlineUtil.downline(this);
            return;
        } else {
            showToast(message);
        }
        failureAfter(commonAdapter.getCount());
    }

    private void setBanner() {

        //设置样式
        mStoreManagementBanner.setBannerStyle(1);
        //设置图片加载器
        mStoreManagementBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mStoreManagementBanner.setImages(ceList);
        //设置banner动画效果
        mStoreManagementBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mStoreManagementBanner.isAutoPlay(true);
        //设置轮播时间
        mStoreManagementBanner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        mStoreManagementBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mStoreManagementBanner.start();
    }

    @Override
    public void getHomeLoveDonateinfoSucc(HomeLoveDonateBean bean) {
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        // Every response's list is appended; on a refresh it lands in the rows that were just
        // cleared.
        commonAdapter.addAllData(bean.getList());

        // The banner is rebuilt only when the response carries adverts; ceList is emptied first so
        // earlier adverts are not repeated.
        if (StringUtil.isListNotEmpty(bean.getAdv())){
            ceList.clear();
            for (HomeLoveDonateBean.AdvBean advBean: bean.getAdv()) {
                ceList.add(advBean.getAdv_content());
            }
            setBanner();
        }

        successAfter(commonAdapter.getCount());
    }

    private class GlideImageLoader extends ImageLoader {
        /**
         * Banner entries are the strings placed in ceList, so toString yields the image address
         * that Picasso loads.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Picasso.with(context).load(path.toString()).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            return imageView;
        }
    }
}
