/*
 * Builds the recommendation tab of the home page: a banner, an icon grid, three scrolling text
 * strips, a flash-sale countdown, image lists and goods grids, all filled from one presenter
 * response. initView sizes views from the screen width and creates every adapter up front.
 * requestData, the retry button and a city event all call getHomePageOneinfo(id, city). The
 * presenter answers through getHomePageinfoOneSucc, which on refresh empties each adapter and
 * refills it, or through showErrorMsg. A Handler loop, started whenever a barrage list arrives,
 * cycles mHeaderList through mHomeMarquee by sliding and fading the text.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomeCooperationActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeCultureActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeGameActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeLoveActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeNoticeActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeTodaySpecialActivity;
import com.torvelio.yearsculture.ui.homepage.activity.SlyderAdventuresActivity;
import com.torvelio.yearsculture.ui.homepage.activity.TimeLimitSeckillActivity;
import com.torvelio.yearsculture.ui.homepage.bean.HomeListBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageJrTjBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageJrTjTwoBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageOtherBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageRecommBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomePageConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.HomePagePresenter;
import com.torvelio.yearsculture.ui.loginandregister.activity.LoginActivity;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.EventBean;
import com.torvelio.yearsculture.utils.CenterAlignImageSpan;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.utils.URLImageParser;
import com.torvelio.yearsculture.widget.CommonAdapters;
import com.torvelio.yearsculture.widget.GradationScrollView;
import com.torvelio.yearsculture.widget.MarqueeImageView;
import com.torvelio.yearsculture.widget.MarqueeView;
import com.torvelio.yearsculture.widget.ScrollGridView;
import com.torvelio.yearsculture.widget.SnapUpCountDownTimerView;
import com.torvelio.yearsculture.widget.TUtil;
import com.torvelio.yearsculture.widget.ViewHolders;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseApp;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.DisplayUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.widgets.ListViewScroll;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐
 */
@BindEventBus
public class HomePageRecommFragment extends BaseFragmentRefresh<HomePageConTract.Presenter, ListView>
        implements HomePageConTract.View {
    /**
     * Delay in milliseconds (10000 = 10 s) between hiding one barrage entry and showing the next
     * one.
     */
    private final long TIME = 10000L;
    /**
     * Index into mHeaderList of the barrage entry on screen. The handler advances it and wraps it
     * to 0 past the end, and setBarrageText clamps it when a new, shorter list arrives.
     */
    private int pos = 0;//设置list第一个position
    /**
     * translationY in pixels for mHomeMarquee when shown (0) and when hidden (200, pushed down
     * while fading out).
     */
    private final int startY = 0;//起始高度
    private final int stopY = 200;//结束高度
    /**
     * Phase flag of the barrage loop. The handler flips it on each message and uses it to choose
     * the next delay.
     */
    boolean isVisible = true;//是否显示
    /**
     * Last vertical scroll offset read in the scroll listener, compared against whit.
     */
    private float scrollY;//记录Y距离
    /**
     * One-shot flag: the first scroll past whit shows the back-to-top button and clears it. The
     * touch listener sets it again when a move happens with the view at the top.
     */
    private boolean fist = true;
    @BindView(R.id.tabhost_scroll)
    GradationScrollView sv_scroll;
    /**
     * Scroll threshold for the back-to-top button, set in setScorll to one third of the screen
     * height.
     */
    private int whit;
    @BindView(R.id.tabhost_image)
    ImageView iv_top;
    @BindView(R.id.frg_home_page_upview)//公告
            MarqueeView frg_home_page_upview;
    @BindView(R.id.frg_home_page_list)
    ListViewScroll frg_home_page_list;
    @BindView(R.id.frg_home_page_upview_cp)
    MarqueeView mUpViewCp;
    @BindView(R.id.frg_home_page_upview_home)
    MarqueeImageView mUpViewHome;//首页弹幕消息
    @BindView(R.id.home_love_banner)
    Banner mBanner;
    @BindView(R.id.empty_error_btn)
    TextView tv_error;
    @BindView(R.id.empty_error_btn_layout)
    LinearLayout ll_error_layout;
    @BindView(R.id.frg_home_page_hen_listview_te)
    RecyclerView mRecyclerView;
    @BindView(R.id.frg_home_page_hen_listview)
    ListViewScroll today_list;
    @BindView(R.id.frg_home_page_hen_today_image)
    ImageView iv_today_image;
    @BindView(R.id.homepage_slave_ll)
    LinearLayout homepage_slave_ll;
    @BindView(R.id.homepage_slave_img)
    ImageView homepage_slave_img;
    @BindView(R.id.rushbuycountdowntimerviewss)//限时秒杀
            SnapUpCountDownTimerView rushBuyCountDownTimerView;
    @BindView(R.id.homepage_list_image)
    ListViewScroll iamge_list;
    /**
     * Banner source list. getHomePageinfoOneSucc replaces it with the server's adv list, setBanner
     * passes this same list to the banner, and the banner click indexes it by the clicked
     * position.
     */
    private List<HomePageRecommBean.ClassListBean.AdvBean> ceList;
    /**
     * Announcement list shown by frg_home_page_upview. If a response has no announcement list, the
     * previous one stays (it is cleared only on refresh).
     */
    private List<HomePageRecommBean.ClassListBean.AnnouncementBean> headlineBeans;
    @BindView(R.id.txt_home_marquee)
    TextView mHomeMarquee;
    @BindView(R.id.im_dzp)
    ImageView mDzp;//大转盘
    /**
     * Titles built from headlineBeans for the announcement marquee.
     */
    private List<CharSequence> getmList = new ArrayList<>();//公告
    /**
     * Own copy of the bullet-screen entries, so the handler loop keeps working on a stable list
     * between responses.
     */
    private List<HomePageRecommBean.ClassListBean.AnnouncementBean> mHeaderList = new ArrayList<>();
    private List<CharSequence> mCpList = new ArrayList<>();//菜谱
    /**
     * Icon image size for the top grid: MATCH_PARENT wide and a quarter of the screen width high;
     * built in initTopGrideView and shared by every cell.
     */
    private LinearLayout.LayoutParams mImgParams;
    /**
     * Shared image size for both image lists: full screen width by two fifths of it, e.g. 1080 px
     * wide gives 1080 x 432.
     */
    private LinearLayout.LayoutParams iamage_Params;
    @BindView(R.id.homepage_grideview_top)
    GridView homepage_grideview_top;//顶部
    private BaseCommonAdapter<HomePageRecommBean.ClassListBean.ModuleIconBean> grideTopAdapter = null;//顶部适配器
    @BindView(R.id.homepage_grideview_bottom)
    ScrollGridView homepage_grideview_bottom;//当地好物
    private List<HomePageJrTjBean> listData = new ArrayList<>();//今日推荐
    private CommonAdapters<HomePageJrTjBean> list_adapter = null;//今日推荐适配器
    private List<HomePageJrTjTwoBean> listData_two = new ArrayList<>();//今日推荐
    private BaseCommonAdapter<HomePageRecommBean.ClassListBean.GoodsBean> bottomGridAdapter = null;//当地好物适配器
    /**
     * Countdown parts for the flash sale. Each is overwritten only when its response field is
     * non-empty, so an empty field keeps the previous value (0 at first).
     */
    private int hour = 0, minute = 0, second = 0;
    /**
     * Arguments read in initView and sent with every request; city is later replaced by EventBean
     * values.
     */
    private String id;
    private String city;
    /**
     * Horizontal "today" goods adapter; created in setTodayPing and cleared and filled in
     * getHomePageinfoOneSucc.
     */
    private CommonAdapter<HomePageRecommBean.ClassListBean.TodaySpecialAdvBeanX.TodayGoodsBean> today_Adapter;
    private BaseCommonAdapter<HomePageRecommBean.ClassListBean.TodaySpecialAdvBeanX.TodaySpecialAdvBean> todat_List_Adapter;
    private BaseCommonAdapter<HomePageRecommBean.ClassListBean.LimitedKillAdvBeanX.LimitedKillAdvBean> image_adapter;

    /**
     * Builds the presenter with this fragment as its view.
     */
    @Override
    public HomePagePresenter initPresenter() {
        return new HomePagePresenter(this);
    }

    /**
     * Reads the arguments, sizes the banner and image lists from BaseApp.screenWidth, and creates
     * all adapters. It must run before any response arrives, because getHomePageinfoOneSucc calls
     * clearData and addAllData on each adapter without null checks.
     */
    @Override
    public void initView() {
        // getArguments returns null when the fragment was not created through newIntent, and the
        // next line would then throw.
        Bundle bundle = this.getArguments();
        id = bundle.getString("id");
        city = bundle.getString("city");
        // The page only refreshes; there is no paging, so load-more is turned off.
        mRefreshLayout.setEnableLoadmore(false);

        int w = BaseApp.screenWidth;
        // Banner height is 60% of the width, e.g. 1080 px wide gives 1080 x 648.
        int h = BaseApp.screenWidth * 6 / 10;
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w, h);
        mBanner.setLayoutParams(lp1);

        int w2 = BaseApp.screenWidth;
        int h2 = BaseApp.screenWidth * 2 / 5;
        iamage_Params = new LinearLayout.LayoutParams(w2, h2);
        ceList = new ArrayList<>();
        setScorll();
        initTopGrideView();
        headlineBeans = new ArrayList<>();
        // Countdown shows zero until the first response supplies real values.
        rushBuyCountDownTimerView.setTime(0, 0, 0);
        // Position i indexes ceList, which matches the banner images because setBanner hands
        // ceList itself to the banner.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                Bundle bundle = new Bundle();
                // The same status "2" and time "1" extras are sent by every goods click on this
                // page, with the goods id taken from the clicked item.
                bundle.putString("status", "2");
                bundle.putString("time", "1");
                bundle.putString("good_id", ceList.get(i).getGoods_id());
                gotoActivity(HomePageGoodsDetailsActivity.class, bundle);
                LogUtil.e("商品id" + ceList.get(i).getGoods_id());
            }
        });
        setOnCilck();
        initListView();
        initLocalPicksGrid();

        //设置今日特推
        setTodayPing();
    }

    /**
     * Opens the turntable screen when SPConfig.isKey() returns a non-empty value, otherwise sends
     * the user to login. This check differs from the isLogin check used by the icon grid.
     */
    @OnClick(R.id.im_dzp)
    void onDzpClick() {
        if (!TextUtils.isEmpty(SPConfig.isKey())) {
            SlyderAdventuresActivity.show(getContext());
        } else {
            gotoActivity(LoginActivity.class);
        }
    }

    /**
     * The flash-sale container and its image both open the same screen. The error button repeats
     * the home request with the current id and city.
     */
    private void setOnCilck() {
        homepage_slave_ll.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                gotoActivity(TimeLimitSeckillActivity.class);
            }
        });
        homepage_slave_img.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                gotoActivity(TimeLimitSeckillActivity.class);
            }
        });
        tv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same request as requestData. A successful answer hides ll_error_layout again in
                // getHomePageinfoOneSucc.
                getPresenter().getHomePageOneinfo(id, city);
            }
        });
        iv_today_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(HomeTodaySpecialActivity.class);
            }
        });
    }

    /**
     * EventBus subscriber, delivered on the main thread because of ThreadMode.MAIN. It stores the
     * new city first, so later retries and refreshes use it too, then reloads the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCity(EventBean event) {
        city = event.getCity();
        getPresenter().getHomePageOneinfo(id, city);
    }

    /**
     * Entry point for loading and pull-to-refresh; always requests with the stored id and city.
     */
    @Override
    public void requestData() {
        getPresenter().getHomePageOneinfo(id, city);
    }

    /**
     * Creates the top icon grid. Each cell image is a quarter of the screen width high, e.g. 1080
     * px gives 270 px. Clicks are routed by cell position, not by the icon data.
     */
    private void initTopGrideView() {
        int scrennWidth = ScreenUtil.getScreenWidth();
        int h = scrennWidth / 4;
        // -1 is LinearLayout.LayoutParams.MATCH_PARENT.
        mImgParams = new LinearLayout.LayoutParams(-1, h);
        grideTopAdapter = new BaseCommonAdapter<HomePageRecommBean.ClassListBean.ModuleIconBean>(mContext, R.layout.item_home_gride_top) {
            @Override
            protected void convert(BaseViewHolder viewHolder, HomePageRecommBean.ClassListBean.ModuleIconBean item,
                                   int position) {
                ImageView item_hometop_img = (ImageView) viewHolder.getView(R.id.item_hometop_img);
                TextView item_hometop_tv = (TextView) viewHolder.getView(R.id.item_hometop_tv);
                item_hometop_tv.setText(item.getAdv_name());
                item_hometop_img.setLayoutParams(mImgParams);
                GlideUtil.loadImgHui(mContext, item.getAdv_content(), item_hometop_img, 2);
            }
        };
        homepage_grideview_top.setAdapter(grideTopAdapter);
        homepage_grideview_top.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens without login, positions 1 to 3 need login, and any further
                // position does nothing. The server's module_icon order therefore has to match
                // this mapping.
                switch (position) {
                    case 0:
                        gotoActivity(HomeCultureActivity.class);
                        break;
                    case 1:
                        // The return keeps the target screen from opening after the login
                        // redirect.
                        if (!SPConfig.isLogin()) {
                            gotoActivity(LoginActivity.class);
                            return;
                        }
                        gotoActivity(HomeGameActivity.class);
                        break;
                    case 2:
                        if (!SPConfig.isLogin()) {
                            gotoActivity(LoginActivity.class);
                            return;
                        }
                        gotoActivity(HomeLoveActivity.class);
                        break;
                    case 3:
                        if (!SPConfig.isLogin()) {
                            gotoActivity(LoginActivity.class);
                            return;
                        }
                        gotoActivity(HomeCooperationActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * 设置滚动数据
     *
     * @param mAnnouncementList
     */
    private void initHeadData(List<HomePageRecommBean.ClassListBean.AnnouncementBean> mAnnouncementList) {
        // Copies the bullet-screen entries, shows the entry at pos at once, and restarts the
        // handler loop.
        mHeaderList.clear();
        mHeaderList.addAll(mAnnouncementList);
        setBarrageText();
        // removeMessages(0) comes before sending, so each new response restarts the single loop
        // rather than adding a second one that would run it twice as fast. handler is null after
        // onDestroy, and then nothing is scheduled.
        if (handler != null) {
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        }

    }

    /**
     * Renders mHeaderList[pos] as an avatar image plus title. An empty list returns early and
     * leaves the old text. pos is clamped because the list may have shrunk since the last call.
     */
    private void setBarrageText() {
        if (mHeaderList.isEmpty()) {
            return;
        }
        if (pos >= mHeaderList.size()) {
            pos = 0;
        }
        // The avatar drawable is sized to 16 dp for the marquee TextView.
        URLImageParser mImageParser = new URLImageParser(mHomeMarquee, getContext(), DisplayUtil.dip2px(getContext(), 16));
        Drawable drawable = mImageParser.getDrawable(mHeaderList.get(pos).getMember_avatar());
        CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(drawable);
        SpannableString spannableString = null;
        if (!TextUtils.isEmpty(mHeaderList.get(pos).getArticle_title()) && mHeaderList.get(pos).getArticle_title().length() >= 2) {
            // The title gets two ideographic spaces in front. The image span covers only the first
            // one (0 to 1), and the second one leaves a gap between the avatar and the text.
            spannableString = new SpannableString("\u3000\u3000" + mHeaderList.get(pos).getArticle_title());
            spannableString.setSpan(centerAlignImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString("\u3000\u3000" + mHeaderList.get(pos).getArticle_title());
            spannableString.setSpan(centerAlignImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mHomeMarquee.setText(spannableString);
    }

    /**
     * Two-phase loop driven by message 0. When visible, it slides the text down 200 px and fades
     * it out over 2 s, then waits TIME. When hidden, it moves to the next entry, slides it back in
     * over 1 s, then waits 1 s before hiding again. One cycle is therefore about 11 s.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isVisible) {
                if (mHomeMarquee != null) {
                    mHomeMarquee.animate().translationY(stopY).alpha(0f).setDuration(2000).start();
                    isVisible = false;
                }
            } else {
                if (mHomeMarquee != null) {
                    // Wraps to the first entry after the last one, e.g. with 3 entries pos goes 0,
                    // 1, 2, 0.
                    pos++;
                    if (pos >= mHeaderList.size()) {
                        pos = 0;
                    }
                    setBarrageText();
                    isVisible = true;
                    mHomeMarquee.animate().translationY(startY).alpha(1f).setDuration(1000).start();
                }
            }
            // This rescheduling makes the loop self-sustaining. After onDestroy clears the field,
            // the next message finds it null and the loop stops.
            if (handler != null) {
                if (isVisible) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    handler.sendEmptyMessageDelayed(0, TIME);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Clearing the field ends the barrage loop at its next message, via the null checks in
     * handleMessage and initHeadData.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * 滚动菜谱
     *
     * @param cookBookList
     */
    private void initCookBookData(List<HomePageRecommBean.ClassListBean.AnnouncementBean> cookBookList) {
        // Rebuilds the cookbook marquee from the article titles. A click on any item opens the
        // notice screen with "2", whatever the position.
        mCpList.clear();
        for (int i = 0, j = cookBookList.size(); i < j; i++) {
            mCpList.add(cookBookList.get(i).getArticle_title());
        }
        mUpViewCp.startWithList(mCpList);
        mUpViewCp.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                HomeNoticeActivity.show(getContext(), "2");
            }
        });
    }

    /**
     * Same pattern for announcements, opening the notice screen with "1". It runs on every
     * successful response, even when the response had no announcement list.
     */
    private void initGuangGaoData(List<HomePageRecommBean.ClassListBean.AnnouncementBean> guanggao) {
        getmList.clear();
        for (int i = 0, j = guanggao.size(); i < j; i++) {
            getmList.add(guanggao.get(i).getArticle_title());
        }
        frg_home_page_upview.startWithList(getmList);
        frg_home_page_upview.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                HomeNoticeActivity.show(getContext(), "1");
            }
        });
    }

    /**
     * 设置今日特推
     */
    private void setTodayPing() {
        // 设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Sets up the horizontal "today" goods RecyclerView and the vertical "today" image list,
        // each with its own click handling.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //宽度
        int height1 = (BaseApp.screenWidth - DensityUtil.dp2px(10)) / 3;
        // Widths for the item outer layout, inner layout and square image, each a third of the
        // screen less a margin. For example, at 1080 px and density 3: (1080-30)/3 = 350,
        // (1080-60)/3 = 340 and (1080-180)/3 = 300 for a 300 x 300 image. -2 is WRAP_CONTENT.
        int height2 = (BaseApp.screenWidth - DensityUtil.dp2px(20)) / 3;
        int height3 = (BaseApp.screenWidth - DensityUtil.dp2px(60)) / 3;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(height1, -2);
        LinearLayout.LayoutParams linearParamstwo = new LinearLayout.LayoutParams(height2, -2);
        LinearLayout.LayoutParams linearParamsthree = new LinearLayout.LayoutParams(height3, height3);
        // 设置Adapter
        today_Adapter = new CommonAdapter<HomePageRecommBean.ClassListBean.TodaySpecialAdvBeanX.TodayGoodsBean>(mContext, R.layout.home_page_today_hen) {
            @Override
            protected void convert(ViewHolder holder, HomePageRecommBean.ClassListBean.TodaySpecialAdvBeanX.TodayGoodsBean item, int position) {
                LinearLayout item_linear = holder.getView(R.id.item_homepage_hor_grid_item);
                item_linear.setLayoutParams(linearParams);
                LinearLayout item_linear_layout = holder.getView(R.id.item_homepage_hor_grid_item_layout);
                item_linear_layout.setLayoutParams(linearParamstwo);
                ImageView item_homepage_hor_grid_imag = holder.getView(R.id.home_page_jrtj_img);
                item_homepage_hor_grid_imag.setLayoutParams(linearParamsthree);
                TextView home_page_jrtj_tv_title = holder.getView(R.id.home_page_jrtj_tv_title);
                TextView home_page_jrtj_tv_price = holder.getView(R.id.home_page_jrtj_tv_price);
                TextView home_page_jrtj_tv_huajia = holder.getView(R.id.home_page_jrtj_tv_huajia);
                // Each empty field is shown as "暂无" instead of blank text.
                if (StringUtil.isEmpty(item.getGoods_name())) {
                    home_page_jrtj_tv_title.setText("暂无");
                } else {
                    home_page_jrtj_tv_title.setText(item.getGoods_name());
                }
                if (StringUtil.isEmpty(item.getGoods_price())) {
                    home_page_jrtj_tv_price.setText("暂无");
                } else {
                    home_page_jrtj_tv_price.setText("¥" + item.getGoods_price());
                }
                if (StringUtil.isEmpty(item.getGoods_marketprice())) {
                    home_page_jrtj_tv_huajia.setText("暂无");
                } else {
                    // The market price is shown without the ¥ prefix, unlike the price above it.
                    home_page_jrtj_tv_huajia.setText(item.getGoods_marketprice());
                }
                // Strike-through is ORed into the existing paint flags. Setting it again on a
                // recycled view therefore changes nothing.
                home_page_jrtj_tv_huajia.getPaint().setFlags(
                        home_page_jrtj_tv_huajia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                GlideUtil.loadImgHui(mContext, item.getGoods_image(), item_homepage_hor_grid_imag, 2);
            }
        };
        mRecyclerView.setAdapter(today_Adapter);
        today_Adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("status", "2");
                bundle.putString("time", "1");
                // The goods id is read from the adapter's own data at the clicked position, so it
                // follows what is shown.
                bundle.putString("good_id", today_Adapter.getDataByPosition(position).getGoods_id());
                gotoActivity(HomePageGoodsDetailsActivity.class, bundle);
            }
        });
        // Vertical image list for the "today" section; every image uses iamage_Params, full width
        // by 2/5 of the width.
        todat_List_Adapter = new BaseCommonAdapter<HomePageRecommBean.ClassListBean.TodaySpecialAdvBeanX.TodaySpecialAdvBean>(mContext, R.layout.item_list_home_image) {
            @Override
            protected void convert(BaseViewHolder viewHolder, HomePageRecommBean.ClassListBean.TodaySpecialAdvBeanX.TodaySpecialAdvBean item, int position) {
                ImageView item_image = (ImageView) viewHolder.getView(R.id.item_list_home_image);
                GlideUtil.loadImgHui(mContext, item.getThumb(), item_image, 1);
                item_image.setLayoutParams(iamage_Params);
            }
        };
        today_list.setAdapter(todat_List_Adapter);
        today_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("status", "2");
                bundle.putString("time", "1");
                bundle.putString("good_id", todat_List_Adapter.getItem(position).getGoods_id());
                gotoActivity(HomePageGoodsDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Builds the flash-sale image list. It has the same layout and sizing as the "today" image
     * list, and a click opens goods details for that row's goods_id.
     */
    private void initListView() {
        image_adapter = new BaseCommonAdapter<HomePageRecommBean.ClassListBean.LimitedKillAdvBeanX.LimitedKillAdvBean>(mContext, R.layout.item_list_home_image) {
            @Override
            protected void convert(BaseViewHolder viewHolder, HomePageRecommBean.ClassListBean.LimitedKillAdvBeanX.LimitedKillAdvBean item, int position) {
                ImageView item_image = (ImageView) viewHolder.getView(R.id.item_list_home_image);
                GlideUtil.loadImgHui(mContext, item.getThumb(), item_image, 1);
                item_image.setLayoutParams(iamage_Params);
            }
        };
        iamge_list.setAdapter(image_adapter);
        iamge_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("status", "2");
                bundle.putString("time", "1");
                bundle.putString("good_id", image_adapter.getItem(position).getGoods_id());
                gotoActivity(HomePageGoodsDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * An error text exactly equal to the logged-in-elsewhere message forces the logout flow. Any
     * other error shows the error layout with its retry button, shows a toast and ends the refresh
     * with failureAfter(0).
     */
    @Override
    public void showErrorMsg(String msg) {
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

    /**
     * Fills every section from one response. getLimited_kill_adv() and getToday_special_adv() are
     * dereferenced without null checks, so the response must carry both objects. Other lists are
     * used only when non-null.
     */
    @Override
    public void getHomePageinfoOneSucc(HomePageRecommBean bean) {
        ll_error_layout.setVisibility(View.GONE);
        // The turntable button is shown only when turntable_set equals "0".
        mDzp.setVisibility("0".equals(bean.getClass_list().getTurntable_set()) ? View.VISIBLE : View.GONE);
        // On refresh, every section is emptied before new data is added. Otherwise the addAllData
        // calls below would append to what is already shown.
        if (isRefresh()) {
            ceList.clear();
            grideTopAdapter.clearData();
            headlineBeans.clear();
            image_adapter.clearData();
            bottomGridAdapter.clearData();
            todat_List_Adapter.clearData();
            today_Adapter.clearData();
        }
        successAfter(10);
        // Integer.parseInt throws NumberFormatException on any non-numeric value, so these fields
        // must hold plain digits or be empty.
        if (!StringUtil.isEmpty(bean.getClass_list().getLimited_kill_adv().getTime().getHour())) {
            hour = Integer.parseInt(bean.getClass_list().getLimited_kill_adv().getTime().getHour());
        }
        if (!StringUtil.isEmpty(bean.getClass_list().getLimited_kill_adv().getTime().getMin())) {
            minute = Integer.parseInt(bean.getClass_list().getLimited_kill_adv().getTime().getMin());
        }
        if (!StringUtil.isEmpty(bean.getClass_list().getLimited_kill_adv().getTime().getSec())) {
            second = Integer.parseInt(bean.getClass_list().getLimited_kill_adv().getTime().getSec());
        }
        // setTime must come before start so the countdown runs from the new values.
        rushBuyCountDownTimerView.setTime(hour, minute, second);
        rushBuyCountDownTimerView.start();
        // With no adv list, ceList stays as it is; after a refresh that is the cleared list, so
        // the banner gets no images.
        if (bean.getClass_list().getAdv() != null) {
            ceList = bean.getClass_list().getAdv();
        }
        //设置轮播
        setBanner();
        if (bean.getClass_list().getModule_icon() != null) {
            grideTopAdapter.addAllData(bean.getClass_list().getModule_icon());
        }
        if (bean.getClass_list().getAnnouncement() != null) {
            headlineBeans = bean.getClass_list().getAnnouncement();
        }
        //滚动菜谱
        if (bean.getClass_list().getCookbook() != null) {
            initCookBookData(bean.getClass_list().getCookbook());
        }
        //首页弹幕
        if (bean.getClass_list().getBullet_screen() != null) {
            // A non-null bullet-screen list replaces mHeaderList and restarts the barrage loop.
            initHeadData(bean.getClass_list().getBullet_screen());
        }
        //设置头条
        initGuangGaoData(headlineBeans);
        // Only the inner list is null-checked; the outer limited-kill object is assumed present.
        if (bean.getClass_list().getLimited_kill_adv().getLimited_kill_adv() != null) {
            image_adapter.addAllData(bean.getClass_list().getLimited_kill_adv().getLimited_kill_adv());
        }
        if (bean.getClass_list().getGoods() != null) {
            bottomGridAdapter.addAllData(bean.getClass_list().getGoods());
        }
        if (bean.getClass_list().getToday_special_adv().getToday_goods() != null) {
            today_Adapter.addAllData(bean.getClass_list().getToday_special_adv().getToday_goods());
        }
        if (bean.getClass_list().getToday_special_adv().getToday_special_adv() != null) {
            todat_List_Adapter.addAllData(bean.getClass_list().getToday_special_adv().getToday_special_adv());
        }
        //今日特推
        GlideUtil.loadImgHui(mContext, bean.getClass_list().getToday_special_adv().getAdv(), iv_today_image, 1);
        //秒杀
        GlideUtil.loadImgHui(mContext, bean.getClass_list().getLimited_kill_adv().getAdv(), homepage_slave_img, 1);
    }

    @Override
    public void getHomePageCouponoSucc(ResultBean bean) {
    }

    @Override
    public void getHomePageinfoTwoSucc(HomePageOtherBean bean) {
    }

    /**
     * Creates the local goods grid. Each image is half the screen width less 20 dp high, e.g. 1080
     * px at density 3 gives 540 - 60 = 480 px. The float height is truncated to int.
     */
    private void initLocalPicksGrid() {
        int screenWidth = TUtil.getScreenWidth(getActivity()) / 2;
        float itemHeight = screenWidth - DisplayUtil.dip2px(getContext(), 20);
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) itemHeight);
        bottomGridAdapter = new BaseCommonAdapter<HomePageRecommBean.ClassListBean.GoodsBean>(mContext, R.layout.item_homepage_local_picks) {
            @Override
            protected void convert(BaseViewHolder viewHolder, HomePageRecommBean.ClassListBean.GoodsBean item, int position) {
                ImageView item_homepage_local_picks_img = (ImageView) viewHolder.getView(R.id.item_homepage_local_picks_img);
                item_homepage_local_picks_img.setLayoutParams(lp);
                TextView item_homepage_local_picks_tv_title = (TextView) viewHolder.getView(R.id.item_homepage_local_picks_tv_title);
                TextView item_homepage_local_picks_tv_price = (TextView) viewHolder.getView(R.id.item_homepage_local_picks_tv_price);
                TextView item_homepage_local_picks_tv_old_price = (TextView) viewHolder.getView(R.id.item_homepage_local_picks_tv_old_price);
                TextView item_homepage_local_picks_tv_old_num = (TextView) viewHolder.getView(R.id.item_homepage_local_picks_tv_old_num);
                // The price view is made visible on every bind, because views are reused.
                viewHolder.getView(R.id.item_homepage_local_picks_tv_price).setVisibility(View.VISIBLE);
                GlideUtil.loadImgHui(mContext, item.getGoods_image(), item_homepage_local_picks_img, 2);
                if (StringUtil.isEmpty(item.getGoods_name())) {
                    item_homepage_local_picks_tv_title.setText("暂无");
                } else {
                    item_homepage_local_picks_tv_title.setText(item.getGoods_name());
                }
                if (StringUtil.isEmpty(item.getGoods_price())) {
                    item_homepage_local_picks_tv_price.setText("暂无");
                } else {
                    item_homepage_local_picks_tv_price.setText("¥" + item.getGoods_price());
                }
                // A missing sales count is shown as 0 sold rather than "暂无".
                if (StringUtil.isEmpty(item.getGoods_salenum())) {
                    item_homepage_local_picks_tv_old_num.setText("已售：" + "0");
                } else {
                    item_homepage_local_picks_tv_old_num.setText("已售：" + item.getGoods_salenum());
                }
                if (StringUtil.isEmpty(item.getGoods_marketprice())) {
                    item_homepage_local_picks_tv_old_price.setText("暂无");
                } else {
                    // Here the market price gets the ¥ prefix and no strike-through, unlike in the
                    // "today" list.
                    item_homepage_local_picks_tv_old_price.setText("¥" + item.getGoods_marketprice());
                }
            }
        };
        homepage_grideview_bottom.setAdapter(bottomGridAdapter);
        homepage_grideview_bottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("status", "2");
                bundle.putString("time", "1");
                bundle.putString("good_id", bottomGridAdapter.getItem(position).getGoods_id());
                gotoActivity(HomePageGoodsDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Configures the banner and starts it with ceList: circle indicator centred, default
     * transition, autoplay every 2000 ms. start() has to be the last call, after every setter.
     */
    private void setBanner() {
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(ceList);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    /**
     * Banner image loader. The banner passes each element of ceList as object, so the cast holds
     * only while setImages receives AdvBean items.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object object, ImageView imageView) {
            HomePageRecommBean.ClassListBean.AdvBean adv = (HomePageRecommBean.ClassListBean.AdvBean) object;
            GlideUtil.loadImgHui(context, adv.getAdv_content(), imageView, 1);
        }

        @Override
        public ImageView createImageView(Context context) {
            // A plain ImageView; sizing comes from the banner's own layout params.
            ImageView imageView = new ImageView(context);
            return imageView;
        }
    }

    //上下滑动
    private void setScorll() {
        // Scrolls to the top when the back-to-top button is tapped. The scroll and touch listeners
        // show or hide that button depending on scroll position and direction.
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sv_scroll.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        int height = BaseApp.screenHeight;
        // Threshold is one third of BaseApp.screenHeight, e.g. 1920 px gives 640 px.
        whit = height / 3;
        sv_scroll.setOnScrollViewChange(new GradationScrollView.ScrollViewChange() {
            @Override
            public void onScrollViewChange(int l, int t, int oldl, int oldt) {
                scrollY = sv_scroll.getScrollY();
                // While fist is true, crossing the threshold shows the button once, even without a
                // fast swipe.
                if (scrollY > whit) {
                    if (fist) {
                        iv_top.setVisibility(View.VISIBLE);
                        fist = false;
                    }
                }
                // Only moves of more than 15 px count. Content moving up shows the button past the
                // threshold and hides it above it; content moving down always hides it. Smaller
                // moves leave it unchanged.
                if (oldt < t && t - oldt > 15) {//向上滑动
                    if (scrollY > whit) {
                        iv_top.setVisibility(View.VISIBLE);
                    } else {
                        iv_top.setVisibility(View.GONE);
                    }
                } else if (oldt > t && oldt - t > 15) {//向下滑动
                    iv_top.setVisibility(View.GONE);
                }
            }
        });
        // A move at scroll offset 0 sets fist again, so the next pass over the threshold shows the
        // button again. Returning false lets the ScrollView still handle the touch.
        sv_scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (v.getScrollY() == 0) {
                        fist = true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Binds HomePageJrTjTwoBean rows: a drawable resource image, title, price and a struck-through
     * old price.
     */
    private class ListTwoAdapter extends CommonAdapters<HomePageJrTjTwoBean> {

        public ListTwoAdapter(Context context, List<HomePageJrTjTwoBean> datats, int layoutId) {
            super(context, datats, layoutId);
        }

        @Override
        public void convert(ViewHolders holder, final HomePageJrTjTwoBean homePageJrTjTwoBean) {
            final ImageView home_page_jrtj_img = (ImageView) holder.getView(R.id.home_page_jrtj_img);
            TextView tv_title = (TextView) holder.getView(R.id.home_page_jrtj_tv_title);
            TextView tv_price = (TextView) holder.getView(R.id.home_page_jrtj_tv_price);
            TextView tv_huajia = (TextView) holder.getView(R.id.home_page_jrtj_tv_huajia);
            tv_huajia.getPaint().setFlags(tv_huajia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            home_page_jrtj_img.setImageResource(homePageJrTjTwoBean.getImg());
            tv_title.setText(homePageJrTjTwoBean.getTitle());
            tv_price.setText(homePageJrTjTwoBean.getPrice());
            tv_huajia.setText(homePageJrTjTwoBean.getOld_price());
        }
    }

    /**
     * Factory that stores id and city in the arguments. It supplies the arguments initView reads
     * and sends with each request.
     */
    public static HomePageRecommFragment newIntent(String id, String city) {
        HomePageRecommFragment pageRecommFragment = new HomePageRecommFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("city", city);
        pageRecommFragment.setArguments(bundle);
        return pageRecommFragment;
    }

    /**
     * Layout inflated for this fragment; all the BindView ids above must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.frag_home_recomm;
    }
}
