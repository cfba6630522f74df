/*
 * Shows a paged, pull-to-refresh list of the user's product reviews, each with the reviewer, date,
 * text, star score, product and a grid of review photos. Each requestData call asks the presenter
 * for one page, using the base class's page number and page size. The success callback clears the
 * adapter only on a refresh, appends the new rows and reports the row count back, so the base
 * class can choose between the list and the empty layout. A tap on any review photo opens a
 * full-screen viewer over all of that review's photos.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.bean.MineEvaluationBean;
import com.torvelio.yearsculture.ui.mine.contract.MineEvaluationConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineEvaluationPresenter;
import com.torvelio.yearsculture.widget.ScrollGridView;
import com.torvelio.yearsculture.widget.StarBarLayout;
import com.torvelio.yearsculture.widget.utis.RvUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.squareup.picasso.Picasso;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.base.BaseApp;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import java.util.ArrayList;

/**
 * 我的评价
 */

public class MineEvaluationActivity extends BaseActivityRefresh<MineEvaluationConTract.Presenter, RecyclerView> implements MineEvaluationConTract.View {
    /**
     * Row adapter used by the row binding, the photo click handler and both presenter callbacks;
     * it holds every loaded page in order.
     */
    private CommonAdapter<MineEvaluationBean.GoodsEvalListBean> list_adapter = null;
    private BaseCommonAdapter<String> commonAdapter;
    private boolean first = false;
    LinearLayout.LayoutParams layoutParams;

    @Override
    public MineEvaluationPresenter initPresenter() {
        return new MineEvaluationPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("我的评价");
        super.setEmptyLayoutImgText(R.mipmap.evaluation_empty, "你还没有评价过哦~");
        initList();
    }

    private void initList() {
        // Four photo cells fit into the screen width less 50dp. For example, on a 1080px screen
        // where 50dp is 150px, this gives (1080 - 150) / 4 = 232px, and integer division drops any
        // remainder.
        int itemWidth = (BaseApp.screenWidth - DensityUtil.dp2px(50)) / 4;
        // One square params object is reused for every photo cell in every row.
        layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 0, R.color.layout_gray_bj));
        list_adapter = new CommonAdapter<MineEvaluationBean.GoodsEvalListBean>(mContext, R.layout.item_list_mineecation) {
            @Override
            protected void convert(ViewHolder holder, MineEvaluationBean.GoodsEvalListBean bean, int position) {
                holder.setText(R.id.item_list_minecation_name, bean.getGeval_frommembername());
                holder.setText(R.id.item_list_minecation_time, DateUtil.timeStampStrtimeType(bean.getGeval_addtime(), true));//2016-06-01
                ScrollGridView gridView = (ScrollGridView) holder.getView(R.id.item_list_minecation_grid);//图片
                // An empty review text is shown as a fixed placeholder message instead of a blank
                // line.
                if (StringUtil.isEmpty(bean.getGeval_content())) {
                    holder.setText(R.id.item_list_minecation_content, "没有评论内容");
                } else {
                    holder.setText(R.id.item_list_minecation_content, bean.getGeval_content());
                }
                holder.setText(R.id.item_list_minecation_name_two, bean.getGeval_goodsname());
                StarBarLayout hotel_room_details_starbar = (StarBarLayout) holder.getView(R.id.hotel_room_details_starbar);//评多少分
                // Integer.parseInt throws if the score is null or not a plain integer, so the
                // server must send a whole-number string here.
                hotel_room_details_starbar.setStarCount(Integer.parseInt(bean.getGeval_scores()));//评多少分
                //第一个头像
                ImageView item_list_minecation_head = (ImageView) holder.getView(R.id.item_list_minecation_head);
                Picasso.with(MineEvaluationActivity.this).load(bean.getGeval_frommemberimg())
                        .placeholder(R.mipmap.moren_yuan).error(R.mipmap.moren_yuan)
                        .into(item_list_minecation_head);
                //商品图片
                ImageView item_list_minecation_head_two = (ImageView) holder.getView(R.id.item_list_minecation_head_two);
                GlideUtil.loadImgHui(mContext, bean.getGeval_frommemberimg(), item_list_minecation_head, 3);//头像
                GlideUtil.loadImgHui(mContext, bean.getGeval_goodsimage(), item_list_minecation_head_two, 2);
                //大图
                commonAdapter = new BaseCommonAdapter<String>(mContext, R.layout.item_list_mineecation_two) {

                    @Override
                    protected void convert(BaseViewHolder holder, String s, int i) {
                        //图片
                        ImageView item_grid_ecation_image = (ImageView) holder.getView(R.id.item_grid_ecation_image);
                        //加载图片
                        GlideUtil.loadImgHui(mContext, s, item_grid_ecation_image, 2);
                        item_grid_ecation_image.setLayoutParams(layoutParams);
                    }
                };
                commonAdapter.addAllData(bean.getGeval_image());
                gridView.setAdapter(commonAdapter);
                //设置点击图片放大
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int imagePosition, long id) {
                        Bundle bundle = new Bundle();
                        ArrayList<String> strlist = new ArrayList<>();
                        strlist.clear();
                        strlist.addAll(list_adapter.getDataByPosition(position).getGeval_image());
                        bundle.putStringArrayList("TouchImageList", strlist);//集合
                        bundle.putInt("TouchImagePosition", imagePosition);//位置
                        Intent intent = new Intent(mContext, ShowLargerActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                });
            }
        };
        mRefreshView.setAdapter(list_adapter);
        RvUtil.solveNestQuestion(mRefreshView);
        RvUtil.getLayoutManager(mContext);
    }

    @Override
    public void requestData() {
        getPresenter().getMineEvaluationinfo(getPage(), getPageSize());
    }

    @Override
    public void showErrorMsg(String msg) {
        this.showToast(msg);
        // Passing the current row count means a failed load keeps the rows that are already shown.
        failureAfter(list_adapter.getItemCount());
    }

    @Override
    public void getMineEvaluationinfoSucc(MineEvaluationBean bean) {
        // A refresh replaces the list; a load-more page is appended after the rows already
        // present.
        if (isRefresh()) {
            list_adapter.clearData();
        }
        // A response without a review list adds nothing, but it still reports success with the
        // existing count.
        if (bean.getGoods_eval_list() != null) {
            list_adapter.addAllData(bean.getGoods_eval_list());
        }
        successAfter(list_adapter.getItemCount());
    }

    @Override
    public int getLayoutId() {
        // The shared refresh layout supplies the RecyclerView that the base class exposes as
        // mRefreshView.
        return R.layout.act_refresh_pubilc;
    }
}
