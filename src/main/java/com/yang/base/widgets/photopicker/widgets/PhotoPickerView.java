/*
 * Shows the chosen pictures in a grid, with an extra "+" cell at the end until the maximum is
 * reached. The anonymous adapter has no list of its own for counting: getCount and getItem read
 * mGirdLists directly, so the grid follows that list once notifyDataSetChanged runs. Tapping "+"
 * opens the PictureSelector gallery through the hosting Activity, which asks only for the slots
 * still free. The picked paths come back through onActivityResult and are appended up to mMaxNum.
 * Tapping a picture opens ShowLargerActivity at that position, and tapping its "×" calls the
 * adapter's removeData.
 */
package com.yang.base.widgets.photopicker.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yang.base.R;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图九宫格：已选图片加末尾的“+”格，点“+”打开相册，点图片看大图，点“×”删除。
 * 相册结果回到Activity，需由其onActivityResult转给本View
 */
public class PhotoPickerView extends GridView {

    // 打开相册的请求码
    public static final int REQUEST_CODE_PICK = 0x7a1;
    /**
     * Four cells per row, so with the default maximum of nine and nothing picked yet, the grid has
     * a single row holding only the "+" cell.
     */
    private static final int NUM_COLUMNS = 4;

    /**
     * Local paths in the order they were picked; this same list object is handed to the adapter
     * and is returned as it is by getGirdLists.
     */
    private final ArrayList<String> mGirdLists = new ArrayList<>();
    private int mMaxNum = 9;
    private BaseCommonAdapter<String> mAdapter;

    public PhotoPickerView(Context context) {
        this(context, null);
    }

    public PhotoPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNumColumns(NUM_COLUMNS);
        // Eight dp turned into pixels and truncated, e.g. density 2.75 gives 22 px, used for both
        // row and column gaps.
        int spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
        setHorizontalSpacing(spacing);
        setVerticalSpacing(spacing);
        mAdapter = new BaseCommonAdapter<String>(context, R.layout.base_ui_photo_picker_item, mGirdLists) {
            @Override
            public int getCount() {
                // 未选满时末尾多一个“+”格
                return mGirdLists.size() < mMaxNum ? mGirdLists.size() + 1 : mGirdLists.size();
            }

            @Override
            public String getItem(int position) {
                // Any position past the last path yields null, which convert below takes as the
                // "+" cell; with three paths, position 3 is the "+" cell.
                return position < mGirdLists.size() ? mGirdLists.get(position) : null;
            }

            @Override
            protected void convert(BaseViewHolder holder, String path, int position) {
                boolean isAdd = path == null;
                // The add marker and the delete cross are exclusive, so a recycled cell never
                // shows both.
                holder.setVisible(R.id.base_ui_photo_picker_add, isAdd);
                holder.setVisible(R.id.base_ui_photo_picker_delete, !isAdd);
                if (isAdd) {
                    holder.setImageResource(R.id.base_ui_photo_picker_img, R.color.base_ui_photo_add_bg);
                    holder.setOnClickListener(R.id.base_ui_photo_picker_img, position, new CommonOnClickListener() {
                        @Override
                        public void clickListener(View view, int position) {
                            openGallery();
                        }
                    });
                } else {
                    holder.loadImage(getContext(), path, R.id.base_ui_photo_picker_img);
                    holder.setOnClickListener(R.id.base_ui_photo_picker_img, position, new CommonOnClickListener() {
                        @Override
                        public void clickListener(View view, int position) {
                            Intent intent = new Intent(getContext(), ShowLargerActivity.class);
                            // The viewer gets a copy, so later picks or deletions in this grid do
                            // not change the list it was started with.
                            intent.putStringArrayListExtra(ShowLargerActivity.TOUCH_IMAGE_LIST, new ArrayList<>(mGirdLists));
                            intent.putExtra(ShowLargerActivity.TOUCH_IMAGE_POSITION, position);
                            getContext().startActivity(intent);
                        }
                    });
                    holder.setOnClickListener(R.id.base_ui_photo_picker_delete, position, new CommonOnClickListener() {
                        @Override
                        public void clickListener(View view, int position) {
                            mAdapter.removeData(position);
                        }
                    });
                }
            }
        };
        setAdapter(mAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 嵌在ScrollView中时展开显示全部
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec; with AT_MOST the grid measures all its rows instead of fitting the parent's
        // height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 最多可选几张
     */
    public void setMaxNum(int maxNum) {
        // Lowering the maximum below the number already picked keeps every picture and only hides
        // the "+" cell, since getCount then returns the list size.
        mMaxNum = maxNum;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 已选图片的本地路径
     */
    public List<String> getGirdLists() {
        // This is the live list and not a copy, so changes made by a caller show up in the grid on
        // its next refresh.
        return mGirdLists;
    }

    private Activity getActivity() {
        Context context = getContext();
        // Walks down wrapper contexts such as a theme wrapper until it reaches an Activity; a
        // context with no Activity behind it ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void openGallery() {
        Activity activity = getActivity();
        // With no Activity, no result can come back, so the tap on "+" does nothing.
        if (activity == null) {
            return;
        }
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(mMaxNum - mGirdLists.size())
                .forResult(REQUEST_CODE_PICK);
    }

    /**
     * 接收相册选择结果，追加到已选图片（不超过最大张数）
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, a cancelled gallery or a missing intent leave the grid
        // untouched.
        if (requestCode != REQUEST_CODE_PICK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (medias == null) {
            return;
        }
        for (LocalMedia media : medias) {
            // The cap is checked again here, e.g. with 7 of 9 chosen and 4 returned, only the
            // first 2 paths are added.
            if (mGirdLists.size() >= mMaxNum) {
                break;
            }
            mGirdLists.add(media.getPath());
        }
        mAdapter.notifyDataSetChanged();
    }
}
