/*
 * Turns touch events forwarded by an activity into an edge-swipe-to-close gesture on the window's
 * content view. handleTouchEvent keeps state across calls. DOWN records the start point and
 * whether it lies in the left edge strip. MOVE starts a drag once the finger has moved far enough
 * right. UP or CANCEL either calls onFinish or animates the page back. After removeListener clears
 * both references, every event is ignored.
 */
package com.yang.base.swipeBack;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 右滑退出
 * <p>
 * A drag that starts at the left edge moves the page with the finger; released past a third of
 * the width, the listener's onFinish is called, otherwise the page slides back.
 */
public class SwipeBackUtil {
    // 左边缘可触发的宽度（dp）
    private static final int EDGE_DP = 24;
    private Activity mActivity;
    private OnFinishListener mListener;
    private final float mEdge;
    private float mDownX;
    private float mDownY;
    private boolean mFromEdge;
    private boolean mDragging;

    /**
     * @param activity the page; it is the listener when it implements OnFinishListener
     */
    public SwipeBackUtil(Activity activity) {
        mActivity = activity;
        if (activity instanceof OnFinishListener) {
            mListener = (OnFinishListener) activity;
        }
        // EDGE_DP in pixels, e.g. 24 dp at density 3 gives 72 px; it is both the width of the edge
        // strip and the distance a drag must travel before it starts.
        mEdge = EDGE_DP * activity.getResources().getDisplayMetrics().density;
    }

    public void handleTouchEvent(MotionEvent event) {
        View content = getContent();
        if (content == null) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mFromEdge = mDownX <= mEdge;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mFromEdge) {
                    break;
                }
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // A drag starts only after moving more than the edge width to the right, and more
                // than twice as far horizontally as vertically, so vertical scrolls are left
                // alone.
                if (!mDragging && dx > mEdge && dx > Math.abs(dy) * 2) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Clamped at 0 so the page never moves left of its resting place.
                    content.setTranslationX(Math.max(0, dx));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Example: on 1080 px wide content, releasing more than 360 px right of the
                    // down point finishes; a CANCEL never finishes.
                    boolean finish = event.getActionMasked() == MotionEvent.ACTION_UP
                            && event.getRawX() - mDownX > content.getWidth() / 3f;
                    if (finish && mListener != null) {
                        mListener.onFinish();
                    } else {
                        // Also taken when there is no listener, so the page slides back even past
                        // the threshold.
                        content.animate().translationX(0).setDuration(200).start();
                    }
                }
                // Cleared so MOVE events that arrive without a new DOWN are ignored.
                mFromEdge = false;
                break;
        }
    }

    /**
     * 解除监听
     */
    public void removeListener() {
        mListener = null;
        mActivity = null;
    }

    private View getContent() {
        if (mActivity == null) {
            return null;
        }
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        // The decor view's first child is the view that moves; with no children there is nothing
        // to drag.
        return decor.getChildCount() > 0 ? decor.getChildAt(0) : null;
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
