// Stand-in for the com.bigkoo.pickerview library: year/month/day/hour/minute/second wheels kept inside a date range.
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /**
     * Each column is a platform NumberPicker in this stub, unlike the library, which uses its own
     * WheelView.
     */
    private final NumberPicker[] mColumns = new NumberPicker[6];
    /** Selected year, month (0-based), day, hour, minute, second. */
    private final int[] mValues = new int[6];
    /** Value shown at index 0 of each wheel. */
    private final int[] mLows = new int[6];
    private final int[] mStart = new int[6];
    private final int[] mEnd = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar start = options.startDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar end = options.endDate;
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            mStart[i] = start.get(FIELDS[i]);
            mEnd[i] = end.get(FIELDS[i]);
            mValues[i] = date.get(FIELDS[i]);
        }
        for (int i = 0; i < 6; i++) {
            final int column = i;
            mColumns[i] = addWheel();
            mColumns[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mValues[column] = mLows[column] + newVal;
                    refresh();
                }
            });
            String label = options.labels[i];
            if (options.isCenterLabel && label != null && !label.isEmpty()) {
                TextView labelView = new TextView(mContext);
                labelView.setText(label);
                labelView.setTextColor(options.textColorCenter);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent);
                mWheels.addView(labelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                labelView.setVisibility(options.type[i] ? TextView.VISIBLE : TextView.GONE);
            }
        }
        refresh();
    }

    /** Clamps each column into the range, from year down to second, and refills the wheels. */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int low = atStart ? mStart[i] : naturalMin(i);
            int high = atEnd ? mEnd[i] : naturalMax(i);
            mValues[i] = Math.max(low, Math.min(mValues[i], high));
            atStart &= mValues[i] == mStart[i];
            atEnd &= mValues[i] == mEnd[i];
            mLows[i] = low;
            List<String> texts = new ArrayList<>();
            String label = mPickerOptions.isCenterLabel || mPickerOptions.labels[i] == null ? "" : mPickerOptions.labels[i];
            for (int v = low; v <= high; v++) {
                int shown = i == 1 ? v + 1 : v;
                texts.add((i >= 3 ? String.format("%02d", shown) : String.valueOf(shown)) + label);
            }
            setItems(mColumns[i], mPickerOptions.type[i] ? texts : null, mValues[i] - low);
        }
    }

    private int naturalMin(int column) {
        return column == 2 ? 1 : 0;
    }

    private int naturalMax(int column) {
        switch (column) {
            case 1:
                return 11;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mValues[0], mValues[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(mValues[0], mValues[1], mValues[2], mValues[3], mValues[4], mValues[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), mRootView);
        }
    }
}
