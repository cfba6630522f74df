package com.yang.base.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yang.base.R;
import com.yang.base.mvp.BasePresenter;

/**
 * BaseFragmentRefresh
 * <p>
 * 下拉刷新、上拉加载的列表Fragment基类。布局里需要 R.id.mSmartRefreshLayout（SmartRefreshLayout）和
 * R.id.mRefreshView（列表）；空数据布局是布局里的 base_core_empty，没有的话setEmptyLayoutImgText把它盖在列表上面。
 * <p>
 * Paging: getPage() is the page being requested, from "1"; pull-to-refresh and startRefresh() go
 * back to page 1, load-more asks for the next one. The screen reports the total row count it now
 * shows through successAfter/failureAfter: fewer rows than page × page size means the last page was
 * reached, and 0 rows shows the empty layout.
 *
 * @param <P> the contract's Presenter
 * @param <V> the list view
 */
public abstract class BaseFragmentRefresh<P extends BasePresenter, V extends View> extends BaseFragment<P> {
    // 每页条数
    private static final int PAGE_SIZE = 10;
    protected SmartRefreshLayout mRefreshLayout;
    protected V mRefreshView;
    // 当前请求的页码
    private int mPage = 1;
    // 是否还有下一页
    private boolean mHasMore = true;
    // 是否正在加载更多
    private boolean mLoadingMore;
    private View mEmptyLayout;
    private ImageView mEmptyImg;
    private TextView mEmptyText;
    /**
     * Free for the subclass: several set it in requestData to tell their first load from the
     * later ones.
     */
    protected boolean isFirst;

    @Override
    protected void bindRootView(View view) {
        super.bindRootView(view);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        mRefreshView = (V) findViewById(R.id.mRefreshView);
        mEmptyLayout = findViewById(R.id.base_core_empty_layout);
        if (mEmptyLayout != null) {
            mEmptyImg = (ImageView) mEmptyLayout.findViewById(R.id.base_core_empty_img);
            mEmptyText = (TextView) mEmptyLayout.findViewById(R.id.base_core_empty_text);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(refreshLayout -> startRefresh());
            mRefreshLayout.setOnLoadmoreListener(refreshLayout -> loadMore());
        }
    }

    /**
     * Presenter是否已创建（initPresenter在第一次创建View时才调用）
     */
    public boolean isPresenterNotNull() {
        return getPresenter() != null;
    }

    /**
     * 当前页码
     */
    public String getPage() {
        return String.valueOf(mPage);
    }

    /**
     * 每页条数
     */
    public String getPageSize() {
        return String.valueOf(PAGE_SIZE);
    }

    /**
     * 当前加载的是否是第一页（刷新）；是的话页面先清空列表再添加
     */
    public boolean isRefresh() {
        return mPage == 1;
    }

    /**
     * 从第一页重新加载
     */
    public void startRefresh() {
        mPage = 1;
        mHasMore = true;
        mLoadingMore = false;
        requestData();
    }

    /**
     * 加载下一页；已经是最后一页时只结束加载
     */
    void loadMore() {
        if (!mHasMore) {
            finishLoad();
            return;
        }
        mPage++;
        mLoadingMore = true;
        requestData();
    }

    /**
     * 加载成功后调用
     *
     * @param totalCount 列表现在的总条数
     */
    public void successAfter(int totalCount) {
        finishLoad();
        mLoadingMore = false;
        mHasMore = totalCount >= mPage * PAGE_SIZE;
        showEmptyLayout(totalCount == 0);
    }

    /**
     * 加载失败后调用；加载更多失败时页码退回
     *
     * @param totalCount 列表现在的总条数
     */
    public void failureAfter(int totalCount) {
        finishLoad();
        if (mLoadingMore) {
            mPage--;
            mLoadingMore = false;
        }
        showEmptyLayout(totalCount == 0);
    }

    /**
     * 设置空数据布局的图片和文字
     */
    public void setEmptyLayoutImgText(int imgRes, String text) {
        if (mEmptyLayout == null && mRefreshLayout != null) {
            // A page without its own empty layout gets one laid over the list.
            mEmptyLayout = LayoutInflater.from(mRefreshLayout.getContext()).inflate(R.layout.base_core_empty, mRefreshLayout, false);
            mRefreshLayout.addView(mEmptyLayout);
            mEmptyImg = (ImageView) mEmptyLayout.findViewById(R.id.base_core_empty_img);
            mEmptyText = (TextView) mEmptyLayout.findViewById(R.id.base_core_empty_text);
        }
        if (mEmptyImg != null) {
            mEmptyImg.setImageResource(imgRes);
        }
        if (mEmptyText != null) {
            mEmptyText.setText(text);
        }
    }

    private void finishLoad() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
    }

    private void showEmptyLayout(boolean empty) {
        if (mEmptyLayout != null) {
            mEmptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
