/*
 * Builds one category tab of the home page: an advert banner, a grid of category icons, a column
 * of full-width picture rows and a list of sections that each hold a nested product list. initView
 * sizes the images from the screen width, creates empty adapters and wires the click and scroll
 * listeners, so it must run before any data arrives. requestData and the error button both send
 * the "id" argument to the presenter, which answers through getHomePageinfoTwoSucc or
 * showErrorMsg. A refresh clears every adapter before the new lists are added, and a back-to-top
 * button is shown or hidden from the scroll position.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeSearchActivity;
import com.torvelio.yearsculture.ui.homepage.bean.HomeListBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageOtherBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageRecommBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomePageConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.HomePagePresenter;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.GradationScrollView;
import com.torvelio.yearsculture.widget.ScrollGridView;
import com.torvelio.yearsculture.widget.ScrollListView;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseApp;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.toast.ToastUitl;
import com.yang.base.widgets.ListViewScroll;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 其他
 */

public class HomePageOtherFragment extends BaseFragmentRefresh<HomePageConTract.Presenter, ListView> implements HomePageConTract.View {

    /**
     * Advert carousel; its height is set in initView and its images come from ceList each time
     * setBanner runs.
     */
    @BindView(R.id.home_love_banner)
    Banner mBanner;
    @BindView(R.id.homepage_other_top_grid)
    ScrollGridView homepage_other_top_grid;
    @BindView(R.id.home_other_list)
    ScrollListView home_other_list;
    @BindView(R.id.tabhost_image)
    ImageView iv_top;
    @BindView(R.id.tabhost_scroll)
    GradationScrollView sv_scroll;
    @BindView(R.id.empty_error_btn_layout)
    LinearLayout ll_error_layout;
    @BindView(R.id.empty_error_btn)
    TextView tv_error;
    @BindView(R.id.homepage_other_top_list)
    ListViewScroll mListview;
    @BindView(R.id.lay_is_shop)
    LinearLayout mIsShop;

    /**
     * Adverts behind the banner, read by position when a banner page is clicked; each successful
     * response with a non-null advert list replaces this reference.
     */
    private List<HomePageOtherBean.ClassListBean.AdvBean> ceList;
    private BaseCommonAdapter<HomePageOtherBean.ClassListBean.CateBean> grideTopAdapter = null;
    /**
     * Shared by every category icon in the top grid, so all icons get the same square size.
     */
    private LinearLayout.LayoutParams iamage_Params;
    //判断滑动距
    private float scrollY;

    /**
     * Scroll distance past which the back-to-top button may appear, one third of the screen
     * height; a 1920 px screen gives 640.
     */
    private int whit;
    /**
     * True until the first crossing of whit shows the button; set back to true by a drag while the
     * view sits at the very top.
     */
    private boolean fist = true;

    private BaseCommonAdapter<HomePageOtherBean.ClassListBean.PreProHotQuaBean> list_adapter = null;
    /**
     * Reassigned on every bind of an outer row, so it only refers to the adapter of the most
     * recently bound row.
     */
    private BaseCommonAdapter<HomePageOtherBean.ClassListBean.PreProHotQuaBean.ContentBean> two_adapter = null;
    /**
     * Category id from the fragment arguments, sent with every request, including retries.
     */
    private String id;

    private BaseCommonAdapter<HomePageOtherBean.ClassListBean.PicturesGoodsBean> commonAdapter;

    /**
     * Full width by two fifths of the width, used for each picture row in mListview.
     */
    private LinearLayout.LayoutParams two_Params;
    private LinearLayout.LayoutParams three_Params;
    /**
     * Square cell for the nested product images, three across the screen.
     */
    private LinearLayout.LayoutParams four_Params;

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_other;
    }

    @Override
    public HomePagePresenter initPresenter() {
        return new HomePagePresenter(this);
    }

    @Override
    public void initView() {
        // Arguments must already hold "id", which newIntent puts there.
        id = getArguments().getString("id");

        // Only pull-to-refresh is used; each request loads the whole page, so there is nothing to
        // page in.
        mRefreshLayout.setEnableLoadmore(false);

        //设置Banner的高度
        int two_with = BaseApp.screenWidth;//获取屏幕的宽度
        // Multiplying before dividing keeps integer precision; a 1080 px screen gives an 864 px
        // high banner.
        int two_height = (BaseApp.screenWidth) * 8 / 10;//获取图片的高度
        // This local shadows the field of the same name; the field is set later in initList.
        LinearLayout.LayoutParams three_Params = new LinearLayout.LayoutParams(two_with, two_height);
        mBanner.setLayoutParams(three_Params);

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ignores positions outside the current advert list, so a stale or empty list
                // cannot cause an index error.
                if (position < 0 || position >= ceList.size()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("status", "2");
                bundle.putString("time", "1");
                bundle.putString("good_id", ceList.get(position).getGoods_id());
                gotoActivity(HomePageGoodsDetailsActivity.class, bundle);
                LogUtil.e("商品id" + ceList.get(position).getGoods_id());
            }
        });

        // Created here so the banner listener and the success callback always find a list, even
        // before the first response.
        ceList = new ArrayList<>();

        // The adapters must exist before getHomePageinfoTwoSucc runs, since it clears and fills
        // them.
        initTopGrideView();

        setScorll();

        initList();

        tv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().getHomePageTwoinfo(id);
            }
        });
    }

    /**
     * 首页 其他列表
     */
    private void initList() {
        //首页 图片
        int three_with = BaseApp.screenWidth - DensityUtil.dp2px(10);//获取图片的宽度
        // The section image is one eighth as high as it is wide; with 1080 px width and 30 px for
        // 10 dp it is 1050 by 131.
        int three_height = (BaseApp.screenWidth - DensityUtil.dp2px(10)) * 1 / 8;//获取图片的高度
        three_Params = new LinearLayout.LayoutParams(three_with, three_height);

        // Screen width less 20 dp, split into three equal squares.
        int four_size = (BaseApp.screenWidth - DensityUtil.dp2px(20)) / 3;
        four_Params = new LinearLayout.LayoutParams(four_size, four_size);

        list_adapter = new BaseCommonAdapter<HomePageOtherBean.ClassListBean.PreProHotQuaBean>(mContext, R.layout.item_home_other_list) {
            @Override
            protected void convert(BaseViewHolder holder, HomePageOtherBean.ClassListBean.PreProHotQuaBean bean, int position) {
                ImageView img = holder.getView(R.id.item_home_other_list_img);//图标
                GlideUtil.loadImgHui(mContext, bean.getAdv_content(), img, 4);//加载图片
                img.setLayoutParams(three_Params);//设置图片的大小

                ScrollListView innerList = holder.getView(R.id.item_home_other_list_two);
                // A new inner adapter is built on each bind, taking the row's content list
                // directly, so a reused row never shows another row's products.
                two_adapter = new BaseCommonAdapter<HomePageOtherBean.ClassListBean.PreProHotQuaBean.ContentBean>(mContext, R.layout.item_home_other_list_two, bean.getContent()) {
                    @Override
                    protected void convert(BaseViewHolder holder, HomePageOtherBean.ClassListBean.PreProHotQuaBean.ContentBean bean, int index) {
                        ImageView img = (ImageView) holder.getView(R.id.item_home_other_list_two_img);//商品图片
                        TextView title = (TextView) holder.getView(R.id.item_home_other_list_two_tv_title);//商品名
                        TextView price = (TextView) holder.getView(R.id.item_home_other_list_two_tv_price);//现价
                        TextView hPrice = (TextView) holder.getView(R.id.item_home_other_list_two_tv_h_price);//原价
                        TextView number = (TextView) holder.getView(R.id.item_home_other_list_two_tv_number);//已售数量
                        ImageView iconShop = (ImageView) holder.getView(R.id.item_home_other_list_two_img_shop);//购物车
                        // OR-ing keeps the existing paint flags and adds the strike-through line.
                        hPrice.getPaint().setFlags(hPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中滑线

                        //加入购物车
                        iconShop.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void safeClick(View view) {
                                ToastUitl.showShort(getActivity(), "加入购物车成功");
                            }
                        });
                        // Empty name, sale count or price fall back to "暂无", "已售：0" and "暂无"
                        // respectively.
                        if (StringUtil.isEmpty(bean.getGoods_name())) {
                            title.setText("暂无");
                        } else {
                            title.setText(bean.getGoods_name());
                        }

                        if (StringUtil.isEmpty(bean.getGoods_salenum())) {
                            number.setText("已售：0");
                        } else {
                            number.setText("已售：" + bean.getGoods_salenum());
                        }

                        if (StringUtil.isEmpty(bean.getGoods_price())) {
                            price.setText("暂无");
                        } else {
                            price.setText("¥" + bean.getGoods_price());
                        }

                        img.setLayoutParams(four_Params);
                        GlideUtil.loadImgHui(mContext, bean.getGoods_image(), img, 2);
                    }
                };
                innerList.setAdapter(two_adapter);
                innerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "2");
                        bundle.putString("time", "1");
                        // position is the outer row captured from convert and i the tapped product
                        // within that row, so the goods id comes from the right nested list.
                        bundle.putString("good_id", list_adapter.getItem(position).getContent().get(i).getGoods_id());
                        gotoActivity(HomePageGoodsDetailsActivity.class, bundle);

                    }
                });
            }
        };
        // Starts empty; rows arrive only through addAllData in the success callback.
        home_other_list.setAdapter(list_adapter);
        //列表点击事件
        home_other_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

    }

    /**
     * 首页 其他 上gride
     */
    private void initTopGrideView() {

        // Four icons per row with 160 dp left for spacing; a 1080 px screen with 480 px for 160 dp
        // gives 150 px icons.
        int iamage_size = (BaseApp.screenWidth - DensityUtil.dp2px(160)) / 4;//设置的是图片的大小
        iamage_Params = new LinearLayout.LayoutParams(iamage_size, iamage_size);//设置图片的大小

        //首页 图片
        int two_with = BaseApp.screenWidth;//获取屏幕的宽度
        int two_height = (BaseApp.screenWidth) * 2 / 5;//获取图片的高度
        two_Params = new LinearLayout.LayoutParams(two_with, two_height);

        grideTopAdapter = new BaseCommonAdapter<HomePageOtherBean.ClassListBean.CateBean>(mContext, R.layout.item_home_gride_top) {


            @Override
            protected void convert(BaseViewHolder holder, HomePageOtherBean.ClassListBean.CateBean bean, int position) {
                ImageView img = (ImageView) holder.getView(R.id.item_hometop_img);
                TextView title = (TextView) holder.getView(R.id.item_hometop_tv);
                //设置分类名
                if (StringUtil.isEmpty(bean.getGc_name())) {
                    // A missing category name leaves the label blank rather than showing a
                    // placeholder.
                    title.setText("");
                } else {
                    title.setText(bean.getGc_name());
                }
                GlideUtil.loadImgHui(mContext, bean.getGc_pic(), img, 3);//加载图片
                img.setLayoutParams(iamage_Params);//设置图标的大小
            }
        };
        homepage_other_top_grid.setAdapter(grideTopAdapter);
        //首页 其他 gride点击事件
        homepage_other_top_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                // Opens the search screen filtered by the tapped category's gc_id.
                bundle.putString("gc_id", grideTopAdapter.getItem(i).getGc_id());
                gotoActivity(HomeSearchActivity.class, bundle);
            }
        });


        // One full-width image per picture-goods item, sized with two_Params.
        commonAdapter = new BaseCommonAdapter<HomePageOtherBean.ClassListBean.PicturesGoodsBean>(mContext, R.layout.item_list_home_image) {
            @Override
            protected void convert(BaseViewHolder holder, HomePageOtherBean.ClassListBean.PicturesGoodsBean bean, int position) {
                ImageView img = (ImageView) holder.getView(R.id.item_list_home_image);//获取图片
                GlideUtil.loadImgHui(mContext, bean.getThumb(), img, 1);//加载图片
                img.setLayoutParams(two_Params);
            }
        };
        mListview.setAdapter(commonAdapter);


    }

    @Override
    public void requestData() {
        getPresenter().getHomePageTwoinfo(id);
    }


    @Override
    public void showErrorMsg(String msg) {
        // This exact message from the presenter logs the user out instead of showing the error
        // layout and toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(getActivity());
        } else {
            ll_error_layout.setVisibility(View.VISIBLE);
            showToast(msg);
            failureAfter(0);
        }
    }

    @Override
    public void getHomePageinfoSucc(HomeListBean bean) {

    }

    @Override
    public void getHomePageinfoOneSucc(HomePageRecommBean bean) {

    }

    @Override
    public void getHomePageinfoTwoSucc(HomePageOtherBean bean) {
        // Clearing first on refresh keeps addAllData from appending a second copy of every
        // section.
        if (isRefresh()) {
            ceList.clear();
            grideTopAdapter.clearData();
            commonAdapter.clearData();
            list_adapter.clearData();

        }
        successAfter(10);
        ll_error_layout.setVisibility(View.GONE);

        // Only a non-null advert list replaces ceList and restarts the banner; a null one leaves
        // the banner as it was.
        if (bean.getClass_list().getAdv() != null) {
            ceList = bean.getClass_list().getAdv();
            setBanner();
        }

        if (bean.getClass_list().getCate() != null) {
            grideTopAdapter.addAllData(bean.getClass_list().getCate());
        }

        if (bean.getClass_list().getPictures_goods() != null) {
            commonAdapter.addAllData(bean.getClass_list().getPictures_goods());
        }

        if (bean.getClass_list().getPre_pro_hot_qua() != null) {
            list_adapter.addAllData(bean.getClass_list().getPre_pro_hot_qua());
        }


        // The empty-shop notice appears only when the category, picture and section lists are all
        // null; the adverts are not checked, and an empty but non-null list counts as present.
        if (bean.getClass_list().getCate() == null && bean.getClass_list().getPictures_goods() == null && bean.getClass_list().getPre_pro_hot_qua() == null) {
            mIsShop.setVisibility(View.VISIBLE);
        } else {
            mIsShop.setVisibility(View.GONE);
        }

    }

    @Override
    public void getHomePageCouponoSucc(ResultBean bean) {

    }


    private void setBanner() {
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(ceList);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        // Together with isAutoPlay, pages turn by themselves every 2000 ms.
        mBanner.setDelayTime(2000);
        mBanner.setIndicatorGravity(6);
        mBanner.start();
    }

    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The cast holds because setBanner hands the banner only ceList, a list of AdvBean.
            HomePageOtherBean.ClassListBean.AdvBean data = (HomePageOtherBean.ClassListBean.AdvBean) path;
            GlideUtil.loadImgHui(context, data.getAdv_content(), imageView, 1);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView simpleDraweeView = new ImageView(context);
            return simpleDraweeView;
        }
    }

    private void setScorll() {
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the button jumps the scroll view straight to the top.
                sv_scroll.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        whit = BaseApp.screenHeight / 3;//显示回到顶部按钮的距离
        sv_scroll.setOnScrollViewChange(new GradationScrollView.ScrollViewChange() {
            @Override
            public void onScrollViewChange(int l, int t, int oldl, int oldt) {

                // The position is read from the view itself rather than from t.
                scrollY = sv_scroll.getScrollY();
                // The first crossing of whit shows the button once, whatever the scroll speed.
                if (scrollY > whit && fist) {
                    iv_top.setVisibility(View.VISIBLE);
                    fist = false;
                }
                // Steps of 15 px or less change nothing, so slow drags keep the button as it is;
                // faster downward steps show it only past whit.
                if (oldt < t) {// 向下滑动
                    if (t - oldt > 15) {// 滑动超过15时，根据滑动距离显示或隐藏回到顶部按钮
                        if (scrollY > whit) {
                            iv_top.setVisibility(View.VISIBLE);
                        } else {
                            iv_top.setVisibility(View.GONE);
                        }
                    }
                } else if (oldt > t) {// 向上滑动
                    // Any fast upward step hides the button, even when still far down the page.
                    if (oldt - t > 15) {// 滑动超过15时，隐藏回到顶部按钮
                        iv_top.setVisibility(View.GONE);
                    }
                }
            }
        });
        sv_scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                // A drag while already at the top re-arms the first-crossing rule; returning false
                // leaves normal scrolling to the view.
                if (action == MotionEvent.ACTION_MOVE && v.getScrollY() == 0) {
                    fist = true;
                }
                return false;
            }
        });

    }


    /**
     * Stores the category id in the arguments, where initView reads it back.
     */
    public static HomePageOtherFragment newIntent(String id) {
        HomePageOtherFragment fragment = new HomePageOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


}
