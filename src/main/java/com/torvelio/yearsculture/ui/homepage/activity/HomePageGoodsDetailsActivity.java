/*
 * Shows one goods item and lets the user favourite it, claim coupons, share it, chat with the
 * store, add it to the cart or start an order. initView reads the launch extras and builds the
 * share and coupon dialogs; requestData then asks the presenter for details, and
 * getHomePageGoodsDetailsinfoSucc fills the page and builds the parameter and spec dialogs. The
 * spec dialog keeps one entry per spec group in ids; the chosen value ids joined with "|" are
 * looked up among the spec_List keys to get select_id. cat_order decides whether confirming adds
 * to the cart or opens GeneratingOrderActivity. Presenter callbacks update shared fields such as
 * num, celion_id, isFirt and the cart badge, so the dialogs and click handlers always read the
 * latest response.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.adapter.TabFragmentPagerAdapter;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageGoodsDetailsBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageGoodsDetailsSukBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomePageGoodsDetailsConTract;
import com.torvelio.yearsculture.ui.homepage.fragment.DetailsEvaluationFragment;
import com.torvelio.yearsculture.ui.homepage.fragment.GraphicDetailsFragment;
import com.torvelio.yearsculture.ui.homepage.presenter.HomePageGoodsDetailsPresenter;
import com.torvelio.yearsculture.ui.huan.ChatActivity;
import com.torvelio.yearsculture.ui.loginandregister.activity.LoginActivity;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.activity.ShoppingCartActivity;
import com.torvelio.yearsculture.ui.mine.bean.MineCollectGoodsBean;
import com.torvelio.yearsculture.ui.mine.bean.ShareItemBean;
import com.torvelio.yearsculture.ui.mine.contract.MineCollectGoodsConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineCollectGoodsPresenter;
import com.torvelio.yearsculture.utils.FileUtils;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.ScrollListView;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.BaseApp;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.photopicker.ShowLargerActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 商品详情
 */
public class HomePageGoodsDetailsActivity extends BaseActivity<HomePageGoodsDetailsConTract.Presenter> implements HomePageGoodsDetailsConTract.View, MineCollectGoodsConTract.View {

    /**
     * Shows the ceList images; initView lays it out as a square, and setBanner restarts it on each
     * detail response.
     */
    @BindView(R.id.home_info_banner)
    Banner mBanner;

    @BindView(R.id.classdetails_iv_share)
    ImageView iv_share;

    @BindView(R.id.orderdetails_tv_time)
    TextView tv_time;

    @BindView(R.id.empty_error_btn_layout)
    LinearLayout ll_error_layout;

    @BindView(R.id.empty_null_layout)
    LinearLayout ll_null_layout;

    @BindView(R.id.empty_error_btn)
    TextView tv_error;

    @BindView(R.id.classfication_ll_goods_freight)
    TextView tv_freight; //快递

    @BindView(R.id.classfication_ll_goods_number)
    TextView tv_num_ku;  //已售

    @BindView(R.id.classfication_ll_goods_address)
    TextView tv_address; //所在地
    @BindView(R.id.orderdetails_tv_title_biaoti)
    TextView tv_title;
    @BindView(R.id.orderdetails_tv_zhushi)
    TextView tv_jingle; // 注释
    @BindView(R.id.orderdetails_ll_price)
    TextView tv_price;
    @BindView(R.id.classdetails_tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.commodity_detail_bottom_tv_price_two)
    TextView tv_price_two;
    @BindView(R.id.commodity_detail_bottom_tv_ljqg)
    TextView tv_purchase;

    @BindView(R.id.commodity_detail_bottom_tv_addcard)
    TextView tv_add_car;

    @BindView(R.id.good_details_shop_cart_img)
    ImageView iv_shopCar;

    @BindView(R.id.classfication_ll_image)
    ImageView iv_Collection;

    /**
     * Cart badge, shown only for a nonzero count and displayed as at most 99 after an add-to-cart.
     */
    @BindView(R.id.good_details_shop_cart_num)
    TextView tv_car_number ;

    @BindView(R.id.commodity_detail_bottom_lr_sc)
    LinearLayout ll_huan;

    @BindView(R.id.commodity_detail_bottom_lr_ddh)
    LinearLayout ll_Commodity;

    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout commod_detail_bottom_tablayout;

    @BindView(R.id.im_coupon)
    ImageView mImCoupon;

    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager commod_detail_bottom_viewpager;
    /**
     * Coupon list dialog, built once in initView; the coupon icon opens it only when its adapter
     * has rows.
     */
    private BaseDialog mCoupon ;
    /**
     * Bottom share grid, built in initView; a tapped position is handed to shareTypr.
     */
    private BaseDialog mShare ;
    /**
     * Holds the goods-parameter dialog from initArgumentDialog; it stays null until a detail
     * response carries attributes, hence the null check before show.
     */
    private BaseDialog mShareDialog ;
    /**
     * Spec and quantity dialog; it is built only when the detail response has spec data, so every
     * show is guarded by a null check.
     */
    private BaseDialog Shopping ;
    /**
     * Coupon adapter. It is created empty in initCouponDialog and filled from the detail response,
     * and its count is read both by the coupon click and by the detail callback.
     */
    private BaseCommonAdapter<HomePageGoodsDetailsBean.CouponBean> commonAdapter;
    /**
     * Banner image URLs. It is replaced by the response list, copied for the full-screen viewer,
     * and its first entry becomes the share thumbnail.
     */
    private List<String> ceList;
    /**
     * Goods attributes (name and value) shown in the parameter dialog; it is replaced by the
     * response list just before that dialog is rebuilt.
     */
    private List<HomePageGoodsDetailsBean.GoodsInfoBean.GoodsAttrBean> can_List;
    private LayoutInflater mInflater;
    private List<HomePageGoodsDetailsBean.CouponBean> mCouponList;
    private  List<Fragment> mFragments;
    /**
     * Goods id from the launch extras, sent with the detail, favourite and unfavourite requests.
     */
    private String good_id;
    /**
     * Stock of the selected SKU, as text. It comes from sku_default and is refreshed by each SKU
     * lookup; the buy path refuses quantities above it.
     */
    private String num;
    /**
     * Favourite flag from the response: "1" means favourited, and the favourite click then removes
     * instead of adds. It is set to "1" or "2" after each successful toggle.
     */
    private String celion_id; //是否收藏
    /**
     * Launch mode from the extras: "1" relabels the buy button for donation, and "3" hides the
     * cart and share controls and turns the page into the timed-purchase mode. It is forwarded to
     * the order page.
     */
    private String status;
    /**
     * Read from the "time" extra; "2" hides the time text.
     */
    private String type;
    /**
     * Store id from the goods info, passed to the shop page.
     */
    private String store_id;
    /**
     * Spec groups, each with its list of values; one row is shown per group in the spec dialog.
     */
    private List<HomePageGoodsDetailsBean.SpecBean> cat_zong;
    /**
     * SKU table: each key is the value ids of all groups joined by "|" in group order, and each
     * value is the SKU id that key selects.
     */
    private List<HomePageGoodsDetailsBean.SpecListBean> spec_List ;
    private TextView tv_cat_name;
    private TextView tv_cat_num;
    private BaseCommonAdapter<HomePageGoodsDetailsBean.SpecBean> cat_Adapter;
    /**
     * Overwritten for each spec row as it is bound; each row's listeners capture their own group
     * instead of reading this field.
     */
    private TagAdapter<HomePageGoodsDetailsBean.SpecBean.ValueBean> cat_TagAdapter;
    private ImageView iv_car_iamge;
    /**
     * Quantity text sent with the last add-to-cart request. It is added to the badge on success
     * and reused by the direct buy path.
     */
    private String car_num ;
    /**
     * SKU id matched for the current selection; setCalculation sets it to null when no key
     * matches.
     */
    private String select_id;
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    /**
     * Store presales user id from the response; the chat button does nothing until it is
     * non-empty.
     */
    private String user_id = "";
    private TagAdapter<String> mAdapter_one;
    private TagAdapter<String> mAdapter_two;
    private List<String> mList_one;
    private List<String> mList_two;
    private String[] mVals_one = {"香辣味500g", "烧烤味500g", "香辣味1000g", "烧烤味1000g"};
    private String[] mVals_two = {"50包", "100包"};
    private String one_index = "[0]";
    private String two_index = "[0]";
    /**
     * 1 makes the spec dialog's confirm add to the cart, 2 makes it open the order page; each
     * caller sets it just before showing the dialog.
     */
    private int cat_order = 1;
    private String one_id;
    private String two_id;


    /**
     * Goods common id and the four review counts (all, good, normal, bad), handed to the
     * evaluation tab when it is created.
     */
    private String sud_id;
    private String one_num ;
    private String two_num ;
    private String three_num ;
    private String four_num ;

    /**
     * Becomes true after a successful add-to-cart, letting the buy button skip the spec dialog.
     */
    private boolean isFirt = false;
    @Override
    public HomePageGoodsDetailsPresenter initPresenter() {
        return new HomePageGoodsDetailsPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("time");
            status = bundle.getString("status");
            good_id = bundle.getString("good_id");
            if (type.equals("2")) {
                tv_time.setVisibility(View.GONE);
            }
            if (status.equals("1")) {
                tv_add_car.setVisibility(View.GONE);
                iv_shopCar.setVisibility(View.GONE);
                iv_share.setVisibility(View.GONE);
                tv_purchase.setText("我要捐赠");
            } else if (status.equals("3")){
                typeInfo = "2";
                String aa = bundle.getString("type");
                tv_add_car.setVisibility(View.GONE);
                iv_shopCar.setVisibility(View.GONE);
                iv_share.setVisibility(View.GONE);
                tv_car_number.setVisibility(View.GONE);
                if (aa.equals("1")) {
                    tv_purchase.setText("马上抢");
                } else {
                    tv_purchase.setText("即将开始");
                }
            }
        }
        int width = BaseApp.screenWidth;
        // Only width is applied below; the banner is a square, so on a 1080 px screen it is 1080
        // by 1080.
        int height = BaseApp.screenWidth * 7 / 10;
        int height2 = BaseApp.screenWidth * 2 / 3;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, width);
        mBanner.setLayoutParams(linearParams);
        // These lists exist before any response arrives, since the callbacks clear them and the
        // dialogs are built around them.
        ceList = new ArrayList<>();
        can_List = new ArrayList<>();
        cat_zong = new ArrayList<>();
        spec_List = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
        // The share and coupon dialogs need no response data, so they are built now; onCiclk reads
        // commonAdapter and relies on initCouponDialog having run.
        initShareDialog();
        initCouponDialog();
        setOncilk();
        mCouponList  = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Strikes through the market price so it reads as the original price next to the current
        // price.
        tv_price_two.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                // The image list is copied into a new ArrayList because the Bundle method needs
                // that type and ceList is a plain List taken from the bean.
                ArrayList<String> list = new ArrayList<>();
                list.clear();
                list.addAll(ceList);
                bundle.putStringArrayList("TouchImageList", list);
                bundle.putInt("TouchImagePosition", position);
                Intent intent = new Intent(mContext, ShowLargerActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }

    /**
     * Handles the header and detail-row clicks. Sharing, adding to the cart and favouriting first
     * send a logged-out user to LoginActivity and stop there.
     */
    @OnClick({R.id.classdetails_img, R.id.classdetails_iv_coupon, R.id.classdetails_iv_share, R.id.classfication_ll_shoppingcart, R.id.commodity_detail_bottom_tv_addcard,R.id.orderdetails_ll_goods_argument})
    public void onCiclk(View view)
    {
        switch (view.getId())
        {
            case R.id.classdetails_img:
                finish();
                break;
            case R.id.orderdetails_ll_goods_argument:
                if (mShareDialog != null) {
                    mShareDialog.show();
                }
                break;
            case R.id.classdetails_iv_share:
                if (!SPConfig.isLogin()) {
                    gotoActivity(LoginActivity.class);
                    return;
                }
                mShare.show();
                break;
            case R.id.classdetails_iv_coupon:
                // The coupon dialog opens only when the response produced at least one coupon.
                if (commonAdapter.getCount() != 0){
                    mCoupon.show();
                }
                break;
            case R.id.commodity_detail_bottom_tv_addcard:
                if (!SPConfig.isLogin()) {
                    gotoActivity(LoginActivity.class);
                    return;
                }
                // Confirming in the spec dialog will add to the cart, not start an order.
                cat_order = 1;
                if (Shopping != null) {
                    Shopping.show();
                }
                break;
            case R.id.classfication_ll_shoppingcart:
                if (!SPConfig.isLogin()) {
                    gotoActivity(LoginActivity.class);
                    return;
                }
                // When already favourited, removal goes through a separate
                // MineCollectGoodsPresenter bound to this activity, whose result arrives in
                // getMineinfoDeleteCollectSucc; otherwise the details presenter adds it.
                if ("1".equals(celion_id)) {
                    MineCollectGoodsPresenter mineCollectGoodsPresenter = new MineCollectGoodsPresenter(this);
                    mineCollectGoodsPresenter.getMineDeleteCollectinfo(good_id);
                } else {
                    getPresenter().getHomePageGoodsDetailsCollection(good_id);
                }
                break;
        }

    }
    /**
     * 设置banner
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
//轮播时间
        mBanner.isAutoPlay(true);
        // Two seconds between automatic slides.
        mBanner.setDelayTime(2000);
//设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
//banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }
    /**
     * Loads each banner entry through GlideUtil, using the entry's toString as the image address.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            GlideUtil.loadImgHui(context, path.toString(), imageView, 1);

        }

        @Override
        public ImageView createImageView(Context context) {
            return new ImageView(context);
        }
    }
    /**
     * Builds the parameter dialog over can_List, one row per attribute. An empty value shows the
     * no_title string, and the sure button only dismisses the dialog.
     */
    private void initArgumentDialog(){
        mShareDialog =new BaseDialog(this){
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_argument;
            }
        };
        mShareDialog.setCanCancelBack(false);
        mShareDialog.setGravity(Gravity.BOTTOM);
        mShareDialog.setAnimation(R.style.DialogBottomAnim);
        ScrollListView listView = (ScrollListView) mShareDialog.getView(R.id.dialog_argument_list);
        BaseCommonAdapter<HomePageGoodsDetailsBean.GoodsInfoBean.GoodsAttrBean> adapter = new BaseCommonAdapter<HomePageGoodsDetailsBean.GoodsInfoBean.GoodsAttrBean>(this,R.layout.adp_dialog_list_agument,can_List) {
            @Override
            protected void convert(BaseViewHolder holder, HomePageGoodsDetailsBean.GoodsInfoBean.GoodsAttrBean commonBean, int i) {
                holder.setText(R.id.adp_dialog_list_agument_tv_sx, commonBean.getName());
                TextView textView = holder.getView(R.id.adp_dialog_list_agument_tv_title);
                if (StringUtil.isEmpty(commonBean.getValue())) {
                    textView.setText(getResources().getString(R.string.no_title));
                } else {
                    textView.setText(commonBean.getValue());
                }
            }
        };
        listView.setAdapter(adapter);
        mShareDialog.getView(R.id.dialog_argument_tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
    }

    @Override
    public void requestData() {
        setInfo();
    }
    /**
     * Sent with every detail request: empty by default, and "2" once initView sees status "3".
     */
    private String typeInfo = "";
    private void setInfo() {
        getPresenter().getHomePageGoodsDetailsinfo(good_id,typeInfo);
    }

    /**
     * Adds the two fixed tabs, the graphic details from the response URL and the reviews. The
     * offscreen limit equals the fragment count, so swiping keeps both pages alive.
     */
    private void initTabViewpager(String url) {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("图文详情");
        tabTitles.add("商品评价");
        mFragments.add(GraphicDetailsFragment.getInstans(url));
        // The review fragment reads sud_id and the counts at this moment, so the detail callback
        // assigns them before calling this method.
        mFragments.add(DetailsEvaluationFragment.newIntent(sud_id,one_num,two_num,three_num,four_num));
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, tabTitles);
        commod_detail_bottom_viewpager.setAdapter(tabFragmentPagerAdapter);
        commod_detail_bottom_viewpager.setOffscreenPageLimit(mFragments.size());
        commod_detail_bottom_viewpager.setCurrentItem(0);
        commod_detail_bottom_tablayout.setupWithViewPager(commod_detail_bottom_viewpager);
        commod_detail_bottom_tablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Builds the share grid from ShareItemBean.TITLES, taking the icon at the same index from
     * IMGIDS. A tapped position goes to shareTypr, where 0 to 3 choose WeChat, Moments, QQ and
     * QZone and any other position does nothing.
     */
    private void initShareDialog() {
        mShare = new BaseDialog(this){
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_share;
            }
        };
        mShare.setCancelable(true);
        mShare.setCanceledOnTouchOutside(true);
        mShare.setGravity(Gravity.BOTTOM);
        mShare.setAnimation(R.style.DialogBottomAnim);
        List<ShareItemBean> list = new ArrayList<>();
        for(int i=0;i<ShareItemBean.TITLES.length;i++){
            ShareItemBean bean = new ShareItemBean();
            bean.setImgId(ShareItemBean.IMGIDS[i]);
            bean.setDescr(ShareItemBean.TITLES[i]);
            list.add(bean);
        }

        GridView gv_share = (GridView) mShare.getView(R.id.gv_share);
        BaseCommonAdapter<ShareItemBean> shareAdapter = new BaseCommonAdapter<ShareItemBean>(this,R.layout.adapter_gv_share_item,list) {
            @Override
            protected void convert(BaseViewHolder holder, ShareItemBean bean, int i) {
                holder.setText(R.id.tv_share_title,bean.getDescr())
                        .setImageResource(R.id.iv_share_img,bean.getImgId());
            }
        };
        gv_share.setAdapter(shareAdapter);
        gv_share.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shareTypr(position);
                mShare.dismiss();
            }
        });
        mShare.getView(R.id.tv_cancel_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShare.dismiss();
            }
        });
    }

    /**
     * Creates the coupon dialog and an empty adapter that the detail callback fills later.
     */
    private void initCouponDialog() {
        mCouponList = new ArrayList<>();
        mCoupon = new BaseDialog(this){
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_coupon;
            }
        };
        mCoupon.setCanCancelBack(false);
        mCoupon.setGravity(Gravity.BOTTOM);
        mCoupon.setAnimation(R.style.DialogBottomAnim);
        mCoupon.getView(R.id.dialog_coupon_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCoupon.dismiss();
            }
        });
        final ListView lv =(ListView) mCoupon.getView(R.id.dialog_coupon_listview);
        commonAdapter = new BaseCommonAdapter<HomePageGoodsDetailsBean.CouponBean>(mContext,R.layout.dialog_coupon_list) {
            @Override
            protected void convert(final BaseViewHolder holder, final HomePageGoodsDetailsBean.CouponBean commonBean, final int i) {
                LinearLayout liner_layout = holder.getView(R.id.dialog_coupon_list_layout);
                TextView tv_confirm = holder.getView(R.id.dialog_coupon_list_confirm);
                String price = commonBean.getCoupon_money();
                holder.setText(R.id.dialog_coupon_list_price,price);
                holder.setText(R.id.dialog_coupon_list_title,commonBean.getCoupon_titel());
                // Shows the spending threshold, for example a threshold of "100" gives 满100元使用.
                holder.setText(R.id.dialog_coupon_list_content,"满"+commonBean.getCoupon_threshold_price()+"元使用");
                DateUtil.timeStampStrtimeType(commonBean.getCoupon_start_time(),false);
                DateUtil.timeStampStrtimeType(commonBean.getCoupon_end_time(),false);
                holder.setText(R.id.dialog_coupon_list_time,"有效期："+commonBean.getCoupon_validity_time());
                if (commonBean.is_get()) {
                    liner_layout.setBackgroundResource(R.mipmap.goods_store_coupon_receive_bg);
                    tv_confirm.setText("已领取");
                    tv_confirm.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
                } else {
                    liner_layout.setBackgroundResource(R.mipmap.goods_store_coupon_bg);
                    tv_confirm.setText("立即领取");
                    tv_confirm.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                }
                holder.setOnClickListener(R.id.dialog_coupon_list_confirm, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        if (commonBean.getIs_receive() == 0) {
                            // Remembers which row was claimed so getHomePageGoodsDetailsCouponSucc
                            // can mark that row.
                            index = position;
                            getPresenter().getHomePageGoodsDetailsCoupon(commonAdapter.getItem(position).getCoupon_id());
                        }
                    }
                });
            }

        };
        lv.setAdapter(commonAdapter);
    }
    /**
     * Built by the detail callback after ids holds one entry per spec group. Each group row gets
     * its own tag layout with the first tag preselected, matching the "[0]" that ids starts with.
     * Confirm, minus and plus act on the shared quantity text.
     */
    private void initShoppingCartDialog(){
        mList_one = new ArrayList<>();
        mList_two = new ArrayList<>();
        for (int i = 0;i < mVals_one.length; i ++){
            mList_one.add(mVals_one[i]);
        }
        for (int i = 0;i < mVals_two.length; i ++){
            mList_two.add(mVals_two[i]);
        }
        Shopping = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_shoppingcar;
            }
        };
        Shopping.setCanCancelBack(false);
        Shopping.setGravity(Gravity.BOTTOM);
        Shopping.setAnimation(R.style.DialogBottomAnim);

        iv_car_iamge = (ImageView) Shopping.getView(R.id.dialog_car_image);
        tv_cat_name = (TextView) Shopping.getView(R.id.dialog_car_price);
        tv_cat_num = (TextView) Shopping.getView(R.id.dialog_car_munber);
        final TextView tv_number = (TextView)Shopping.getView(R.id.dialog_cart_item_number);
        TagFlowLayout tagFlowLayout_one = (TagFlowLayout)Shopping.getView(R.id.dialog_car_flowlayout_one);
        TagFlowLayout tagFlowLayout_two = (TagFlowLayout)Shopping.getView(R.id.dialog_car_flowlayout_two);
        ListView listView = (ListView) Shopping.getView(R.id.dialog_car_flowlayout_listview);
        cat_Adapter = new BaseCommonAdapter<HomePageGoodsDetailsBean.SpecBean>(mContext,R.layout.item_list_shopping_cart_list,cat_zong) {
            @Override
            protected void convert(BaseViewHolder holder, final HomePageGoodsDetailsBean.SpecBean commonBean, final int index) {
                holder.setText(R.id.item_dialog_car_name,commonBean.getName());
                final TagFlowLayout flowLayout = (TagFlowLayout) holder.getView(R.id.item_dialog_car_flowlayout);
                cat_TagAdapter = new TagAdapter<HomePageGoodsDetailsBean.SpecBean.ValueBean>(commonBean.getValue()) {
                    @Override
                    public View getView(FlowLayout parent, int position, HomePageGoodsDetailsBean.SpecBean.ValueBean valueBean) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.liu_bu_layout,
                                flowLayout, false);
                        tv.setText(valueBean.getName());

                        return tv;
                    }
                };
                flowLayout.setAdapter(cat_TagAdapter);
                // Preselecting the first tag matches the value id that the detail callback put
                // into ids for this group.
                cat_TagAdapter.setSelectedList(0);
                flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Stores the tapped value id for this group and asks for that SKU's price
                        // and stock. A tap that deselects also reaches here, but onSelected then
                        // records "[]", which confirm rejects.
                        ids.get(index).setSp_value_id(commonBean.getValue().get(position).getSp_value_id());
                        setCalculation();
                        return true;
                    }
                });
                flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        // Records the selection set as text, for example "[1]", or "[]" when
                        // nothing is selected; confirm checks this text to find groups left empty.
                        ids.get(index).setName(selectPosSet.toString());
                    }
                });
            }
        };
        listView.setAdapter(cat_Adapter);
        Shopping.getView(R.id.dialog_cart_item_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Shopping.dismiss();
            }
        });
//   确定按钮
        Shopping.getView(R.id.dialog_cart_item_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the chosen value ids in group order, for example ids 12 and 34 give
                // "12|34", and compares that with each spec_List key. A match sets select_id, and
                // with several matches the last one wins.
                StringBuffer sb = new StringBuffer();
                if (ids !=null && ids.size() > 0) {
                    for (int i = 0; i < ids.size(); i++) {
                        if (ids.get(i).getName().equals("[]")) {
                            showToast("请选择" + cat_Adapter.getItem(i).getName());
                            return;
                        }
                        sb.append(ids.get(i).getSp_value_id());
                        if (i != ids.size() - 1) {
                            sb.append("|");
                        }
                    }
                }
                Log.e("TAGTAG",String.valueOf(spec_List.size()));
                // No SKU table, or a selection that matches no SKU, is reported as an invalid
                // product.
                if (spec_List.size() == 0) {
                    showToast("该商品已失效");
                } else {
                   for (int i = 0; i < spec_List.size(); i++){
                       Log.e("TAGTAG","key:"+spec_List.get(i).getKey());
                       Log.e("TAGTAG","delete_id:"+sb);
                       if (spec_List.get(i).getKey().equals(sb.toString())) {
                           select_id = spec_List.get(i).getValue();
                       }
                   }
                   if (StringUtil.isEmpty(select_id)) {
                       showToast("该商品已失效");
                   } else {
                       if (cat_order == 1) {
                           // car_num keeps the requested quantity so the success callback can add
                           // it to the badge; the dialog closes only on success.
                           car_num = tv_number.getText().toString().trim();
                           getPresenter().getHomePageGoodsDetailsAddCar(select_id, tv_number.getText().toString().trim());
                       } else {
                           // Ordering needs a known stock and a quantity no larger than it, for
                           // example 3 against stock "2" shows 库存不足.
                           if (TextUtils.isEmpty(num)) {
                               showToast("库存不足");
                               return;
                           }
                           if (StringUtil.getInteger(tv_number.getText().toString().trim()) > StringUtil.getInteger(num)) {
                               showToast("库存不足");
                               return;
                           }
                           // The order page receives "skuId|quantity", for example "88|3", with
                           // type "2".
                           StringBuffer id = new StringBuffer();
                           id.append(select_id);
                           id.append("|");
                           id.append(tv_number.getText().toString().trim());
                           LogUtil.eSuper("数量：" + id.toString());
                           Bundle bundle = new Bundle();
                           bundle.putString("status", status);
                           bundle.putString("type", "2");
                           bundle.putString("id", id.toString());
                           gotoActivity(GeneratingOrderActivity.class, bundle);
                           Shopping.dismiss();
                       }
                   }
                }
            }
        });
//        减少
        Shopping.getView(R.id.dialog_cart_item_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity stops at 0 and never goes negative; parseInt expects the text to be
                // a plain integer.
                int number = Integer.parseInt(tv_number.getText().toString().trim());
                if (number > 0) {
                    number = number - 1;

                }
                tv_number.setText(number + "");
            }
        });
//        添加
        Shopping.getView(R.id.dialog_cart_item_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound here; stock is checked only when confirming on the order path.
                int number = Integer.parseInt(tv_number.getText().toString().trim());
                number = number + 1;
                tv_number.setText(number + "");
            }
        });
    }

    /**
     * Runs after each tag tap. select_id is cleared first, so a selection with no matching SKU
     * leaves it null instead of keeping the last one. A match fetches that SKU's price and stock
     * through the presenter.
     */
    private void setCalculation(){
        StringBuffer sb = new StringBuffer();
        for (int a = 0; a < ids.size(); a++) {
            sb.append(ids.get(a).getSp_value_id());
            if (a != ids.size() - 1) {
                sb.append("|");
            }
        }
        if (spec_List.size() == 0) {
            showToast("该商品已失效");
        } else {
            select_id = null;
            for (int i = 0; i < spec_List.size(); i++) {
                if (spec_List.get(i).getKey().equals(sb.toString())) {
                    select_id = spec_List.get(i).getValue();

                }
            }
            if (StringUtil.isEmpty(select_id)){
                showToast("该商品已失效");
            }else {
                getPresenter().getHomePageGoodsDetailsGui(select_id);
            }
        }
    }
    /**
     * Wires the buy, cart, shop, chat and retry listeners once, from initView.
     */
    private void setOncilk()
    {
//        立即购买 (我要捐赠)
        tv_purchase.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (!SPConfig.isLogin()) {
                    gotoActivity(LoginActivity.class);
                    return;
                }
                // The branch follows the label set in initView: "starting soon" does nothing,
                // "grab now" orders directly, and any other label uses the normal flow.
                if (tv_purchase.getText().toString().trim().equals("即将开始")) {
                    return;
                } else if (tv_purchase.getText().toString().trim().equals("马上抢")) {
                    // A timed purchase always orders the first SKU with quantity 1 and adds the
                    // qianggou extra, for example SKU "88" becomes "88|1".
                    if (spec_List.size() == 0) {
                        showToast("改商品已失效！");
                    } else {
                        StringBuffer id = new StringBuffer();
                        id.append(spec_List.get(0).getValue());
                        id.append("|");
                        id.append("1");
                        Bundle bundle = new Bundle();
                        bundle.putString("status", status);
                        bundle.putString("type", "2");
                        bundle.putString("qianggou", "2");
                        bundle.putString("id", id.toString());
                        gotoActivity(GeneratingOrderActivity.class, bundle);
                    }
                } else {
                    // Once something has been added to the cart on this screen, buying reuses that
                    // SKU and quantity without showing the dialog, while the chosen tags match a SKU.
                    if (isFirt && !StringUtil.isEmpty(select_id)) {
                        StringBuffer id = new StringBuffer();
                        id.append(select_id);
                        id.append("|");
                        id.append(car_num);
                        Bundle bundle = new Bundle();
                        bundle.putString("status", status);
                        bundle.putString("type", "2");
                        bundle.putString("id", id.toString());
                        gotoActivity(GeneratingOrderActivity.class, bundle);
                    } else {
                        // Confirming in the spec dialog will open the order page instead of adding
                        // to the cart.
                        cat_order = 2;
                        if (Shopping != null) {
                            Shopping.show();
                        }
                    }
                }
            }
        });
//        购物车
        iv_shopCar.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (!SPConfig.isLogin()) {
                    gotoActivity(LoginActivity.class);
                    return;
                }
                gotoActivity(ShoppingCartActivity.class);
            }
        });
        ll_Commodity.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                // The store id goes to the shop page under this exact key text.
                bundle.putString("store_id ", store_id);
                gotoActivity(CommodityShopsActivity.class,bundle);
            }
        });
        ll_huan.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Chat starts only once the response has supplied the presales user id. Until then
                // the store name and avatar still hold their initial values.
                if (!SPConfig.isLogin()) {
                    gotoActivity(LoginActivity.class);
                    return;
                }
                if (!StringUtil.isEmpty(user_id)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatType",1);
                    bundle.putString("userId",user_id);
                    bundle.putString("name",store_name);
                    bundle.putString("portrait",store_photo);
                    gotoActivity(ChatActivity.class,bundle);
                    return;
                }
            }
        });

        // The retry button in the error layout repeats the detail request.
        tv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInfo();
            }
        });
    }
    @Override
    public void showErrorMsg(String result)
    {
        if ("账号已在其他设备登录".equals(result)) {
            LoginDownlineUtil.downline(this);
            return;
        } else {
            showToast(result);
        }
    }
    /**
     * Initial chat name and avatar, replaced by the store name and avatar from the detail
     * response.
     */
    private String store_name = "示例";
    private String store_photo = "123";
    @Override
    public void getHomePageGoodsDetailsinfoSucc(HomePageGoodsDetailsBean bean) {
        sud_id = bean.getGoods_info().getGoods_commonid();
        one_num = bean.getCount_list().getAll();
        two_num = bean.getCount_list().getGood();
        three_num = bean.getCount_list().getNormal();
        four_num = bean.getCount_list().getBad();
        user_id = bean.getStore_presales();
        store_id = bean.getGoods_info().getStore_id();
        ll_error_layout.setVisibility(View.GONE);
        ll_null_layout.setVisibility(View.GONE);
        // The old list is emptied and then dropped; the bean's own list becomes ceList.
        ceList.clear();
        ceList = bean.getImg_list();
        store_name = bean.getStore_name();
        store_photo = bean.getStore_avatar();
        setBanner();
        tv_title.setText(StringUtil.isEmpty(bean.getGoods_info().getGoods_name()) ?
                getResources().getText(R.string.no_title) : bean.getGoods_info().getGoods_name());
        tv_price.setText(StringUtil.isEmpty(bean.getGoods_info().getGoods_price()) ?
                getResources().getText(R.string.no_title) : "¥" + bean.getGoods_info().getGoods_price());
        tv_price_two.setText(StringUtil.isEmpty(bean.getGoods_info().getGoods_marketprice()) ?
                getResources().getText(R.string.no_title) : "¥" + bean.getGoods_info().getGoods_marketprice());
        // A freight of "0.00" or empty shows free shipping; any other value is shown as is, for
        // example "12.00" gives 快递：12.00.
        if ("0.00".equals(bean.getGoods_info().getGoods_freight())) {
            tv_freight.setText("快递：免运费");
        } else {
            tv_freight.setText(StringUtil.isEmpty(bean.getGoods_info().getGoods_freight()) ?
                    "快递：免运费" : "快递：" + bean.getGoods_info().getGoods_freight());
        }
        // An empty sales count is shown as 0.
        tv_num_ku.setText(StringUtil.isEmpty(bean.getGoods_info().getGoods_salenum()) ?
                "已售：" + 0 : "已售：" + bean.getGoods_info().getGoods_salenum());
        tv_address.setText(StringUtil.isEmpty(bean.getArea()) ?
                getResources().getText(R.string.no_title) : bean.getArea());
        tv_jingle.setText(StringUtil.isEmpty(bean.getGoods_info().getGoods_jingle()) ?
                getResources().getText(R.string.no_title) : bean.getGoods_info().getGoods_jingle());

        initTabViewpager(bean.getGoods_info_url()); //初始化Tablayout

        // The coupons are replaced only when the response has a coupon list. An empty adapter
        // shows 暂无 and hides the coupon arrow.
        if (bean.getCoupon() != null) {
            commonAdapter.clearData();
            commonAdapter.addAllData(bean.getCoupon());
        }
        if (commonAdapter.getCount() == 0){
            tv_coupon.setText("暂无");
            mImCoupon.setVisibility(View.GONE);
        }else {
            mImCoupon.setVisibility(View.VISIBLE);
        }
        if (bean.getGoods_info() != null) {
            if (bean.getGoods_info().getGoods_attr() != null) {
                can_List.clear();
                can_List = bean.getGoods_info().getGoods_attr();
                initArgumentDialog();
            }
        }
        if (bean.getSpec() !=null){
            cat_zong.clear();
            cat_zong = bean.getSpec();
            if (cat_zong !=null && cat_zong.size() > 0){
                // One entry per spec group, holding that group's first value id and "[0]",
                // matching the preselected first tag. Each group must have at least one value,
                // since get(0) is read.
                for (int a = 0; a < cat_zong.size(); a++){
                    ids.add(new HomePageGoodsDetailsBean.SpecBean.ValueBean(
                            bean.getSpec().get(a).getValue().get(0).getSp_value_id(),"[0]"));
                }
            }
            initShoppingCartDialog();
        }
        if (bean.getSpec_list() !=null){
            spec_List.clear();
            Log.e("TAGTAG",String.valueOf(bean.getSpec_list().size()));
            spec_List = bean.getSpec_list();
            Log.e("TAGTAG",String.valueOf(spec_List.size()));
        }
        // The image view exists only after the spec dialog has been built.
        if (iv_car_iamge != null) {
            GlideUtil.loadImgHui(mContext,bean.getGoods_info().getGoods_image(),iv_car_iamge,2);
        }
        // The stock of the default SKU seeds num; the dialog labels update only if the dialog
        // exists.
        num = bean.getSku_default().getGoods_storage();
        if (tv_cat_name != null) {
            setCatTvName(bean.getSku_default().getGoods_price(),bean.getSku_default().getGoods_storage());
        }
        celion_id = bean.getIs_favorate();
        setCltion(celion_id);
        // The badge appears only outside mode "3" and only for a non-empty, nonzero cart count.
        if (!status.equals("3") && !StringUtil.isEmpty(bean.getCart_num()) && !"0".equals(bean.getCart_num())){
            tv_car_number.setVisibility(View.VISIBLE);
            tv_car_number.setText(bean.getCart_num());
        }
    }
    /**
     * "1" shows the filled favourite icon; null, empty or any other value shows the outline icon.
     */
    private void setCltion(String data){
        if (StringUtil.isEmpty(data)) {
            iv_Collection.setImageResource(R.mipmap.goods_details_foot_collection);
        } else {
            if (data.equals("1")) {
                iv_Collection.setImageResource(R.mipmap.goods_details_foot_collected);
            } else {
                iv_Collection.setImageResource(R.mipmap.goods_details_foot_collection);
            }
        }
    }
    @Override
    public void getHomePageGoodsDetailsinfoFial() {
        ll_error_layout.setVisibility(View.VISIBLE);
        ll_null_layout.setVisibility(View.GONE);
    }

    @Override
    public void getHomePageGoodsDetailsGuiSucc(HomePageGoodsDetailsSukBean guige) {
        setCatTvName(guige.getGoods_price(),guige.getGoods_storage());
        num = guige.getGoods_storage();
    }

    @Override
    public void getHomePageGoodsDetailsCollectionSucc(ResultBean bean) {
        celion_id = "1";
        setCltion(celion_id);
        showToast("收藏成功");
    }

    @Override
    public void getHomePageGoodsDetailsAddCarSucc(ResultBean bean) {
        isFirt = true;
        Shopping.dismiss();
        Log.e("TAGTAG",tv_car_number.getText().toString()+car_num);
        int car_num_number = StringUtil.getInteger(tv_car_number.getText().toString().trim()) + Integer.parseInt(car_num);
        tv_car_number.setText(String.valueOf(car_num_number));
        if (car_num_number > 99){
            tv_car_number.setText("99");
        }
        tv_car_number.setVisibility(car_num_number > 0 ? View.VISIBLE : View.GONE);
        showToast("加入购物车成功");
    }

    @Override
    public void getHomePageGoodsDetailsCouponSucc(ResultBean bean) {
        commonAdapter.getItem(index).setIs_get(true);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMineinfoCollectSucc(MineCollectGoodsBean collect) {

    }

    @Override
    public void getMineinfoDeleteCollectSucc(ResultBean bean) {
        showToast("取消收藏成功");
        celion_id = "2";
        setCltion(celion_id);
    }
    /**
     * Fills the dialog's price and stock labels, using the no_title string for empty values.
     */
    private void setCatTvName(String price,String account) {
        tv_cat_name.setText(StringUtil.isEmpty(price) ?
                getResources().getString(R.string.no_title) : price);
        tv_cat_num.setText(StringUtil.isEmpty(account) ?
                "库存:  " + getResources().getString(R.string.no_title) : "库存:  " + account);
    }
    /**
     * Builds a web share whose description is the shown title and whose thumbnail is the first
     * banner image, or the app logo when there are none. The WeChat targets are used only when
     * IWXAPI reports the client installed, and the QQ targets only when FileUtils finds QQ;
     * otherwise a toast asks the user to install the client.
     */
    private void shareTypr(int uid) {
        String url = "http://www.goods-share.example/mobile//#/download?code=" +  SPConfig.isKey();
        String text = tv_title.getText().toString().trim();
        UMImage image;
        if (ceList.size() == 0) {
            image = new UMImage(this, R.mipmap.logo);
        } else {
            image = new UMImage(this, ceList.get(0));
        }
        // The thumbnail is compressed as PNG with the SDK's scale style.
        image.compressFormat = Bitmap.CompressFormat.PNG;
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle("示例商城");
        umWeb.setDescription(text);
        umWeb.setThumb(image);
        ShareAction shareAction = new ShareAction(HomePageGoodsDetailsActivity.this);
        switch (uid) {
            case 0:
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                if (!msgApi.isWXAppInstalled()) {
                    showToast("请先安装微信客户端");
                    return;
                } else {
                    share(shareAction,SHARE_MEDIA.WEIXIN,umWeb);
                }
                break;
            case 1:
                final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                if (!wxApi.isWXAppInstalled()) {
                    showToast("请先安装微信客户端");
                    return;
                } else {
                    share(shareAction,SHARE_MEDIA.WEIXIN_CIRCLE,umWeb);
                }
                break;
            case 2:
                if (FileUtils.isQQClientAvailable(this)) {
                    share(shareAction,SHARE_MEDIA.QQ,umWeb);
                } else {
                    showToast("请先安装QQ客户端");
                }
                break;
            case 3:
                if (FileUtils.isQQClientAvailable(this)) {
                    share(shareAction,SHARE_MEDIA.QZONE,umWeb);
                } else {
                    showToast("请先安装QQ客户端");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the web page to one platform, with mUMShareListener receiving the outcome.
     */
    private void share(ShareAction shareAction, SHARE_MEDIA shareMedia, UMWeb umWeb) {
        shareAction.setPlatform(shareMedia)
                .withMedia(umWeb)
                .setCallback(mUMShareListener)
                .share();
    }
    /**
     * Turns the share outcomes into toasts; a failure also logs the error, and the start of a
     * share is ignored.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.eSuper("返回字段"+t.toString());
            showToast("分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("分享取消");
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes returned results to UMShareAPI so the share SDK can finish flows that went
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_homepage_goods_details;
    }


    /**
     * One entry per spec group, in the same order as cat_zong and the dialog rows. sp_value_id
     * holds the chosen value id, and name holds the selection set text such as "[0]" or "[]".
     */
    List<HomePageGoodsDetailsBean.SpecBean.ValueBean> ids = new ArrayList<>();

    /**
     * Position of the coupon row whose claim request is still waiting for its response.
     */
    private int index = 0;
}
