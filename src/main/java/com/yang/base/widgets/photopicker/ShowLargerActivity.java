/*
 * A full-screen image viewer. It reads a list of image addresses and a start index from the
 * launching intent, pages through them with a ViewPager, and keeps a page counter up to date. Each
 * page is a plain ImageView created on demand and loaded through GlideUtil.
 */
package com.yang.base.widgets.photopicker;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yang.base.R;
import com.yang.base.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：extras "TouchImageList"（图片地址集合）和 "TouchImagePosition"（先显示第几张），
 * 左右滑动切换，点击图片关闭
 */
public class ShowLargerActivity extends AppCompatActivity {

    /**
     * Intent extra keys for callers. The list must be added as a String ArrayList extra.
     */
    public static final String TOUCH_IMAGE_LIST = "TouchImageList";
    public static final String TOUCH_IMAGE_POSITION = "TouchImagePosition";

    private List<String> mImages;
    private TextView mIndexTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_ui_act_show_larger);
        ViewPager viewPager = findViewById(R.id.base_ui_show_larger_vp);
        mIndexTv = findViewById(R.id.base_ui_show_larger_index);

        mImages = getIntent().getStringArrayListExtra(TOUCH_IMAGE_LIST);
        // A missing list becomes an empty one, so the adapter and the counter still work with zero
        // pages.
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(TOUCH_IMAGE_POSITION, 0);
        // An out-of-range start index falls back to the first image: 5 with three images shows
        // image 1.
        if (position < 0 || position >= mImages.size()) {
            position = 0;
        }

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are identified by the ImageView itself, which is the object that
                // instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ShowLargerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view has to be added to the container here, because the pager only keeps the
                // returned object.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                GlideUtil.loadImg(ShowLargerActivity.this, mImages.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that leave the range the pager keeps are removed, then recreated and
                // reloaded when revisited.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // For position 0 the current page does not change, so onPageSelected would not fire. The
        // counter is therefore set directly on the next line.
        viewPager.setCurrentItem(position, false);
        showIndex(position);
    }

    /**
     * 页码，如 2/5
     */
    private void showIndex(int position) {
        // With no images the counter is left blank rather than showing "1/0".
        if (mImages.isEmpty()) {
            mIndexTv.setText("");
        } else {
            mIndexTv.setText((position + 1) + "/" + mImages.size());
        }
    }
}
