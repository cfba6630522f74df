/*
 * Shows one product's details. The goods id from the launching intent goes to the presenter in
 * requestData, and getHomePageGoodsDetailsinfoSucc fills the header text views, the image banner,
 * the description WebView and two bottom dialogs from the returned bean. Both dialogs are built
 * once in initView, before any data arrives, so the success callback only fills views and adapters
 * that already exist. ceList holds the banner image paths and is shared by the banner and the
 * enlarged-image viewer opened when a banner page is tapped. The WebView gets the activity's
 * resume, pause and destroy calls.
 */
package com.torvelio.yearsculture.ui.shopOrder.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageGoodsDetailsBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageGoodsDetailsSukBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomePageGoodsDetailsConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.HomePageGoodsDetailsPresenter;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.MineCollectGoodsBean;
import com.torvelio.yearsculture.ui.mine.contract.MineCollectGoodsConTract;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.ScrollListView;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.BaseApp;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.date.DateUtil;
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

public class GoodsDetailsActivity extends BaseActivity<HomePageGoodsDetailsConTract.Presenter> implements HomePageGoodsDetailsConTract.View, MineCollectGoodsConTract.View {

    /**
     * These header views are bound through the view binding class; the dialog views further down
     * are looked up by hand in initDialog instead.
     */
    @BindView(R.id.home_info_banner)
    Banner mBanner;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.txt_title)
    TextView mTitle;
    @BindView(R.id.txt_unit)
    TextView mUnit;
    @BindView(R.id.txt_price)
    TextView mPrice;
    @BindView(R.id.txt_time)
    TextView mTime;
    @BindView(R.id.txt_kd_price)
    TextView mKdPrice;
    @BindView(R.id.txt_inventory)
    TextView mInventory;
    @BindView(R.id.txt_sale)
    TextView mSale;
    /**
     * Intent extra key written by show() and read in initView; both must use this constant for the
     * id to arrive.
     */
    private static final String ID = "ID";
    /**
     * Starts as an empty list and is replaced by the response's image list; the banner and the
     * enlarged-image viewer both read it.
     */
    private List<String> ceList;
    private String good_id;
    /**
     * Adapter of the parameter dialog's list; created in initParamDialog and refilled with goods
     * attributes on each detail response.
     */
    private BaseCommonAdapter mAdapter;
    /**
     * Specification dialog opened from lay_unit; its child views are fetched into the fields below
     * once, in initDialog.
     */
    private BaseDialog Shopping;
    private BaseDialog mParamDialog;
    /**
     * Views inside the specification dialog; they stay null until initDialog runs from initView,
     * so nothing may write to them earlier.
     */
    ImageView mDialogIcon;
    TextView mDialogPrice;
    TextView mDialogNum;
    TextView mUnitOne;
    TextView mUnitTwo;
    TagFlowLayout mShopingOne;
    TagFlowLayout mShopingTwo;
    /**
     * Tag adapters for the first and second specification groups, rebuilt from scratch on every
     * detail response.
     */
    TagAdapter mOneAdapter;
    TagAdapter mTwoAdapter;

    /**
     * Starts this screen for one goods id; initView reads the id back and requestData sends it.
     */
    public static void show(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra(ID, goodsId);
        context.startActivity(intent);
    }

    @Override
    public HomePageGoodsDetailsConTract.Presenter initPresenter() {
        return new HomePageGoodsDetailsPresenter(this);
    }

    @Override
    public void initView() {
        setStatusBarDarkFont(false);
        // Null if the screen was started without the extra; the value is passed to the presenter
        // unchanged.
        good_id = getIntent().getStringExtra(ID);
        ceList = new ArrayList<>();
        // Makes the banner square: both width and height equal the screen width.
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(BaseApp.screenWidth, BaseApp.screenWidth);
        mBanner.setLayoutParams(linearParams);
        //规格Dialog
        initDialog();
        // The parameter dialog must be built here so mAdapter exists before the response arrives;
        // otherwise the null check in the success callback skips filling the list.
        initParamDialog();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Copies ceList into a new ArrayList because putStringArrayList needs an ArrayList
                // and ceList is only typed as List; the viewer gets every path plus the tapped
                // index.
                Bundle bundle = new Bundle();
                ArrayList<String> demoLists = new ArrayList<>();
                demoLists.clear();
                demoLists.addAll(ceList);
                bundle.putStringArrayList("TouchImageList", demoLists);
                bundle.putInt("TouchImagePosition", position);
                Intent intent = new Intent(mContext, ShowLargerActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //规格
        findViewById(R.id.lay_unit).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Shopping.show();
            }
        });
        //参数
        findViewById(R.id.lay_param).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                mParamDialog.show();
            }
        });
        // The back arrow in the layout closes the screen.
        findViewById(R.id.iv_left).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        // Asks for the details of good_id; the second argument is always "1". The result comes
        // back through getHomePageGoodsDetailsinfoSucc or showErrorMsg.
        getPresenter().getHomePageGoodsDetailsinfo(good_id, "1");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    /**
     * Builds the bottom specification dialog. Back is set not to cancel it, so the close button
     * below dismisses it.
     */
    private void initDialog() {
        Shopping = new BaseDialog(GoodsDetailsActivity.this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_goods_unit;
            }
        };
        Shopping.setCanCancelBack(false);
        Shopping.setGravity(Gravity.BOTTOM);
        Shopping.setAnimation(R.style.DialogBottomAnim);
        mDialogIcon = Shopping.getView(R.id.dialog_image);
        mDialogPrice = Shopping.getView(R.id.dialog_price);
        mDialogNum = Shopping.getView(R.id.dialog_number);
        mUnitOne = Shopping.getView(R.id.txt_unit_one);
        mUnitTwo = Shopping.getView(R.id.txt_unit_two);
        mShopingOne = Shopping.getView(R.id.dialog_car_flowlayout_one);
        mShopingTwo = Shopping.getView(R.id.dialog_car_flowlayout_two);
        // Both tag listeners return true to mark the tap as handled; this class keeps no record of
        // the chosen tags.
        mShopingOne.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        mShopingTwo.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        Shopping.getView(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Shopping != null) {
                    Shopping.dismiss();
                }
            }
        });

    }


    /**
     * Builds the bottom parameter dialog, whose list shows each goods attribute as a name and
     * value row. Its submit button only dismisses the dialog.
     */
    private void initParamDialog() {
        mParamDialog = new BaseDialog(GoodsDetailsActivity.this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_goods_param;
            }
        };
        mParamDialog.setCanCancelBack(false);
        mParamDialog.setGravity(Gravity.BOTTOM);
        mParamDialog.setAnimation(R.style.DialogBottomAnim);
        ScrollListView mParamListview = mParamDialog.getView(R.id.dialog_argument_list);
        mAdapter = new BaseCommonAdapter<HomePageGoodsDetailsBean.GoodsInfoBean.GoodsAttrBean>(GoodsDetailsActivity.this, R.layout
                .adp_dialog_list_agument) {
            @Override
            protected void convert(BaseViewHolder holder, HomePageGoodsDetailsBean.GoodsInfoBean.GoodsAttrBean item, int position) {
                holder.setText(R.id.adp_dialog_list_agument_tv_sx, item.getName());
                TextView value = (TextView) holder.getView(R.id.adp_dialog_list_agument_tv_title);
                // An empty attribute value is shown as the no_title string resource rather than as
                // a blank cell.
                if (StringUtil.isEmpty(item.getValue())) {
                    value.setText(getResources().getString(R.string.no_title));
                } else {
                    value.setText(item.getValue());
                }
            }
        };
        mParamListview.setAdapter(mAdapter);
        mParamDialog.getView(R.id.btn_submit).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (mParamDialog != null) {
                    mParamDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void getHomePageGoodsDetailsAddCarSucc(ResultBean bean) {

    }

    @Override
    public void showErrorMsg(String msg) {
        // A fixed message saying the account was signed in on another device starts the downline
        // flow instead of a toast. Any other message is toasted.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(GoodsDetailsActivity.this);
            return;
        }
        showToast(msg);
    }

    @Override
    public void getHomePageGoodsDetailsinfoFial() {

    }

    @Override
    public void getHomePageGoodsDetailsinfoSucc(HomePageGoodsDetailsBean bean) {
        // Header texts come straight from goods_info. Freight, listing time, inventory and sales
        // get a fixed Chinese label in front.
        mTitle.setText(bean.getGoods_info().getGoods_name());
        mUnit.setText(bean.getGoods_info().getGoods_jingle());
        mPrice.setText(bean.getGoods_info().getGoods_price());
        mKdPrice.setText("快递费 " + bean.getGoods_info().getGoods_freight());
        // The stored add time is turned into display text by DateUtil before it is shown.
        mTime.setText("上架时间 " + DateUtil.timeStampStrtimeType(bean.getGoods_info().getGoods_addtime(), false));
        mInventory.setText("库存 " + bean.getGoods_info().getGoods_inventory());
        mSale.setText("销量 " + bean.getGoods_info().getGoods_salenum());
        // The old list is cleared, then the field is pointed at the response's image list, and
        // setBanner passes that new list to the banner.
        ceList.clear();
        ceList = bean.getImg_list();
        setBanner();
        // The description page loads only when a URL is present. JavaScript is enabled, and the
        // single-column layout with overview mode fits the page to the screen width.
        if (!CheckUtil.isEmpty(bean.getGoods_info_url())) {
            mWebView.loadUrl(bean.getGoods_info_url());
            mWebView.getSettings().setJavaScriptEnabled(true);
            WebSettings webSettings = mWebView.getSettings();
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
            mWebView.loadUrl(bean.getGoods_info_url());
        }
        //规格
        if (!StringUtil.isListNotEmpty(bean.getSpec())) {
            mUnitOne.setVisibility(View.GONE);
            mUnitTwo.setVisibility(View.GONE);
        } else {
            // Each tag is a TextView inflated from liu_bu_layout that holds one value name.
            // Inflating with attachToRoot false leaves adding the view to the FlowLayout.
            mOneAdapter = new TagAdapter<HomePageGoodsDetailsBean.SpecBean.ValueBean>(bean.getSpec().get(0).getValue()) {
                @Override
                public View getView(FlowLayout parent, int position, HomePageGoodsDetailsBean.SpecBean.ValueBean item) {
                    TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.liu_bu_layout, mShopingOne, false);
                    view.setText(item.getName());
                    return view;
                }
            };
            mUnitOne.setVisibility(View.VISIBLE);
            mUnitOne.setText(bean.getSpec().get(0).getName());
            if (bean.getSpec().size() >= 2) {
                mTwoAdapter = new TagAdapter<HomePageGoodsDetailsBean.SpecBean.ValueBean>(bean.getSpec().get(1).getValue()) {
                    @Override
                    public View getView(FlowLayout parent, int position, HomePageGoodsDetailsBean.SpecBean.ValueBean item) {
                        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.liu_bu_layout, mShopingTwo, false);
                        view.setText(item.getName());
                        return view;
                    }
                };
                mUnitTwo.setText(bean.getSpec().get(1).getName());
                mUnitTwo.setVisibility(View.VISIBLE);
                mShopingTwo.setAdapter(mTwoAdapter);
            } else {
                mUnitTwo.setVisibility(View.GONE);
            }
            // The first group's adapter is attached last, after the second group's visibility has
            // been settled.
            mShopingOne.setAdapter(mOneAdapter);
        }
        // The dialog header's price and inventory are refreshed on every response.
        mDialogPrice.setText(bean.getGoods_info().getGoods_price());
        mDialogNum.setText("库存：" + bean.getGoods_info().getGoods_inventory());
        // The attribute rows are replaced rather than appended, so a repeated response does not
        // duplicate them.
        if (mAdapter != null && bean.getGoods_info() != null && bean.getGoods_info().getGoods_attr() != null) {
            mAdapter.clearData();
            mAdapter.addAllData(bean.getGoods_info().getGoods_attr());
        }
        // Loads the goods image into the specification dialog's icon.
        GlideUtil.loadImgHui(this, bean.getGoods_info().getGoods_image(), mDialogIcon, 3);
    }

    @Override
    public void getHomePageGoodsDetailsCouponSucc(ResultBean bean) {

    }

    @Override
    public void getHomePageGoodsDetailsCollectionSucc(ResultBean bean) {

    }

    /**
     * Sets up the banner with circle indicators, Glide loading and autoplay every 2000 ms, then
     * starts it. It reads ceList when called, so it must run after the list is replaced.
     */
    private void setBanner() {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(ceList);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(2000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.start();
    }

    /**
     * Loads each banner path by calling toString on it and passing it to GlideUtil;
     * createImageView supplies a plain ImageView for each page.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            GlideUtil.loadImgHui(context, path.toString(), imageView, 1);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            return imageView;
        }
    }

    @Override
    public void getHomePageGoodsDetailsGuiSucc(HomePageGoodsDetailsSukBean bean) {

    }

    @Override
    public void getMineinfoCollectSucc(MineCollectGoodsBean bean) {

    }

    @Override
    public void getMineinfoDeleteCollectSucc(ResultBean bean) {

    }

    /**
     * The null checks cover the field being cleared by the binding's unbind.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // 释放资源
            mWebView.destroy();
        }
    }
}
