/*
 * Shows an image carousel of five images with matching titles, configured once in initView and
 * started there. Autoplay then follows the activity's visibility, resuming in onStart and stopping
 * in onStop.
 */
package com.torvelio.yearsculture.ui.templateUse;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.image.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：广告轮播
 */
public class BannerActivity extends BaseActivity {

    @BindView(R.id.act_banner_banner)
    Banner act_banner_banner;

    @Override
    public void initView() {
        setTitleBar("广告轮播");

        // Titles pair with images by position, so both lists should keep the same length and
        // order.
        List<String> images = new ArrayList<>();
        images.add("https://avatar.example/user01/100");
        images.add("https://avatar.example/user02/100");
        images.add("https://avatar.example/user03/100");
        images.add("https://avatar.example/user04/100");
        images.add("https://avatar.example/user05/100");

        List<String> titles = new ArrayList<>();
        titles.add("100001");
        titles.add("100002");
        titles.add("100003");
        titles.add("100004");
        titles.add("100005");

        // 设置样式
        act_banner_banner.setBannerStyle(5);
        // 设置指示器位置（当banner模式中有指示器时）
        act_banner_banner.setIndicatorGravity(6);
        // 设置banner动画效果
        act_banner_banner.setBannerAnimation(Transformer.Accordion);
        // 设置图片加载器
        act_banner_banner.setImageLoader(new BannerImageLoader());
        // 设置图片集合
        act_banner_banner.setImages(images);
        // 设置标题集合
        act_banner_banner.setBannerTitles(titles);
        // 启动轮播
        act_banner_banner.start();
    }

    @Override
    protected void onStart() {
        // onStart runs after every onStop as well as on first show, so autoplay resumes each time
        // the activity becomes visible again.
        super.onStart();
        // 开始轮播
        act_banner_banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        // Stopping here keeps the carousel from advancing while the activity is not visible.
        super.onStop();
        // 结束轮播
        act_banner_banner.stopAutoPlay();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_banner;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void requestData() {

    }

}
