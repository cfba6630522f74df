// Stand-in for the ZWCalendar library (com.hzw.zwcalendar): a month grid with the signed-in days marked; a sideways swipe changes the month.
package com.hzw.zwcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class ZWSignCalendarView extends View {

    public interface DateListener {
        /** month is 1 to 12. */
        void change(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 7;

    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final Set<String> mSigned = new HashSet<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar mMonth = Calendar.getInstance();
    private DateListener mDateListener;
    private float mDownX;

    public ZWSignCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mMarkPaint.setColor(0xFFFF6A4D);
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
    }

    /** Also tells the listener the month shown now. */
    public void setDateListener(DateListener dateListener) {
        mDateListener = dateListener;
        notifyMonth();
    }

    /** Dates as yyyy-MM-dd. */
    public void setSignRecords(HashSet<String> signRecords) {
        mSigned.clear();
        for (String record : signRecords) {
            try {
                mSigned.add(mFormat.format(mFormat.parse(record)));
            } catch (ParseException e) {
                // not a date: nothing to mark
            }
        }
        invalidate();
    }

    private void notifyMonth() {
        if (mDateListener != null) {
            mDateListener.change(mMonth.get(Calendar.YEAR), mMonth.get(Calendar.MONTH) + 1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = width / 7 * 4 / 5;
        setMeasuredDimension(width, resolveSize(cell * ROWS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float cellH = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) ROWS;
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        mTextPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], getPaddingLeft() + cellW * (i + 0.5f), getPaddingTop() + cellH / 2 - textOffset, mTextPaint);
        }
        Calendar day = (Calendar) mMonth.clone();
        int firstColumn = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            int index = firstColumn + d - 1;
            float cx = getPaddingLeft() + cellW * (index % 7 + 0.5f);
            float cy = getPaddingTop() + cellH * (index / 7 + 1.5f);
            boolean signed = mSigned.contains(mFormat.format(day.getTime()));
            if (signed) {
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, mMarkPaint);
            }
            mTextPaint.setColor(signed ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(d), cx, cy - textOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                if (Math.abs(dx) > getWidth() / 5f) {
                    mMonth.add(Calendar.MONTH, dx < 0 ? 1 : -1);
                    notifyMonth();
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
