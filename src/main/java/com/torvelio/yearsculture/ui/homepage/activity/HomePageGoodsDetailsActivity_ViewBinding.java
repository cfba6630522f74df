/*
 * Connects HomePageGoodsDetailsActivity's view fields to views found under a root view, and sends
 * taps on six views to the activity's single onCiclk method. The constructor looks up every id and
 * fails on the first one that is missing or of the wrong type. Two click targets are also stored
 * as activity fields; the other four exist only in this class's own view references. unbind()
 * nulls the activity fields, detaches the six listeners and drops every held reference, and it can
 * run only once.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.youth.banner.Banner;

public class HomePageGoodsDetailsActivity_ViewBinding implements Unbinder {
  private HomePageGoodsDetailsActivity target;

  /**
   * Held only so unbind() can remove the click listeners; viewAddCar and viewShare duplicate the
   * activity's tv_add_car and iv_share, while the other four have no activity field.
   */
  private View viewAddCar;
  private View viewShare;
  private View viewImg;
  private View viewCoupon;
  private View viewShoppingCart;
  private View viewGoodsArgument;

  @UiThread
  public HomePageGoodsDetailsActivity_ViewBinding(HomePageGoodsDetailsActivity target) {
    // Uses the decor view as the search root, so the content layout must be inflated before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageGoodsDetailsActivity_ViewBinding(final HomePageGoodsDetailsActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each click target that is looked up before it is cast or
    // stored.
    View view;
    // Throws if the id is absent or the view is not a Banner; the description string names the
    // field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_info_banner, "field 'mBanner'", Banner.class);
    target.tv_purchase = Utils.findRequiredViewAsType(source, R.id.commodity_detail_bottom_tv_ljqg, "field 'tv_purchase'", TextView.class);
    target.iv_Collection = Utils.findRequiredViewAsType(source, R.id.classfication_ll_image, "field 'iv_Collection'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.orderdetails_tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.orderdetails_tv_title_biaoti, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.orderdetails_ll_price, "field 'tv_price'", TextView.class);
    target.tv_price_two = Utils.findRequiredViewAsType(source, R.id.commodity_detail_bottom_tv_price_two, "field 'tv_price_two'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.classfication_ll_goods_freight, "field 'tv_freight'", TextView.class);
    target.tv_num_ku = Utils.findRequiredViewAsType(source, R.id.classfication_ll_goods_number, "field 'tv_num_ku'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.classfication_ll_goods_address, "field 'tv_address'", TextView.class);
    target.tv_jingle = Utils.findRequiredViewAsType(source, R.id.orderdetails_tv_zhushi, "field 'tv_jingle'", TextView.class);
    target.commod_detail_bottom_tablayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'commod_detail_bottom_tablayout'", TabLayout.class);
    target.commod_detail_bottom_viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'commod_detail_bottom_viewpager'", ViewPager.class);
    target.iv_shopCar = Utils.findRequiredViewAsType(source, R.id.good_details_shop_cart_img, "field 'iv_shopCar'", ImageView.class);
    target.ll_Commodity = Utils.findRequiredViewAsType(source, R.id.commodity_detail_bottom_lr_ddh, "field 'll_Commodity'", LinearLayout.class);
    target.ll_null_layout = Utils.findRequiredViewAsType(source, R.id.empty_null_layout, "field 'll_null_layout'", LinearLayout.class);
    // Looked up first as a plain View and then cast, because this view is both a field and a click
    // target; the message names both uses.
    view = Utils.findRequiredView(source, R.id.commodity_detail_bottom_tv_addcard, "field 'tv_add_car' and method 'onCiclk'");
    target.tv_add_car = Utils.castView(view, R.id.commodity_detail_bottom_tv_addcard, "field 'tv_add_car'", TextView.class);
    viewAddCar = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on add-to-cart
    // reaches onCiclk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onCiclk with the tapped view, so the activity must tell
        // them apart by view id.
        target.onCiclk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classdetails_iv_share, "field 'iv_share' and method 'onCiclk'");
    target.iv_share = Utils.castView(view, R.id.classdetails_iv_share, "field 'iv_share'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCiclk(p0);
      }
    });
    target.ll_error_layout = Utils.findRequiredViewAsType(source, R.id.empty_error_btn_layout, "field 'll_error_layout'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.empty_error_btn, "field 'tv_error'", TextView.class);
    target.ll_huan = Utils.findRequiredViewAsType(source, R.id.commodity_detail_bottom_lr_sc, "field 'll_huan'", LinearLayout.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.classdetails_tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.good_details_shop_cart_num, "field 'tv_car_number'", TextView.class);
    target.mImCoupon = Utils.findRequiredViewAsType(source, R.id.im_coupon, "field 'mImCoupon'", ImageView.class);
    // Click-only target: nothing on the activity refers to this view, and only viewImg keeps it
    // for unbind().
    view = Utils.findRequiredView(source, R.id.classdetails_img, "method 'onCiclk'");
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCiclk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classdetails_iv_coupon, "method 'onCiclk'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCiclk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classfication_ll_shoppingcart, "method 'onCiclk'");
    viewShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCiclk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderdetails_ll_goods_argument, "method 'onCiclk'");
    viewGoodsArgument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCiclk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and nulls target before clearing anything, so a second unbind() fails fast with
    // IllegalStateException.
    HomePageGoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these fields gets null, so it must not run
    // after unbinding.
    target.mBanner = null;
    target.tv_purchase = null;
    target.iv_Collection = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_price_two = null;
    target.tv_freight = null;
    target.tv_num_ku = null;
    target.tv_address = null;
    target.tv_jingle = null;
    target.commod_detail_bottom_tablayout = null;
    target.commod_detail_bottom_viewpager = null;
    target.iv_shopCar = null;
    target.ll_Commodity = null;
    target.ll_null_layout = null;
    target.tv_add_car = null;
    target.iv_share = null;
    target.ll_error_layout = null;
    target.tv_error = null;
    target.ll_huan = null;
    target.tv_coupon = null;
    target.tv_car_number = null;
    target.mImCoupon = null;

    // Each anonymous listener captures the activity through target, so clearing listeners stops
    // the views from keeping the activity alive.
    viewAddCar.setOnClickListener(null);
    viewAddCar = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
    viewGoodsArgument.setOnClickListener(null);
    viewGoodsArgument = null;
  }
}
