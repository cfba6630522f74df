// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh, 1.0.x API): pull-down refresh and pull-up load-more around one content view.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    /** Pull distance (px) that starts a refresh or load-more when released. */
    private final int mTrigger;
    private View mContent;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragDirection;
    private float mOffset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = createIndicator(context);
        mFooter = createIndicator(context);
    }

    private TextView createIndicator(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setVisibility(INVISIBLE);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child becomes the content, and the header and footer are always plain
        // text indicators made here; the library also accepts a header and a footer declared as
        // child views, which this stub would leave in place as ordinary children.
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mTrigger, Gravity.TOP));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mTrigger, Gravity.BOTTOM));
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            moveTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (mLoading) {
            mLoading = false;
            moveTo(0);
        }
        return this;
    }

    /** Starts a refresh as if the user had pulled down; false if refresh is off or one is running. */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading || mRefreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0 && !startDrag(dy)) {
                    return true;
                }
                float offset = dy / 2;
                moveTo(mDragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                showPullText();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection > 0 && mOffset >= mTrigger) {
                    startRefresh();
                } else if (mDragDirection < 0 && -mOffset >= mTrigger) {
                    startLoadmore();
                } else if (mDragDirection != 0) {
                    moveTo(0);
                }
                mDragDirection = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Decides whether a vertical move of dy starts a pull at an end of the content. */
    private boolean startDrag(float dy) {
        if (mRefreshing || mLoading || mContent == null) {
            return false;
        }
        if (dy > mTouchSlop && mEnableRefresh && mRefreshListener != null && !mContent.canScrollVertically(-1)) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && mEnableLoadmore && mLoadmoreListener != null && !mContent.canScrollVertically(1)) {
            mDragDirection = -1;
        }
        return mDragDirection != 0;
    }

    private void showPullText() {
        if (mDragDirection > 0) {
            mHeader.setText(mOffset >= mTrigger ? "释放立即刷新" : "下拉可以刷新");
        } else {
            mFooter.setText(-mOffset >= mTrigger ? "释放立即加载" : "上拉加载更多");
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        moveTo(mTrigger);
        mHeader.setText("正在刷新...");
        mRefreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        mLoading = true;
        moveTo(-mTrigger);
        mFooter.setText("正在加载...");
        mLoadmoreListener.onLoadmore(this);
    }

    /** Shifts the content by offset px and shows the header (offset > 0) or footer (offset < 0) in the gap. */
    private void moveTo(float offset) {
        // Offsets are set directly with no animation, so on release, autoRefresh and finish the
        // content and indicators jump to place, whereas the library animates them.
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mHeader.setTranslationY(offset - mTrigger);
        mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        mFooter.setTranslationY(offset + mTrigger);
    }
}
