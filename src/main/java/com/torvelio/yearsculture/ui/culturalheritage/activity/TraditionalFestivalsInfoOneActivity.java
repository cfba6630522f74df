/*
 * Shows the detail of one article. An id from the intent goes to the presenter, whose success
 * callback fills a header image, a title, HTML content in a WebView and an optional list of
 * related goods. Tapping a goods row opens the goods detail screen with that goods id. Tapping the
 * game image opens the game screen when the user is logged in, and the login screen otherwise.
 * Server errors either start the logout flow or appear as a toast.
 */
package com.torvelio.yearsculture.ui.culturalheritage.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.culturalheritage.bean.TraditionalFestivalsInfoBean;
import com.torvelio.yearsculture.ui.culturalheritage.content.TraditionalFestivalsInfoOneConTract;
import com.torvelio.yearsculture.ui.culturalheritage.presenter.TraditionalFestivalsInfoOnePresenter;
import com.torvelio.yearsculture.ui.homepage.activity.HomeGameActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.loginandregister.activity.LoginActivity;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.ScrollListView;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.BaseApp;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.system.DensityUtil;

public class TraditionalFestivalsInfoOneActivity extends BaseActivity<TraditionalFestivalsInfoOneConTract.Presenter> implements TraditionalFestivalsInfoOneConTract.View {

    @BindView(R.id.festive_one_listview)
    ScrollListView mListview;
    @BindView(R.id.festive_one_title)
    TextView tv_title;
    @BindView(R.id.festive_one_tese)
    LinearLayout ll_layout;
    @BindView(R.id.festive_one_webview)
    WebView webView;
    @BindView(R.id.festive_one_image)
    ImageView iv_image;
    @BindView(R.id.home_cuitu_info_image)
    ImageView iv_game;
    /**
     * Read from the extras in initView and sent unchanged by requestData.
     */
    private String id;
    private BaseCommonAdapter<TraditionalFestivalsInfoBean.CountryGoodsBean> commonAdapter;
    /**
     * Kept as a field, but only applied to the header image in initView.
     */
    LinearLayout.LayoutParams layoutParams;

    @Override
    public TraditionalFestivalsInfoOnePresenter initPresenter() {
        return new TraditionalFestivalsInfoOnePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("详情");
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        //设置图片的比例
        int width = BaseApp.screenWidth - DensityUtil.dp2px(20);
        int height = BaseApp.screenWidth * 2 / 3;
        layoutParams = new LinearLayout.LayoutParams(width, height);
        iv_image.setLayoutParams(layoutParams);


        setAdapterList();
        iv_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read at tap time, so logging in after the screen opened still
                // takes effect.
                if (SPConfig.isLogin()) {
                    gotoActivity(HomeGameActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }

            }
        });
    }

    @Override
    public void requestData() {
        getPresenter().getTraditionalFestivalsInfoOneinfo(id);
    }


    private void setAdapterList() {
        // Each row shows only the goods poster. The click handler below reads the goods id from
        // the adapter by position.
        commonAdapter = new BaseCommonAdapter<TraditionalFestivalsInfoBean.CountryGoodsBean>(mContext, R.layout.act_item_list_festivals) {
            @Override
            protected void convert(BaseViewHolder holder, TraditionalFestivalsInfoBean.CountryGoodsBean item, int position) {
                ImageView iv_image = (ImageView) holder.getView(R.id.item_list_fesivaone_image);
                GlideUtil.loadImgHui(mContext, item.getGoods_poster(), iv_image, 1);

            }
        };

        mListview.setAdapter(commonAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // These fixed status and time strings are passed for HomePageGoodsDetailsActivity
                // to interpret.
                bundle.putString("status", "2");
                bundle.putString("time", "1");
                // The key is good_id, not id, unlike the extra this screen itself reads.
                bundle.putString("good_id", commonAdapter.getItem(position).getGoods_id());
                gotoActivity(HomePageGoodsDetailsActivity.class, bundle);
            }
        });
    }




    @Override
    public void showErrorMsg(String msg) {
        // Only this exact server message logs the user out; any other text becomes a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }

    }

    @Override
    public void getTraditionalFestivalsInfoOneSucc(TraditionalFestivalsInfoBean data) {

        //加载头部图片
        GlideUtil.loadImgHui(mContext, data.getSmriti().getArticle_img(), iv_image, 1);
        // An empty title shows a fixed placeholder text.
        tv_title.setText(StringUtil.isEmpty(data.getSmriti().getArticle_title()) ? "暂无" : data.getSmriti().getArticle_title());
        // Rendering the article content into the WebView is left to StringUtil.getWebview.
        StringUtil.getWebview(data.getSmriti().getArticle_content(), webView);
        // A null or empty goods list hides both the list and its surrounding layout. Otherwise
        // both are shown and the rows are replaced, so a repeated response does not duplicate
        // them.
        if (data.getCountry_goods()==null||data.getCountry_goods().size()==0) {
            mListview.setVisibility(View.GONE);
            ll_layout.setVisibility(View.GONE);
        }else {
            mListview.setVisibility(View.VISIBLE);
            ll_layout.setVisibility(View.VISIBLE);
            commonAdapter.clearData();
            commonAdapter.addAllData(data.getCountry_goods());
        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.act_festivalsinfoone;
    }
}
