/*
 * Builds a horizontal tab bar whose tabs are inflated from a layout and paired with fragments
 * shown in a NoScrollViewPager. Every addTab call must come before setViewPager, because
 * setViewPager gives the fragment list collected so far to the pager adapter and then selects
 * index 0. Tab clicks and pager page changes both lead into setCurrentItem. That method asks the
 * OnSelectTabListener whether the index may be selected, moves the pager, and repaints each
 * tracked tab's icon and text color. A tab added without a fragment is only a placeholder view and
 * never takes part in selection.
 */
package com.torvelio.yearsculture.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.widgets.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainNavTabBar extends LinearLayout {

    /**
     * These four lists run in parallel: index i in each one belongs to the same fragment-backed
     * tab, and i is also that tab's page index in the pager.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<ImageView> mImageViews = new ArrayList<>();
    private List<TextView> mTextViews = new ArrayList<>();
    private List<TabParam> mTabParams = new ArrayList<>();
    private int normalTvColor = 0xFF999999;
    private int selectTvColor = 0xFF2B2B2B;
    private BaseFragmentPagerAdapter mVpAdapter;
    private NoScrollViewPager mViewPager;
    private OnSelectTabListener onSelectTabListener;

    public MainNavTabBar(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public MainNavTabBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public MainNavTabBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 设置字体颜色
     *
     * @param normalColor
     * @param selectColor
     */
    public void setTextColor(@ColorRes int normalColor, @ColorRes int selectColor) {
        // Call this before addTab so new tabs get these colors; tabs already added keep the old
        // color until the next successful setCurrentItem repaints them.
        normalTvColor = ContextCompat.getColor(getContext(), normalColor);
        selectTvColor = ContextCompat.getColor(getContext(), selectColor);
    }

    /**
     * 添加tab 如果 fragment为null 则不添加到ViewPager 中
     *
     * @param fragment
     * @param tabParam
     */
    public void addTab(@Nullable Fragment fragment, TabParam tabParam) {
        // The view is inflated without a parent, so the weighted layout params are set below,
        // before addView.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.act_main_tab, null);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.act_main_tab_img);
        TextView textView = (TextView) contentView.findViewById(R.id.act_main_tab_title);
        textView.setText(tabParam.title);
        // Each new tab starts in the selected color; setCurrentItem later repaints fragment-backed
        // tabs with the correct normal or selected color.
        textView.setTextColor(selectTvColor);

        if (fragment != null) {
            // The tag is the number of fragment tabs added before this one, so placeholders do not
            // shift page indices. For example, adding A, a null-fragment tab, then B tags A as 0
            // and B as 1, which are their page positions.
            contentView.setTag(mTabParams.size());
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(Integer.parseInt(String.valueOf(v.getTag())));
                }
            });

            mFragments.add(fragment);
            mImageViews.add(imageView);
            mTextViews.add(textView);
            mTabParams.add(tabParam);
        } else {
            // A placeholder tab hides its icon, gets no click handler and is never repainted by
            // setCurrentItem.
            imageView.setVisibility(INVISIBLE);
        }

        // Weight 1 gives every tab, placeholders included, an equal share of the bar's width.
        LinearLayout.LayoutParams params = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        contentView.setLayoutParams(params);

        addView(contentView);
    }

    /**
     * 在所有tab添加完成后跟ViewPager 相关联
     *
     * @param mViewPager
     * @param isDraggable 设置ViewPager 是否禁止滑动
     * @param listener    点击tab 的时候是跳转到标准界面 还是其他界面
     */
    public void setViewPager(FragmentManager fm, NoScrollViewPager mViewPager, boolean isDraggable, OnSelectTabListener listener) {
        mVpAdapter = new BaseFragmentPagerAdapter(fm, null, mFragments);
        mViewPager.setAdapter(mVpAdapter);
        // A limit equal to the page count keeps every fragment page alive instead of destroying
        // off-screen ones.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setNoScroll(isDraggable);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page changes from swipes or code also go through setCurrentItem, so the tab
                // visuals follow the pager and the listener is consulted again.
                setCurrentItem(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.mViewPager = mViewPager;
        // The listener must be stored before setCurrentItem(0); otherwise the null check would
        // skip the first selection.
        this.onSelectTabListener = listener;
        setCurrentItem(0);
    }

    /**
     * 设置当前条目
     *
     * @param index
     */
    public void setCurrentItem(int index) {
        // Nothing happens while the listener is null, for example before setViewPager, or when it
        // returns false. In both cases the pager and the tab visuals stay unchanged, so the
        // listener can veto a selection.
        if (this.onSelectTabListener != null && this.onSelectTabListener.isSelectTab(index)) {
            this.mViewPager.setCurrentItem(index);

            if (StringUtil.isListNotEmpty(mFragments)) {
                for (int i = 0; i < mFragments.size(); i++) {
                    ImageView iv = mImageViews.get(i);
                    TextView tv = mTextViews.get(i);
                    TabParam tb = mTabParams.get(i);
                    tv.setText(tb.title);

                    if (i != index) {
                        iv.setImageResource(tb.normalImageResId);
                        tv.setTextColor(normalTvColor);
                    } else {
                        iv.setImageResource(tb.selectImageResId);
                        tv.setTextColor(selectTvColor);
                    }
                }
            }
        }
    }

    /**
     * Holds the title and the normal and selected drawable ids for one tab; the one-argument
     * constructor leaves both ids at 0.
     */
    public static class TabParam {
        public String title;
        public int normalImageResId;
        public int selectImageResId;

        public TabParam(String title) {
            this.title = title;
            this.normalImageResId = 0;
            this.selectImageResId = 0;
        }

        public TabParam(String title, @DrawableRes int normalImage, @DrawableRes int selectImage) {
            this.title = title;
            this.normalImageResId = normalImage;
            this.selectImageResId = selectImage;
        }
    }

    public interface OnSelectTabListener {
        /**
         * 选中tab 后触发
         *
         * @param index
         * @return
         */
        boolean isSelectTab(int index);
    }

}
