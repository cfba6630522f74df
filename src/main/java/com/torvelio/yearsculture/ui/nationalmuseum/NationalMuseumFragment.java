/*
 * Shows the national museum list as a grid of square images with a title and an alias, and opens
 * NationalMuseumDetailsActivity with the tapped item's article id. requestData and the retry
 * button both ask the presenter to load, and the outcome comes back through
 * getNationalMuseuminfoSucc or showErrorMsg. Those two callbacks show or hide the error layout,
 * refill the adapter and report to the refresh base class through successAfter or failureAfter.
 * Load-more is turned off, so a refresh or a retry is the only way to reload.
 */
package com.torvelio.yearsculture.ui.nationalmuseum;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.nationalmuseum.Contract.NationalMuseumConTract;
import com.torvelio.yearsculture.ui.nationalmuseum.activity.NationalMuseumDetailsActivity;
import com.torvelio.yearsculture.ui.nationalmuseum.bean.NationalMuseumBean;
import com.torvelio.yearsculture.ui.nationalmuseum.presenter.NationalMuseumPresenter;
import com.torvelio.yearsculture.widget.ShapeImageView;
import com.torvelio.yearsculture.widget.TUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.DisplayUtil;

/**
 * 全国馆
 */

public class NationalMuseumFragment extends BaseFragmentRefresh<NationalMuseumConTract.Presenter, GridView> implements NationalMuseumConTract.View {

    /**
     * NationalMuseumFragment_ViewBinding fills these fields from the layout ids, so they are null
     * before binding and again after unbind.
     */
    @BindView(R.id.national_museum_tv_title)
    TextView national_museum_tv_title;
    @BindView(R.id.frg_national_museum_grid)
    GridView frg_national_museum_grid;
    @BindView(R.id.empty_error_btn_layout)
    LinearLayout ll_error_layout;
    @BindView(R.id.empty_error_btn)
    TextView tv_error;


    /**
     * Holds the grid's CountryBean items, and both click paths read the article id from it by
     * position.
     */
    private BaseCommonAdapter<NationalMuseumBean.CountryBean> mCommonAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.frg_national_museum;
    }

    @Override
    public NationalMuseumPresenter initPresenter() {
        return new NationalMuseumPresenter(this);
    }

    @Override
    public void initView() {

        national_museum_tv_title.setText("全国馆");

        // The request takes no page argument, so only pull-to-refresh is kept.
        mRefreshLayout.setEnableLoadmore(false);

        // Retries the same load from the error layout, which getNationalMuseuminfoSucc hides again
        // on success.
        tv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().getNationalMuseuminfo();
            }
        });

        initGrid();
    }

    private void initGrid() {

        mCommonAdapter = new BaseCommonAdapter<NationalMuseumBean.CountryBean>(mContext, R.layout.item_frag_national_museum) {
            @Override
            protected void convert(BaseViewHolder holder, final NationalMuseumBean.CountryBean info, final int position) {

                ShapeImageView imageView = holder.getView(R.id.item_frag_national_museum_grid_img);
                int tvLeftWigth = imageView.getWidth();
                // Each image is square, a third of the screen width less 10dp in pixels; a
                // 1080px-wide screen gives 360px minus that margin per side.
                LinearLayout.LayoutParams imageviewParams = new LinearLayout.LayoutParams(
                        TUtil.getScreenWidth(getActivity()) / 3 - DisplayUtil.dip2px(getActivity(), 10f), TUtil.getScreenWidth(getActivity()) / 3 - DisplayUtil.dip2px(getActivity(), 10f));
                imageView.setLayoutParams(imageviewParams);
                imageView.setRadius(5);
                imageView.setShapeType(1);
                TextView tvTitle = holder.getView(R.id.item_frag_national_museum_tv_title);
                TextView tv_pinyin = holder.getView(R.id.item_mine_topicconcern_grid_tv_pinyin);
                tvTitle.setText(info.getArticle_title());
                tv_pinyin.setText(info.getAlias());


                GlideUtil.loadImgHui(mContext, info.getArticle_img(), imageView,2);
                // A tap on the image and a tap on the grid cell both send the same article id
                // under "id", the key the detail activity reads.
                imageView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundl = new Bundle();
                        bundl.putString("id", mCommonAdapter.getItem(position).getArticle_id());
                        gotoActivity(NationalMuseumDetailsActivity.class, bundl);

                    }
                });

            }
        };

        frg_national_museum_grid.setAdapter(mCommonAdapter);


        frg_national_museum_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int ip, long further) {
                Bundle bundl = new Bundle();
                bundl.putString("id", mCommonAdapter.getItem(ip).getArticle_id());
                gotoActivity(NationalMuseumDetailsActivity.class, bundl);
            }
        });

    }


    @Override
    public void requestData() {
        getPresenter().getNationalMuseuminfo();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Shows the retry layout and the message, then ends the refresh through failureAfter.
        ll_error_layout.setVisibility(View.VISIBLE);
        showToast(msg);
        failureAfter(0);
    }

    @Override
    public void getNationalMuseuminfoSucc(NationalMuseumBean mNationalMuseumBean) {
        ll_error_layout.setVisibility(View.GONE);
        // The list is not paged, so each answer replaces the items the adapter holds.
        if (isRefresh()) {
            mCommonAdapter.clearData();
        }
        // A null country list leaves the adapter as it was, or empty after a refresh clear, and
        // successAfter then gets the count as it stands.
        if (mNationalMuseumBean.getCountry() != null) {
            mCommonAdapter.addAllData(mNationalMuseumBean.getCountry());
        }
        // Reports the total item count to the base class; twelve museums give successAfter(12).
        successAfter(mCommonAdapter.getCount());
    }
}
