/*
 * Shows one culture article, fetched by the id passed in the launching Intent. initView reads that
 * id, sizes the title image and wires the other image to open HomeGameActivity when logged in or
 * LoginActivity otherwise. requestData then asks HomeCulturePresenter for the details, which
 * arrive in getHHomeNoticefoDatilsSucc. The list callback of the shared contract is left empty
 * here.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.HomeCultureBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeCultureInfoBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeCultureConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.HomeCulturePresenter;
import com.torvelio.yearsculture.ui.loginandregister.activity.LoginActivity;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.BaseApp;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.system.DensityUtil;

public class HomeCultureInfoActivity extends BaseActivity<HomeCultureConTract.Presenter> implements HomeCultureConTract.View {
    @BindView(R.id.home_cuitu_info_image)
    ImageView iv_image;
    @BindView(R.id.home_cuitu_info_iamge)
    ImageView iv_title;
    @BindView(R.id.home_cuitu_info_webview)
    WebView   webView;
    @BindView(R.id.home_cuitu_info_title)
    TextView  tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.act_homecultureinfo;
    }

    @Override
    public HomeCulturePresenter initPresenter() {
        return new HomeCulturePresenter(this);
    }

    private String id;

    @Override
    public void initView() {
        setTitle("年味文化详情");
        // The key "id" matches what HomeCultureActivity puts in the Bundle. requestData uses this
        // value, so it needs initView to have run first.
        id = getIntent().getExtras().getString("id");

        // Same sizing as the list rows: the screen width minus dp2px(20) wide, and two thirds of
        // the screen width high.
        int deviceWidth = BaseApp.screenWidth - DensityUtil.dp2px(20);
        int wivth = BaseApp.screenWidth * 2 / 3;
        layoutParams = new LinearLayout.LayoutParams(deviceWidth, wivth);

        iv_title.setLayoutParams(layoutParams);

        iv_image.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                // Login state is checked on each tap, so logging in later changes where the next
                // tap goes.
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
        getPresenter().getHomeNoticeinfoDatils(id);
    }


    @Override
    public void showErrorMsg(String msg) {
        // The same message text as in the list screen triggers LoginDownlineUtil.downline; any
        // other error only shows a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    LinearLayout.LayoutParams layoutParams;

    @Override
    public void getHHomeNoticefoDatilsSucc(HomeCultureInfoBean homeCultureInfoBean) {
        // The article body goes into the WebView through StringUtil.getWebview, while the title
        // image and title text are set from the same culture object.
        StringUtil.getWebview(homeCultureInfoBean.getCulture().getArticle_content(), webView);

        GlideUtil.loadImgHui(mContext, homeCultureInfoBean.getCulture().getArticle_img(), iv_title, 1);


        // Falls back to a placeholder string when the title is empty.
        tv_title.setText(StringUtil.isEmpty(homeCultureInfoBean.getCulture().getArticle_title()) ? "暂无" : homeCultureInfoBean.getCulture().getArticle_title());
    }

    @Override
    public void getHHomeNoticefoSucc(HomeCultureBean homeCultureBean) {

    }
}
