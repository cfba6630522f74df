/*
 * Shows a store page with an image banner, name, praise rate, distance, sales, and two tabs for
 * details and comments. The intent extras choose the mode. In user mode (TYPE_USER) the bottom
 * action bar and the distance row are visible. Otherwise they are hidden, and unless IS_DETAILS is
 * set, a "设置" button opens StoreSettingActivity. Each onResume calls getData, which builds the
 * request for the current mode. getShopDetailsSuccess then fills the text views, rebuilds the tab
 * fragments and restarts the banner. The contact and reservation buttons use the phone number and
 * the ids stored from these steps.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.adapter.BannerAdapter;
import com.torvelio.yearsculture.ui.homepage.bean.LunboBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreManagementBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.StoreManagementContract;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.StoreManagementDetailsFragment;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.StoreManagmentEvaluateFragment;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.StoreManagementPresenter;
import com.torvelio.yearsculture.utils.PhoneUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.squareup.picasso.Picasso;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.BaseApp;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreManagementActivity extends BaseActivity<StoreManagementContract.Presenter> implements StoreManagementContract.View {
    /**
     * Extra keys read in initView. Callers put MID, STORE_ID, OID, TYPE and IS_DETAILS in the
     * bundle under these names.
     */
    public static final String KEY_TYPE = "keyType";
    public static final String MID = "MID";
    public static final String STORE_ID = "STORE_ID";
    public static final String OID = "OID";
    public static final String TYPE = "TYPE";
    public static final String IS_DETAILS = "IS_DETAILS";


    /**
     * The two values checked for KEY_TYPE. Any value other than TYPE_USER, including none, gives
     * the owner mode.
     */
    public static final String TYPE_BUSINESS = "business";
    public static final String TYPE_USER = "user";

    /**
     * type comes from KEY_TYPE and selects the mode. types comes from TYPE and is sent as the
     * request's "type" and passed on to the reservation screen.
     */
    private String type;
    private String mid;
    private String types;
    private String oid;//市民服务场跳过来的，需要储存给立即预定那用
    private String storeId;//店铺id
    private boolean isDetails = false;


    /*******************************轮播*******************************/
    private String[] imgs = new String[]{
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1530096044621&di=5be2bce5cdb7dc49d05848202d5807fa&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2Fc83d70cf3bc79f3d237b0d39b0a1cd11728b2925.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1530096044619&di=773ab631d71820812ae48a20583798ea&imgtype=0&src=http%3A%2F%2Fs16.sinaimg.cn%2Fmiddle%2F502dda3eh7e0abeb08a1f%26690",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1530096044618&di=e16957401c67400db1959af0546f2140&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2Fe824b899a9014c081f22be71007b02087af4f4cd.jpg"

    };
    private BannerAdapter bannerAdapter;
    /**
     * Banner image paths, rebuilt on every successful load and handed to the banner in setBanner.
     */
    private List<String> ceList;

    @BindView(R.id.store_management_banner)
    Banner mStoreManagementBanner;

    @Override
    public StoreManagementContract.Presenter initPresenter() {
        return new StoreManagementPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_management;
    }

    @Override
    public void initView() {
        setTitle("店铺管理");

        // With no extras, every id stays null and isDetails stays false, so the screen takes the
        // owner branch and shows the settings button.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString(KEY_TYPE);
            mid = bundle.getString(MID);
            types = bundle.getString(TYPE);
            oid = bundle.getString(OID);
            storeId = bundle.getString(STORE_ID);
            isDetails = bundle.getBoolean(IS_DETAILS, false);
        }

        if (TYPE_USER.equals(type)) {
            tv_right.setVisibility(View.GONE);
            mStoreManagementBottomLl.setVisibility(View.VISIBLE);
            mStoreManagementDistanceLl.setVisibility(View.VISIBLE);
        } else {
            mStoreManagementBottomLl.setVisibility(View.GONE);
            mStoreManagementDistanceLl.setVisibility(View.GONE);
            // Owner mode coming from a details page hides the settings button; otherwise the owner
            // gets a red "设置" button bound to the current storeId.
            if (isDetails) {
                tv_right.setVisibility(View.GONE);//老板店铺消息，从详情跳过来
            } else {

                tv_right.setVisibility(View.VISIBLE);//老板正在看的自己的店铺消息
                tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                tv_right.setText("设置");
                tv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StoreSettingActivity.show(StoreManagementActivity.this, storeId);
                    }
                });
            }

        }
        //设置轮播的宽高
        int w = BaseApp.screenWidth;
        // Height is 70% of the screen width; the product is taken before the division, so a width
        // of 1080 gives 7560 / 10 = 756.
        int h = BaseApp.screenWidth * 7 / 10;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
        mStoreManagementBanner.setLayoutParams(lp);

    }

    private List<LunboBean> mLunboBeans = new ArrayList<>();

    private List<Fragment> fragmentList = new ArrayList<>();

    private BaseFragmentPagerAdapter mTabAdapter;

    private List<String> list_title = new ArrayList<>();

    /**
     * Builds the details and comment tabs from one reply. The comment fragment gets mid, type and
     * four comment counts. The caller must clear fragmentList and list_title first, or the tabs
     * would be added twice.
     */
    private void initTabViewpager(StoreManagementBean bean) {

        StoreManagmentEvaluateFragment storeManagmentEvaluateFragment = new StoreManagmentEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MID, mid);
        bundle.putString(TYPE, type);
        bundle.putString("ALLCOUNT", bean.getTotalCommentCount());
        bundle.putString("GOODCOUNT", bean.getGoodCommentCount());
        bundle.putString("INCOUNT", bean.getReviewCommentCount());
        bundle.putString("DIFFERENCECOUNT", bean.getNegativeCommentCount());

        storeManagmentEvaluateFragment.setArguments(bundle);

        fragmentList.add(StoreManagementDetailsFragment.getInstans(bean.getDetails()));
        fragmentList.add(storeManagmentEvaluateFragment);

        list_title.add("图文详情");
        list_title.add("商品评论");

        // The pager adapter takes titles as an array, so the list is copied in order: "图文详情"
        // first, then "商品评论".
        String[] tabs = new String[list_title.size()];
        for (int i = 0; i < list_title.size(); i++) {
            tabs[i] = list_title.get(i);
        }

        mTabAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), tabs, fragmentList);

        storeManagementViewpager.setAdapter(mTabAdapter);
        storeManagementTablayout.setupWithViewPager(storeManagementViewpager);
        storeManagementTablayout.setTabMode(TabLayout.MODE_FIXED);
        // The limit equals the page count (2), so neither tab's fragment is dropped when the user
        // swipes between them.
        storeManagementViewpager.setOffscreenPageLimit(fragmentList.size());
        storeManagementViewpager.setCurrentItem(0);
    }

    private void setBanner() {
        mStoreManagementBanner.setBannerStyle(1);
        mStoreManagementBanner.setImageLoader(new GlideImageLoader());
        mStoreManagementBanner.setImages(ceList);
        mStoreManagementBanner.setBannerAnimation(Transformer.Default);
        mStoreManagementBanner.isAutoPlay(true);
        // Auto-play moves to the next image every 2000 ms.
        mStoreManagementBanner.setDelayTime(2000);
        mStoreManagementBanner.setIndicatorGravity(6);
        mStoreManagementBanner.start();

    }

    /**
     * Banner image loader that loads each path with Picasso into a plain ImageView.
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            // An empty path becomes "123", so Picasso never gets an empty path, which it rejects.
            // Any image that does not load shows the shop photo drawable instead.
            Picasso.with(context)
                    .load(TextUtils.isEmpty(path.toString()) ? "123" : path.toString())
                    .placeholder(R.mipmap.nianwei_shop_photo)
                    .error(R.mipmap.nianwei_shop_photo)
                    .into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            return imageView;
        }
    }

    @BindView(R.id.store_name_tv)
    TextView mStoreName;

    @BindView(R.id.store_praise_rate_tv)
    TextView mRate;

    @BindView(R.id.store_distance_tv)
    TextView mStoreDistance;

    @BindView(R.id.store_sold_tv)
    TextView mStoreSolf;

    @BindView(R.id.store_management_tabLayout)
    TabLayout storeManagementTablayout;

    @BindView(R.id.store_management_viewpager)
    ViewPager storeManagementViewpager;

    @BindView(R.id.store_management_bottom_ll)
    LinearLayout mStoreManagementBottomLl;

    @BindView(R.id.store_management_distance_ll)
    LinearLayout mStoreManagementDistanceLl;

    @Override
    public void getShopDetailsSuccess(StoreManagementBean bean) {
        // A null reply is ignored and the screen keeps what it showed before.
        if (bean != null) {
            ceList = new ArrayList<String>();

            // Kept for the contact button; until the first reply arrives it is null.
            mobile = bean.getStore_phone();

            mStoreName.setText(bean.getStore_name());
            // Units are added to the raw values; for example, a rate of 98 and a distance of 1.5
            // show as "98%" and "1.5km".
            mRate.setText(bean.getApplause_rate() + "%");
            mStoreDistance.setText(bean.getDistance() + "km");
            mStoreSolf.setText(bean.getStore_sales());
            // Earlier pages are removed from the fragment manager so the new adapter does not
            // reuse them by tag.
            if (!fragmentList.isEmpty()) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : fragmentList) {
                    ft.remove(f);
                }
                ft.commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            // onResume reloads on every visit, so the lists are emptied before initTabViewpager
            // adds the two pages again.
            fragmentList.clear();
            list_title.clear();

            initTabViewpager(bean);

            // With no banner images, one "123" entry still gives the banner a single page, which
            // then shows the fallback shop photo.
            if (StringUtil.isListNotEmpty(bean.getBanner())) {
                ceList.addAll(bean.getBanner());
            } else {
                ceList.add("123");
            }

            setBanner();

        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    boolean isFirst = false;

    @Override
    public void requestData() {
        if (isFirst) {
            isFirst = true;
            getData();
        }

    }

    @Override
    protected void onResume() {
        // Loads on every resume, including the first, so changes made in StoreSettingActivity
        // appear on return.
        getData();
        super.onResume();

    }

    private void getData() {
        // User mode identifies the store by mid, oid and type. Owner mode sends store_id and falls
        // back to the saved mid when none was passed.
        if (TYPE_USER.equals(type)) {
            Map<String, Object> map = new HashMap<>();
            map.put("key", SPConfig.isKey());
            map.put("mid", mid);
            map.put("oid", oid);
            map.put("type", types);
            getPresenter().getShopDetails(map);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("key", SPConfig.isKey());
            map.put("store_id", storeId);
            map.put("mid", TextUtils.isEmpty(mid) ? SPConfig.getMid() : mid);
            getPresenter().getShopDetails(map);
        }
    }


    private String mobile;

    /**
     * ButterKnife routes both bottom-bar buttons to this method, and the view id picks the action.
     */
    @OnClick({R.id.store_management_Immediate_reservation_tv, R.id.store_management_contact_seller_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.store_management_contact_seller_tv://联系卖家
                // ACTION_DIAL opens the dialer with the store number filled in instead of placing
                // the call.
                PhoneUtil.call(mContext, mobile, Intent.ACTION_DIAL);
                break;
            case R.id.store_management_Immediate_reservation_tv://立即预约
                // Passes on the oid, mid and types that came in with the intent, so the
                // reservation refers to the same service entry.
                CivilianServicePlaceOrderActivity.show(this, oid, mid, types);
                break;
        }
    }


}
