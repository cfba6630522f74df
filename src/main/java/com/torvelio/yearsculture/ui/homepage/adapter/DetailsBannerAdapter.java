/*
 * Pages a ViewPager over a list of AdBean items, loading each item's lunboimg through GlideUtil
 * into a full-size image. As in the home banner, an empty list still yields one placeholder page
 * with a fixed drawable. update() replaces the list and notifies the pager, which then reads the
 * count and pages from the new list.
 */
package com.torvelio.yearsculture.ui.homepage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.AdBean;
import com.yang.base.glide.GlideUtil;

import java.util.List;

/**
 * The lint warning is suppressed because the page layout is inflated with a null parent before it
 * is added to the container.
 */
@SuppressLint("InflateParams")
public class DetailsBannerAdapter extends PagerAdapter {
    private boolean hasIndex = false;

    public DetailsBannerAdapter(Context mContext, List<AdBean> urls, boolean hasIndex) {
        this.mContext = mContext;
        this.urls = urls;
        this.hasIndex = hasIndex;
    }

    private List<AdBean> urls;

    /**
     * The old list is cleared first unless it is the list passed in. A null argument keeps that
     * emptied list, which leaves only the placeholder page.
     */
    public void update(List<AdBean> urls) {
        if (this.urls != null && this.urls != urls) {
            this.urls.clear();
        }
        if (urls != null) {
            this.urls = urls;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returning 1 for an empty list keeps the pager at a single placeholder page instead of no
        // pages.
        if (urls.size() == 0)
            return 1;
        return urls.size();
    }

    private Context mContext;

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The page's root view is also the key object that isViewFromObject compares and
        // destroyItem removes.
        View view = LayoutInflater.from(mContext).inflate(R.layout.details_bunner_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.details_bunner_top_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (urls.size() == 0) {
            imageView.setImageResource(R.mipmap.orders_empty);
        } else {
            // Only valid for positions 0 to size-1, which getCount guarantees when the list is not
            // empty.
            GlideUtil.loadImg(mContext, urls.get(position).getLunboimg(), imageView);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (urls.size() == 0) {
                    return;
                }
            }
        });
        container.addView(view);
        return view;
    }
}
