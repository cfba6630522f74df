package com.torvelio.yearsculture.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.widgets.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每个tab 图标+文字，点击先询问 OnSelectTabListener 再切换 ViewPager
 */
public class BottomNavBar extends LinearLayout {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<ImageView> mImageViews = new ArrayList<>();
    private List<TextView> mTextViews = new ArrayList<>();
    private List<TabParam> mTabParams = new ArrayList<>();
    private int normalTvColor = 0xFF999999;
    private int selectTvColor = 0xFF2B2B2B;
    private NoScrollViewPager mViewPager;
    private OnSelectTabListener onSelectTabListener;

    public BottomNavBar(Context context) {
        this(context, null);
    }

    public BottomNavBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 设置字体颜色
     */
    public void setTextColor(@ColorRes int normalColor, @ColorRes int selectColor) {
        normalTvColor = ContextCompat.getColor(getContext(), normalColor);
        selectTvColor = ContextCompat.getColor(getContext(), selectColor);
    }

    /**
     * 添加tab，顺序即 ViewPager 中的页码
     */
    public void addTab(Fragment fragment, TabParam tabParam) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(getContext());
        int size = dp(TextUtils.isEmpty(tabParam.title) ? 40 : 24);
        tab.addView(imageView, new LayoutParams(size, size));
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setText(tabParam.title);
        textView.setTextColor(normalTvColor);
        if (TextUtils.isEmpty(tabParam.title)) {
            textView.setVisibility(GONE);
        }
        tab.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(tabParam.normalImageResId);

        final int index = mFragments.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(index);
            }
        });
        mFragments.add(fragment);
        mImageViews.add(imageView);
        mTextViews.add(textView);
        mTabParams.add(tabParam);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * 在所有tab添加完成后跟ViewPager 相关联
     *
     * @param isDraggable 传给 NoScrollViewPager.setNoScroll
     * @param listener    返回 false 的 tab 不会被选中
     */
    public void setViewPager(FragmentManager fm, NoScrollViewPager viewPager, boolean isDraggable, OnSelectTabListener listener) {
        viewPager.setAdapter(new BaseFragmentPagerAdapter(fm, null, mFragments));
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setNoScroll(isDraggable);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
        this.mViewPager = viewPager;
        this.onSelectTabListener = listener;
        setCurrentItem(0);
    }

    /**
     * 设置当前条目
     */
    public void setCurrentItem(int index) {
        if (mViewPager == null || index < 0 || index >= mFragments.size()) {
            return;
        }
        if (onSelectTabListener != null && !onSelectTabListener.isSelectTab(index)) {
            return;
        }
        mViewPager.setCurrentItem(index, false);
        showSelected(index);
    }

    private void showSelected(int index) {
        for (int i = 0; i < mTabParams.size(); i++) {
            TabParam tb = mTabParams.get(i);
            mImageViews.get(i).setImageResource(i == index ? tb.selectImageResId : tb.normalImageResId);
            mTextViews.get(i).setTextColor(i == index ? selectTvColor : normalTvColor);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class TabParam {
        public String title;
        public int normalImageResId;
        public int selectImageResId;

        public TabParam(String title, @DrawableRes int normalImage, @DrawableRes int selectImage) {
            this.title = title;
            this.normalImageResId = normalImage;
            this.selectImageResId = selectImage;
        }
    }

    public interface OnSelectTabListener {
        /**
         * 选中tab 前触发，返回 false 则不切换
         */
        boolean isSelectTab(int index);
    }
}
