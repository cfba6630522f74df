/*
 * Connects the recommendation fragment's view fields to views in a layout, and later disconnects
 * them. The constructor looks up each view by id in the given root, checks its type and stores it
 * on the fragment. One image view also gets a click listener that forwards taps to the fragment's
 * onDzpClick. unbind reverses this: it drops the fragment reference, nulls every field it set and
 * detaches the listener, and it can succeed only once per binding.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.GradationScrollView;
import com.torvelio.yearsculture.widget.MarqueeImageView;
import com.torvelio.yearsculture.widget.MarqueeView;
import com.torvelio.yearsculture.widget.ScrollGridView;
import com.torvelio.yearsculture.widget.SnapUpCountDownTimerView;
import com.yang.base.widgets.ListViewScroll;
import com.youth.banner.Banner;

/**
 * 推荐
 */

public class HomePageRecommFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private HomePageRecommFragment target;

    /**
     * Kept so unbind can remove the click listener attached to the im_dzp view; the other views
     * get no listener, so they need no such handle.
     */
    private View view2131231478;

    /**
     * Must run on the UI thread; target is final so the anonymous click listener below can call
     * it.
     */
    @UiThread
    public HomePageRecommFragment_ViewBinding(final HomePageRecommFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws, naming the quoted field, if the id is missing
        // from source or the view has another type, so a layout that drops any of these ids fails
        // here instead of leaving a null field.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_love_banner, "field 'mBanner'", Banner.class);
        target.homepage_grideview_top = Utils.findRequiredViewAsType(source, R.id.homepage_grideview_top, "field 'homepage_grideview_top'", GridView.class);
        target.frg_home_page_upview = Utils.findRequiredViewAsType(source, R.id.frg_home_page_upview, "field 'frg_home_page_upview'", MarqueeView.class);
        target.rushBuyCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.rushbuycountdowntimerviewss, "field 'rushBuyCountDownTimerView'", SnapUpCountDownTimerView.class);
        target.homepage_slave_ll = Utils.findRequiredViewAsType(source, R.id.homepage_slave_ll, "field 'homepage_slave_ll'", LinearLayout.class);
        target.homepage_slave_img = Utils.findRequiredViewAsType(source, R.id.homepage_slave_img, "field 'homepage_slave_img'", ImageView.class);
        target.frg_home_page_list = Utils.findRequiredViewAsType(source, R.id.frg_home_page_list, "field 'frg_home_page_list'", ListViewScroll.class);
        target.homepage_grideview_bottom = Utils.findRequiredViewAsType(source, R.id.homepage_grideview_bottom, "field 'homepage_grideview_bottom'", ScrollGridView.class);
        // Field names do not always follow the ids: iv_top and sv_scroll come from the tabhost ids
        // and iamge_list from homepage_list_image, so search by id when tracing a view.
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.tabhost_image, "field 'iv_top'", ImageView.class);
        target.sv_scroll = Utils.findRequiredViewAsType(source, R.id.tabhost_scroll, "field 'sv_scroll'", GradationScrollView.class);
        target.iamge_list = Utils.findRequiredViewAsType(source, R.id.homepage_list_image, "field 'iamge_list'", ListViewScroll.class);
        target.today_list = Utils.findRequiredViewAsType(source, R.id.frg_home_page_hen_listview, "field 'today_list'", ListViewScroll.class);
        target.iv_today_image = Utils.findRequiredViewAsType(source, R.id.frg_home_page_hen_today_image, "field 'iv_today_image'", ImageView.class);
        target.ll_error_layout = Utils.findRequiredViewAsType(source, R.id.empty_error_btn_layout, "field 'll_error_layout'", LinearLayout.class);
        target.tv_error = Utils.findRequiredViewAsType(source, R.id.empty_error_btn, "field 'tv_error'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frg_home_page_hen_listview_te, "field 'mRecyclerView'", RecyclerView.class);
        target.mUpViewHome = Utils.findRequiredViewAsType(source, R.id.frg_home_page_upview_home, "field 'mUpViewHome'", MarqueeImageView.class);
        target.mHomeMarquee = Utils.findRequiredViewAsType(source, R.id.txt_home_marquee, "field 'mHomeMarquee'", TextView.class);
        target.mUpViewCp = Utils.findRequiredViewAsType(source, R.id.frg_home_page_upview_cp, "field 'mUpViewCp'", MarqueeView.class);
        // Looked up first as a plain View because it is both stored in mDzp and given a listener;
        // the description names both uses so a missing id reports them together.
        view2131231478 = Utils.findRequiredView(source, R.id.im_dzp, "field 'mDzp' and method 'onDzpClick'");
        target.mDzp = Utils.castView(view2131231478, R.id.im_dzp, "field 'mDzp'", ImageView.class);
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished being handled, so a rapid double tap calls onDzpClick once.
        view2131231478.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDzpClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageRecommFragment target = this.target;
        // The field is copied and cleared before the fragment's fields are touched, so calling
        // unbind twice throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the fragment outlive its view hierarchy without holding on to
        // the old views.
        target.mBanner = null;
        target.homepage_grideview_top = null;
        target.frg_home_page_upview = null;
        target.rushBuyCountDownTimerView = null;
        target.homepage_slave_ll = null;
        target.homepage_slave_img = null;
        target.frg_home_page_list = null;
        target.homepage_grideview_bottom = null;
        target.iv_top = null;
        target.sv_scroll = null;
        target.iamge_list = null;
        target.today_list = null;
        target.iv_today_image = null;
        target.ll_error_layout = null;
        target.tv_error = null;
        target.mRecyclerView = null;
        target.mUpViewHome = null;
        target.mHomeMarquee = null;
        target.mUpViewCp = null;
        target.mDzp = null;

        // The listener holds target, so it is detached before the view handle is dropped to break
        // that reference.
        view2131231478.setOnClickListener(null);
        view2131231478 = null;
    }
}
