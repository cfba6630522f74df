/*
 * Shows a paged, refreshable two-column staggered list of image items fetched through
 * TestPresenter. requestData asks the presenter for the current page, and the presenter answers
 * through getWelfareSucc or showErrorMsg. Both update the adapter and report its item count to the
 * base class through successAfter or failureAfter. Each item gets a random display height when it
 * arrives, and image loading pauses while the list is dragged or flung and resumes when it stops.
 */
package com.torvelio.yearsculture.ui.templateUse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.TestContract;
import com.torvelio.yearsculture.TestPresenter;
import com.torvelio.yearsculture.ui.templateUse.bean.WelfareBean;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.system.ScreenUtil;

import java.util.List;
import java.util.Random;

public class ViewPagerFragment extends BaseFragmentRefresh<TestContract.Presenter, RecyclerView> implements TestContract.View {
    /**
     * Holds every loaded item across pages, and its size is what the base class is told after each
     * load.
     */
    private CommonAdapter<WelfareBean.ResultsBean> mRvAdapter;

    @Override
    public TestContract.Presenter initPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public void initView() {
        // Two vertical columns whose cells keep their own heights, which lets the random heights
        // set in getWelfareSucc produce the staggered look.
        mRefreshView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRvAdapter = new CommonAdapter<WelfareBean.ResultsBean>(mContext, R.layout.frg_viewpager_item) {
            @Override
            protected void convert(ViewHolder holder, WelfareBean.ResultsBean item, int position) {
                ImageView imageView = ((ImageView) holder.getView(R.id.frg_viewpager_item_image));
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // The height was fixed on the item when it arrived, so a recycled holder shows the
                // same height for the same item rather than a new random one.
                layoutParams.height = item.getHeight();
                imageView.setLayoutParams(layoutParams);
                holder.loadImage(mContext, item.getUrl(), R.id.frg_viewpager_item_image);
                holder.setText(R.id.frg_viewpager_item_title, "• 作者：" + item.getWho());
            }
        };
        mRefreshView.setAdapter(mRvAdapter);
        mRefreshView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Settling and dragging both pause Glide requests for this context and idle
                // resumes them, so images bound during a scroll start loading only once it stops.
                switch (newState) {
                    //滑动时,禁止加载图片
                    case RecyclerView.SCROLL_STATE_SETTLING://表示RecyclerView处于非idle状态且产生了fling动作，正在等待动画执行完毕
                        try {
                            if (mContext != null) {
                                Glide.with((Context) mContext).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://手指触屏且滚动,禁止加载图片
                        try {
                            if (mContext != null) {
                                Glide.with((Context) mContext).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE://手指离开后,恢复图片加载
                        try {
                            if (mContext != null) {
                                Glide.with((Context) mContext).resumeRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        mRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Logs the URL of the tapped item, looked up in the adapter's data by position.
                LogUtil.e(mRvAdapter.getAllData().get(position).getUrl());
            }
        });
    }

    @Override
    public void requestData() {
        isFirst = true;
        // Page number and page size both come from the base class, and the answer arrives later in
        // getWelfareSucc or showErrorMsg.
        getPresenter().getWelfare(getPage(), getPageSize());
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_viewpager;
    }

    @Override
    public void getWelfareSucc(List<WelfareBean.ResultsBean> result) {
        // A refresh drops the old items first, while a load-more appends to what is already there.
        if (isRefresh()) {
            mRvAdapter.clearData();
        }
        if (CheckUtil.isListNotEmpty(result)) {
            Random random = new Random();
            for (int i = 0; i < result.size(); i++) {
                // Integer math: one third of the screen width plus 0 to 399 px, so a 1080 px wide
                // screen gives heights from 360 to 759.
                int height = ScreenUtil.getScreenWidth() / 3 + random.nextInt(400);
                result.get(i).setHeight(height);
            }
        }
        mRvAdapter.addAllData(result);
        // The count passed on is the adapter's total after appending, not the size of this page.
        successAfter(mRvAdapter.getAllData().size());
    }

    @Override
    public void showErrorMsg(String error) {
        showToast(error);
        // On failure the items already loaded are kept, and their count is still reported.
        failureAfter(mRvAdapter.getAllData().size());
    }

}
