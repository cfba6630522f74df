/*
 * Pages a ViewPager banner from a list of LunboBean items, inflating one image page per item. An
 * empty list still yields one placeholder page, so the pager is never blank. Each page shows a
 * 1-based index over the list size, and clicking a real page hands that item's parameter to an
 * optional OnGotoListener. The list is swapped in place by update(), and every page-building and
 * click path reads the current list field.
 */
package com.torvelio.yearsculture.ui.homepage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.LunboBean;
import com.yang.base.glide.GlideUtil;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private boolean hasIndex = false;

    public BannerAdapter(Context mContext, List<LunboBean> lunboBeans, boolean hasIndex) {
        this.mContext = mContext;
        this.lunboBeans = lunboBeans;
        this.hasIndex = hasIndex;
    }

    private List<LunboBean> lunboBeans;

    /**
     * The old list is cleared before any swap, unless the same list is passed in again. With a
     * null argument the emptied old list is kept, so the placeholder page shows.
     */
    public void update(List<LunboBean> lunboBeans) {
        if (this.lunboBeans != null && this.lunboBeans != lunboBeans) {
            this.lunboBeans.clear();
        }
        if (lunboBeans != null) {
            this.lunboBeans = lunboBeans;
        }
        // Notifying after the swap makes the pager call getCount() again and rebuild its pages
        // from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty list still counts as one page, and instantiateItem then builds the placeholder
        // for position 0.
        if (lunboBeans.size() == 0)
            return 1;
        return lunboBeans.size();
    }

    private Context mContext;

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page's key object is its own root view, which instantiateItem returns and
        // destroyItem removes.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The page is inflated without a parent and is attached to the container by hand further
        // down.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topimg, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.top_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Without data a placeholder page is shown
        if (lunboBeans.size() == 0) {
            imageView.setImageResource(R.mipmap.ic_banner_img);
        } else {
            // The item's content string is parsed with Integer.valueOf, so a non-numeric value
            // throws NumberFormatException here; the resulting int is passed to GlideUtil.
            GlideUtil.loadImg(mContext, Integer.valueOf(lunboBeans.get(position).getContent()), imageView);
        }
        TextView index = (TextView) view.findViewById(R.id.top_index);
        TextView size = (TextView) view.findViewById(R.id.top_size);

        // For example, position 2 of a five-item list shows "3" and "/5"; the placeholder page
        // shows "1" and "/0".
        index.setText("" + (position + 1));
        size.setText("/" + lunboBeans.size());
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks on the placeholder page are ignored because there is no item to read.
                if (lunboBeans.size() == 0) {
                    return;
                }
                if (onGotoListener != null) {
                    // The final position captured by the listener selects the item whose parameter
                    // is passed on.
                    onGotoListener.gotoService(lunboBeans.get(position).getParameter());
                }
            }
        });

        container.addView(view);
        return view;
    }
    public interface OnGotoListener {
        void gotoService(String id);
    }

    /**
     * Stays null until setOnGotoListener is called, and until then clicks do nothing.
     */
    private OnGotoListener onGotoListener;

    public void setOnGotoListener(OnGotoListener onGotoListener) {
        this.onGotoListener = onGotoListener;
    }
}
