/*
 * Draws a row of five-pointed stars, each with a grey star behind and a gold fill from the left in
 * proportion to the current mark. The mark is set from code or by touch, kept between 0 and
 * starCount, optionally rounded up to whole stars, and reported to the change listener on each
 * set. An exact height given at measure time sets the star size, which drives both drawing and the
 * touch-to-mark mapping.
 */
package com.torvelio.yearsculture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分条：画 starCount 颗星，点击/滑动改分
 */
public class StarBar extends View {
    private int starCount = 5;
    /**
     * A fractional mark from 0 to starCount, where 2.5 fills two stars fully and half of the
     * third.
     */
    private float starMark = 0f;
    private boolean integerMark = false;
    private boolean click = true;
    private int starSize;
    private int starSpace;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = (int) (18 * density);
        starSpace = (int) (4 * density);
        fillPaint.setColor(0xFFFFB400);
        emptyPaint.setColor(0xFFDDDDDD);
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        requestLayout();
        invalidate();
    }

    public void setStarMark(float mark) {
        if (integerMark) {
            mark = (float) Math.ceil(mark);
        }
        // Clamped after rounding, so with 5 stars a mark of 7 becomes 5 and -1 becomes 0. The
        // listener is called on every set, even when the value is unchanged.
        starMark = Math.max(0, Math.min(mark, starCount));
        invalidate();
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
    }

    public float getStarMark() {
        return starMark;
    }

    /**
     * true 时只取整星
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /**
     * false 时只展示，不响应触摸
     */
    public void setClick(boolean click) {
        this.click = click;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height replaces the default 18 dp star size with the height left inside the
        // padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int h = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
            if (h > 0) {
                starSize = h;
            }
        }
        // Width example: 5 stars of 36 px with 8 px spaces and no padding need 5 * 36 + 4 * 8 =
        // 212 px.
        int w = getPaddingLeft() + getPaddingRight() + starCount * starSize + Math.max(0, starCount - 1) * starSpace;
        int h = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpace);
            buildStar(left, getPaddingTop());
            canvas.drawPath(starPath, emptyPaint);
            // Fraction of star i to fill. With mark 2.5, stars 0 and 1 get 1, star 2 gets 0.5, and
            // later stars get a negative value and no fill.
            float fill = Math.min(1f, starMark - i);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + starSize * fill, getPaddingTop() + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        starPath.reset();
        float r = starSize / 2f;
        float cx = left + r;
        float cy = top + r;
        // Ten points 36 degrees apart, starting straight up and alternating between the outer
        // radius and 0.4 of it for the inner corners.
        for (int k = 0; k < 10; k++) {
            float radius = k % 2 == 0 ? r : r * 0.4f;
            double angle = Math.toRadians(-90 + k * 36);
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!click) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Touch x divided by one star plus its space. At x = 100 px with 36 px stars and 8
                // px spaces, the mark is about 2.27, or 3 when whole stars are required;
                // whole-star mode never gives less than 1 here.
                float mark = x / (starSize + starSpace);
                if (integerMark) {
                    mark = Math.max(1, (float) Math.ceil(mark));
                }
                // Skips the set when the value matches, and setStarMark still clamps anything
                // outside 0 to starCount.
                if (mark != starMark) {
                    setStarMark(mark);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Lifting the finger counts as a click, so accessibility and any click
                    // listener see it.
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
