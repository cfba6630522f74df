/*
 * Lays out a list of image strings as rows of three equal-weight square thumbnails with 4 dp gaps,
 * loaded through GlideUtil.loadImg. The view hides itself when the list is empty. setList copies
 * the list and rebuilds every row from scratch, and each thumbnail reports its index through the
 * optional click listener.
 */
package com.torvelio.yearsculture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yang.base.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片，每行 3 张正方形缩略图
 */
public class MultiImageView extends LinearLayout {
    private static final int COLUMNS = 3;
    /**
     * Own copy of the list last given to setList, where null is treated as empty.
     */
    private final List<String> imagesList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<String> lists) {
        imagesList.clear();
        if (lists != null) {
            imagesList.addAll(lists);
        }
        initView();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private void initView() {
        // Every call discards all old rows, thumbnails and their click listeners before building
        // again.
        removeAllViews();
        if (imagesList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < imagesList.size(); i++) {
            // A new row starts at indices 0, 3, 6 and so on, and every row after the first gets a
            // gap above it.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                LayoutParams rowLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowLp.topMargin = i == 0 ? 0 : gap;
                addView(row, rowLp);
            }
            final int position = i;
            ImageView imageView = new ImageView(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Passes the width spec for both dimensions, so each thumbnail is as tall as
                    // it is wide.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            // Zero width with weight 1 shares the row width among the cells, and only the third
            // column has no right gap.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.rightMargin = i % COLUMNS == COLUMNS - 1 ? 0 : gap;
            row.addView(imageView, lp);
            GlideUtil.loadImg(getContext(), imagesList.get(i), imageView);
        }
        // 最后一行补空位，保持每格宽度一致
        int rest = (COLUMNS - imagesList.size() % COLUMNS) % COLUMNS;
        // rest is (3 - size % 3) % 3, so 5 images give 1 filler and 6 give 0. Each filler takes
        // weight 1 so the last row's cells keep the same share.
        for (int i = 0; i < rest; i++) {
            row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
