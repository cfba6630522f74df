/*
 * Shows the detail page of an essay activity. The title and like count come from intent extras,
 * and the body page loads into a WebView from the "url" extra. Each refresh requests the banner
 * images with the user's like status, plus one page of comments. The like button changes the icon
 * and `is` before the server replies. awesomePending marks a like call in flight, so showErrorMsg
 * can undo the change and GetAwesomeSucc can confirm it. An EventBean with a non-empty love value,
 * which HomeLoveReleaseActivity posts after publishing a comment, restarts the refresh so the new
 * comment appears.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveGoodsGoodsBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveInfoBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeLoveInfoConTract;
import com.torvelio.yearsculture.ui.homepage.event.EventAwesome;
import com.torvelio.yearsculture.ui.homepage.presenter.HomeLoveInfoPresenter;
import com.torvelio.yearsculture.ui.mine.bean.EventBean;
import com.torvelio.yearsculture.utils.EventBusUtil;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.squareup.picasso.Picasso;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.utils.toast.ToastUitl;
import com.yang.base.widgets.CircleImageView;
import com.yang.base.widgets.ListViewScroll;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *爱心详情
 */
@BindEventBus
public class HomeLoveInfoActivity extends BaseActivityRefresh<HomeLoveInfoConTract.Presenter, RecyclerView> implements HomeLoveInfoConTract.View {

    @BindView(R.id.home_loveinfo_banner)
    Banner mBanner;
    @BindView(R.id.home_loveinfo_name)
    TextView tv_name;
    @BindView(R.id.home_loveinfo_image)
    TextView iv_image;
    @BindView(R.id.home_love_goodsgoods_awesome)
    TextView home_love_goodsgoods_awesome;
    @BindView(R.id.home_loveinfo_awesome)
    ImageView home_loveinfo_awesome;
    @BindView(R.id.home_loveinfo_awesome_yes)
    LinearLayout home_loveinfo_awesome_yes;
    @BindView(R.id.frg_home_lovedarails_url)
    WebView webView;
    @BindView(R.id.home_love_goodsgoods_grid)
    ListViewScroll home_love_goodsgoods_grid;
    /**
     * Page address read from the "url" extra in initUrl and loaded into webView.
     */
    String url;
    /**
     * Banner image paths. The list is replaced by each getHomeLoveinfoSucc and passed to
     * setBanner.
     */
    private List<String> ceList;
    /**
     * Comment list adapter, created in initGrid during initView. showErrorMsg reads its count, so
     * it must exist before any response arrives.
     */
    private BaseCommonAdapter<HomeLoveGoodsGoodsBean.ListBean> adapter = null;
    /**
     * Value sent to GetAwesome: 1 likes and 2 cancels. getHomeLoveinfoSucc also copies the
     * server's like_status into it, so it can be 0 until the next tap.
     */
    private int type;
    /**
     * True while the page shows the liked state. It decides the icon, the next request type and
     * the success toast.
     */
    private boolean is =false;
    /**
     * Set after each like tap and cleared on success or error, so an error arrives knowing a
     * toggle must be undone.
     */
    private boolean awesomePending = false;
    /**
     * Item ID from the extras. It is used by both refresh requests, the like request and the
     * release screen.
     */
    private String id;

    @Override
    public HomeLoveInfoPresenter initPresenter() {
        return new HomeLoveInfoPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("征文活动详情");

        // The activity needs extras to start. Without them getExtras() returns null and getString
        // throws.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        String awesome = bundle.getString("num");
        String title = bundle.getString("name");
        if (StringUtil.isEmpty(title)){
            tv_name.setText("暂无标题");
        }else {
            tv_name.setText(title);
        }
        ceList=new ArrayList<>();
        // For example, num "12" gives "12个人点了赞". If "num" is absent, %s formats the null as
        // "null".
        home_love_goodsgoods_awesome.setText(String.format("%s个人点了赞", awesome));

        // Opens the comment screen for the same id with a slide-in from the bottom.
        iv_image.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id",id);
                gotoActivity(HomeLoveReleaseActivity.class,bundle);
                //1.activity切换时动画入口，2动画出口
                overridePendingTransition(R.anim.anim_bottom_in,R.anim.anim_bottom_out);
            }
        });

        home_loveinfo_awesome_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Optimistic toggle. If not yet liked, it shows zan_11 and sends type 1. If
                // already liked, it shows zan_06 and sends type 2. `is` flips at once in both
                // cases.
                if (!is){
                    home_loveinfo_awesome.setImageResource(R.mipmap.zan_11);
                    type=1;
                    getPresenter().GetAwesome(id,type+"");
                    is=true;
                }else {
                    home_loveinfo_awesome.setImageResource(R.mipmap.zan_06);
                    type=2;
                    getPresenter().GetAwesome(id,type+"");
                    is=false;
                }
                awesomePending=true;
            }
        });
        initUrl();
        initGrid();
    }

    /**
     * Enables JavaScript, fits the page to a single column and loads the URL. Zoom is allowed by
     * gesture but the zoom buttons are hidden.
     */
    private void initUrl() {
        url = getIntent().getExtras().getString("url");
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();
        //自适应屏幕
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webView.loadUrl(url);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);//隐藏缩放按钮
    }

    /**
     * Pauses the WebView with the activity. The null check covers the field that onDestroy clears.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * The WebView is emptied, detached from its parent and only then destroyed. Nulling the field
     * afterwards keeps onPause and onResume from touching a destroyed view.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.clearCache(true);//清除缓存回收内存
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();//这个api仅仅清除自身的历史记录
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
    /**
     * Runs on the main thread for any posted EventBean. Only events with a non-empty love value
     * trigger startRefresh; other EventBean posts are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getType(EventBean event){
        String love = event.getLove();
        if (!StringUtil.isEmpty(love)){
            startRefresh();
        }
    }

    private void initGrid(){
        // Fills one comment row with the member name, add_time formatted by DateUtil, the content,
        // and the avatar loaded through GlideUtil.
        adapter=new BaseCommonAdapter<HomeLoveGoodsGoodsBean.ListBean>(mContext, R.layout.item_grid_home_love) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, HomeLoveGoodsGoodsBean.ListBean item, int position) {
                TextView tv_name=baseViewHolder.getView(R.id.item_grid_love_info_name);
                TextView tv_time=baseViewHolder.getView(R.id.item_grid_love_info_time);
                TextView tv_ms=baseViewHolder.getView(R.id.item_grid_love_info_content);
                tv_name.setText(item.getMember_name());
                tv_time.setText(DateUtil.timeStampStrtimeType(item.getAdd_time(),true));
                tv_ms.setText(item.getContent());
                CircleImageView circleImageView = (CircleImageView) baseViewHolder.getView(R.id.item_grid_love_info_avatar);
                GlideUtil.loadImgHui(mContext, item.getMember_avatar(), circleImageView, 3);
            }
        };
        home_love_goodsgoods_grid.setAdapter(adapter);

    }
    /**
     * Each refresh or page load sends two independent requests: the detail request (images and
     * like status) and one comment page sized by getPage() and getPageSize().
     */
    @Override
    public void requestData() {
        getPresenter().getHomeLoveinfo(id);
        getPresenter().getHomeLoveGoodsGoodsinfo(id,getPage(),getPageSize());
    }

    /**
     * Rebuilt after every detail response with the current ceList. It auto-plays every 2000 ms,
     * and start() must come after all the other settings.
     */
    private void setBanner() {
        //设置banner样式（圆形指示器）
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(ceList);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(2000);
        //设置指示器位置（居中）
        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }


    /**
     * Any error that arrives while a like call is pending flips `is` back and restores the
     * matching icon. For example, liking sets `is` to true, and a failure returns it to false with
     * zan_06. The account-logged-in-elsewhere message logs the user out. Other messages show a
     * toast and pass the current item count to successAfter to end the loading state.
     */
    @Override
    public void showErrorMsg(String msg) {
        if (awesomePending) {
            awesomePending = false;
            is = !is;
            home_loveinfo_awesome.setImageResource(is ? R.mipmap.zan_11 : R.mipmap.zan_06);
        }
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
            successAfter(adapter.getCount());
        }
    }

    /**
     * A like_status of 0 means not liked. Any other value shows the liked icon and sets `is` to
     * true.
     */
    @Override
    public void getHomeLoveinfoSucc(HomeLoveInfoBean data) {
        ceList=data.getList().getImages();
        type = data.getList().getLike_status();
        if (data.getList().getLike_status()==0){
            home_loveinfo_awesome.setImageResource(R.mipmap.zan_06);
            is=false;
        }else {
            home_loveinfo_awesome.setImageResource(R.mipmap.zan_11);
            is=true;
        }

        setBanner();

    }

    /**
     * A refresh clears the old comments first, and later pages append. A null list adds nothing,
     * but successAfter still receives the total count.
     */
    @Override
    public void getHomeLoveGoodsGoodsinfoSucc(HomeLoveGoodsGoodsBean data) {
        if (isRefresh()) {
            adapter.clearData();
        }
        if (data.getList()!=null) {
            adapter.addAllData(data.getList());
        }
        successAfter(adapter.getCount());

    }

    //开始加载图片
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Picasso.with(context).load(path.toString()).into(imageView);
        }

        //提供createImageView 方法，如果不用可以不重写这个方法，
        // 主要是方便自定义ImageView的创建
        @Override
        public ImageView createImageView(Context context) {
            ImageView simpleDraweeView = new ImageView(context);
            return simpleDraweeView;
        }
    }

    /**
     * Confirms the optimistic toggle. The toast follows `is`, and an EventAwesome is posted on
     * EventBus.
     */
    @Override
    public void GetAwesomeSucc() {
        awesomePending = false;
        if (is){
            ToastUitl.showShort(mContext,"点赞成功");
        }else {
            ToastUitl.showShort(mContext,"取消成功");
        }

        EventBusUtil.post(new EventAwesome());

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_love_info;
    }
}
