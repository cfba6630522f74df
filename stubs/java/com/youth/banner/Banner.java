// Stand-in for the com.youth.banner library: an image carousel over a ViewPager.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the elements given to setImages as pages of a ViewPager, with dot indicators and an
 * optional title, rebuilt by start() and turned by a delayed Runnable on the main looper. Unlike
 * the library's Banner, this stub reads no attributes from layout XML, so only the setters take
 * effect. It also does not pause auto-play while the user touches it.
 */
public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mBottomBar;
    private final TextView mTitleView;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mImages = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private final List<ImageView> mImageViews = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mBannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int mIndicatorGravity = BannerConfig.CENTER;
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;
    private boolean mPlaying;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying || mImageViews.size() < 2) {
                return;
            }
            int next = (mViewPager.getCurrentItem() + 1) % mImageViews.size();
            // Past the last page this stub jumps back to page 0 without animation. The library's
            // Banner pads its adapter with extra pages at both ends, so its loop keeps sliding
            // forward.
            mViewPager.setCurrentItem(next, next != 0);
            mHandler.postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int pad = dp(6);
        mBottomBar = new LinearLayout(context);
        mBottomBar.setOrientation(LinearLayout.HORIZONTAL);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        mBottomBar.setPadding(pad, pad, pad, pad);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setSingleLine(true);
        mBottomBar.addView(mTitleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        mBottomBar.addView(mIndicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(mBottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // A transformer class without a public no-argument constructor makes this stub throw
            // IllegalArgumentException, where the library's Banner only logs an error.
            mViewPager.setPageTransformer(true, transformer.getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles.clear();
        if (titles != null) {
            mTitles.addAll(titles);
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Builds the pages from the settings made so far; called after every setter. */
    public Banner start() {
        stopAutoPlay();
        mImageViews.clear();
        Context context = getContext();
        for (int i = 0; i < mImages.size(); i++) {
            ImageView imageView = mImageLoader != null ? mImageLoader.createImageView(context) : new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            if (mImageLoader != null) {
                mImageLoader.displayImage(context, mImages.get(i), imageView);
            }
            mImageViews.add(imageView);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mImageViews.get(position);
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        showPosition(0);
        if (mAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mTurnPage);
        mPlaying = true;
        mHandler.postDelayed(mTurnPage, mDelayTime);
    }

    public void stopAutoPlay() {
        mPlaying = false;
        mHandler.removeCallbacks(mTurnPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mTurnPage);
    }

    private boolean showsDots() {
        return mBannerStyle == BannerConfig.CIRCLE_INDICATOR || mBannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE
                || mBannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;
    }

    private boolean showsTitle() {
        return (mBannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE || mBannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE)
                && !mTitles.isEmpty();
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        if (showsDots() && mImageViews.size() > 1) {
            int size = dp(8);
            for (int i = 0; i < mImageViews.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.leftMargin = lp.rightMargin = size / 2;
                mIndicator.addView(dot, lp);
            }
        }
        mTitleView.setVisibility(showsTitle() ? VISIBLE : GONE);
        mBottomBar.setBackgroundColor(showsTitle() ? 0x44000000 : Color.TRANSPARENT);
        if (showsTitle()) {
            mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        } else if (mIndicatorGravity == BannerConfig.LEFT) {
            mBottomBar.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (mIndicatorGravity == BannerConfig.RIGHT) {
            mBottomBar.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            mBottomBar.setGravity(Gravity.CENTER);
        }
    }

    private void showPosition(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // Dots here are plain ovals 8dp wide. The library draws them from drawables and sizes
            // that layout XML can change.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
        if (showsTitle() && position < mTitles.size()) {
            mTitleView.setText(mTitles.get(position));
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
