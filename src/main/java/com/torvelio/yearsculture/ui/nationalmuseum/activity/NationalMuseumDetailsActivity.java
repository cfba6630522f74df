/*
 * Shows one national museum entry: a title, a header image, a body text that folds to four lines
 * with an animated show-all and collapse toggle, and a list of related goods that open a goods
 * detail screen. initView reads the "id" extra and sets up the view sizes and the adapter.
 * requestData asks the presenter for that id, and the answer arrives in
 * getNationalMuseumDetailsinfoSucc, which fills the views and calls initData to measure the body.
 * Folding and unfolding share expandHeight, contentFoldHeight and mExpanded, so the measurement in
 * initData has to run before the first toggle.
 */
package com.torvelio.yearsculture.ui.nationalmuseum.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.nationalmuseum.Contract.NationalMuseumDetailsConTract;
import com.torvelio.yearsculture.ui.nationalmuseum.bean.NationalMuseumDetailsBean;
import com.torvelio.yearsculture.ui.nationalmuseum.presenter.NationalMuseumDetailsPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.ScrollListView;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.BaseApp;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全国馆 详情
 */

public class NationalMuseumDetailsActivity extends BaseActivity<NationalMuseumDetailsConTract.Presenter> implements NationalMuseumDetailsConTract.View {

    @BindView(R.id.national_museum_details_list)
    ScrollListView mListview;
    private List<NationalMuseumDetailsBean> mList;
    private String id;
    /**
     * The initial fold in initData and the end of the collapse animation both apply this limit.
     */
    private int mFoldLines = 4;// 默认行数
    @BindView(R.id.tv_shortdetail)
    TextView contentTv;

    @BindView(R.id.withdrawal_text)
    TextView tv_text;

    @BindView(R.id.national_museum_details_image)
    ImageView iv_image;

    @BindView(R.id.national_museum_details_title)
    TextView tv_title;
    /**
     * Full height of the body, read in initData before any line limit is set, and the end point of
     * the expand animation.
     */
    int expandHeight;
    /**
     * Folded height of the body, read when expanding starts and used as the end point of the
     * collapse animation.
     */
    int contentFoldHeight;
    private boolean mExpanded = false;//记录内容是折叠还是展开，默认为折叠
    @BindView(R.id.national_museum_details_tese)
    LinearLayout ll_tese_kayout;
    @BindView(R.id.national_museum_details_image_ss)
    ImageView iv_te_image;



    @Override
    public int getLayoutId() {
        return R.layout.act_national_museum_details;
    }

    @Override
    public NationalMuseumDetailsPresenter initPresenter() {
        return new NationalMuseumDetailsPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("详情");

        // Starting this activity without extras throws here, so callers must pass a Bundle holding
        // "id", as the list fragment does.
        id = getIntent().getExtras().getString("id");

        mList = new ArrayList<>();

        // The banner is an eighth of the screen width tall; 1080px wide gives 135px.
        LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(BaseApp.screenWidth, BaseApp.screenWidth * 1 / 8);
        iv_te_image.setLayoutParams(pm);
        setAdapterList();
        // mExpanded is flipped first, so doExpandOrFoldContent receives the new state and animates
        // toward it.
        tv_text.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                mExpanded = !mExpanded;
                doExpandOrFoldContent(mExpanded);
            }
        });

        // The header image is 70% of the screen width tall; 1080px gives 756px.
        LinearLayout.LayoutParams prams = new LinearLayout.LayoutParams(BaseApp.screenWidth, BaseApp.screenWidth * 7 / 10);
        iv_image.setLayoutParams(prams);
    }


    private BaseCommonAdapter<NationalMuseumDetailsBean.CountryGoodsBean> commonAdapter;
    private void setAdapterList() {

        // One LayoutParams object, a third of the screen width tall, is shared by every goods
        // image the adapter binds.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BaseApp.screenWidth, BaseApp.screenWidth  * 1/3);

        commonAdapter = new BaseCommonAdapter<NationalMuseumDetailsBean.CountryGoodsBean>(mContext, R.layout.act_item_list_festivals) {
            @Override
            protected void convert(final BaseViewHolder holder, final NationalMuseumDetailsBean.CountryGoodsBean entity, int position) {
                ImageView iv_one = holder.getView(R.id.item_list_fesivaone_image);

                GlideUtil.loadImgHui(mContext, entity.getGoods_poster(), iv_one, 1);
                iv_one.setLayoutParams(layoutParams);
            }
        };
        mListview.setAdapter(commonAdapter);
        // Opens the goods detail with fixed "status" and "time" values and the tapped item's goods
        // id under "good_id".
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("status", "2");
                bundle.putString("time", "1");
                bundle.putString("good_id", commonAdapter.getItem(i).getGoods_id());
                gotoActivity(HomePageGoodsDetailsActivity.class, bundle);
            }
        });
    }






    @Override
    public void requestData() {
        getPresenter().getNationalMuseumDetailsinfo(id);
    }


    private void initData() {
        // Waits for the next layout of the body so that its real line count and height are known;
        // the listener removes itself, so each call measures once.
        contentTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                contentTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int lineCount = contentTv.getLineCount();

                // The height is read before the line limit is applied, so it is the full text
                // height that expanding returns to.
                expandHeight = contentTv.getHeight();

                // Text of four lines or fewer is left whole; seven lines would be cut to four,
                // ending in an ellipsis.
                if (lineCount > mFoldLines) {
                    contentTv.setMaxLines(mFoldLines);
                    contentTv.setEllipsize(TextUtils.TruncateAt.END);
                }

            }
        });

        //初始状态为折叠状态
        tv_text.setText("[显示全文]");

    }


    /**
     * Animates the body's layout height between the folded and full heights over 500 ms, through
     * WrapperView.setHeight.
     */
    private void doExpandOrFoldContent(boolean expanded) {
        if (expanded) {
            tv_text.setText("[收起全文]");

            // The folded height has to be captured before the line limit is lifted, so that
            // collapsing can return to it.
            contentFoldHeight = contentTv.getHeight();
            // max 就是 maxLine  Integer.MAX_VALUE表示int的最大值
            contentTv.setMaxLines(Integer.MAX_VALUE);
            // ObjectAnimator finds setHeight on WrapperView from the property name "height".
            ObjectAnimator anim = ObjectAnimator.ofInt(new WrapperView(contentTv), "height", contentFoldHeight, expandHeight).setDuration(500);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    //执行动画时为了防止再此点击，设置为不可用
                    contentTv.setEnabled(false);
                    contentTv.setClickable(false);

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    //执行完成后在设置为可以使用
                    contentTv.setEnabled(true);
                    contentTv.setClickable(true);

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            anim.start();

        } else {
            tv_text.setText("[显示全文]");

            // Collapsing starts from the present height and ends at the height saved when the body
            // was expanded.
            int height = contentTv.getHeight();

            ObjectAnimator anim = ObjectAnimator.ofInt(new WrapperView(contentTv), "height", height, contentFoldHeight).setDuration(500);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    contentTv.setEnabled(false);
                    contentTv.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The line limit returns only after the animation, so the text is not cut off
                    // while the body is still shrinking.
                    contentTv.setMaxLines(mFoldLines);
                    contentTv.setEnabled(true);
                    contentTv.setClickable(true);

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            anim.start();
        }
    }

    /**
     * Gives ObjectAnimator setters that change the wrapped view's layout params and request a new
     * layout, so the animation changes the view's laid-out size.
     */
    private class WrapperView {
        private View mView;

        public WrapperView(View view) {
            mView = view;
        }

        //通过设置高度 状态展开动画
        public void setHeight(int h) {
            mView.getLayoutParams().height = h;
            mView.requestLayout();
        }

        public void setWidth(int w) {
            mView.getLayoutParams().width = w;
            mView.requestLayout();
        }
    }



    @Override
    public void showErrorMsg(String msg) {
        // A message equal to this string goes to LoginDownlineUtil.downline, and any other message
        // is shown as a toast.
        if ("账号已在其他设备登录".equals(msg)){
            LoginDownlineUtil.downline(this);
        }else {
            showToast(msg);
        }
    }


    @Override
    public void getNationalMuseumDetailsinfoSucc(NationalMuseumDetailsBean mList) {

        // getCountry() is read without a null check, so the response must include the country
        // part.
        tv_title.setText(mList.getCountry().getArticle_title());


        // An empty body hides the toggle, but the text is still set and measured below.
        if (StringUtil.isEmpty(mList.getCountry().getArticle_content())) {
            tv_text.setVisibility(View.GONE);
        }

        contentTv.setText(StringUtil.htmlEscapeCharsToString(mList.getCountry().getArticle_content()));

        // initData runs after the text is set, so its layout listener measures the new content.
        initData();
        GlideUtil.loadImgHui(mContext, mList.getCountry().getArticle_img(), iv_image, 1);
        if (mList.getCountry_goods() != null) {
            commonAdapter.addAllData(mList.getCountry_goods());
        }
        // The goods section and its list are made visible only when the adapter holds at least one
        // item.
        if (commonAdapter.getCount() != 0){
            ll_tese_kayout.setVisibility(View.VISIBLE);
            mListview.setVisibility(View.VISIBLE);
        }
    }



}
