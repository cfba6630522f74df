/*
 * Connects the order-detail screen's views to fields of its activity. The constructor looks up
 * each layout id inside a view tree, checks the type, and stores the view in the matching field;
 * unbind sets those fields back to null. Binding happens once, unbind once; a second unbind
 * throws. Both constructors are marked @UiThread because views may only be touched on the main
 * thread.
 */
package com.torvelio.yearsculture.ui.shopOrder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class AllOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is kept only so unbind can clear them, and null here
   * means the bindings were already cleared.
   */
  private AllOrderDetailsActivity target;

  @UiThread
  public AllOrderDetailsActivity_ViewBinding(AllOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout is
    // found; the content view must already be set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOrderDetailsActivity_ViewBinding(AllOrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error, so a layout change that drops an id fails at binding time rather
    // than later.
    target.mOrderType = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'mOrderType'", TextView.class);
    target.mOrderContent = Utils.findRequiredViewAsType(source, R.id.txt_order_content, "field 'mOrderContent'", TextView.class);
    target.mFreight = Utils.findRequiredViewAsType(source, R.id.txt_freight, "field 'mFreight'", TextView.class);
    target.mShopCoupon = Utils.findRequiredViewAsType(source, R.id.txt_shop_coupon, "field 'mShopCoupon'", TextView.class);
    target.mPlatformCoupon = Utils.findRequiredViewAsType(source, R.id.txt_platform_coupon, "field 'mPlatformCoupon'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'mIntegral'", TextView.class);
    target.mTotalPriceInt = Utils.findRequiredViewAsType(source, R.id.txt_total_price_int, "field 'mTotalPriceInt'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'mTotalPrice'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.txt_order_number, "field 'mOrderNumber'", TextView.class);
    target.mPayType = Utils.findRequiredViewAsType(source, R.id.txt_pay_type, "field 'mPayType'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'mCreateTime'", TextView.class);
    // The only list among these views; the rest are text views and two layout containers.
    target.mGoodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'mGoodsRecycler'", RecyclerView.class);
    target.mLogistics = Utils.findRequiredViewAsType(source, R.id.txt_logistics, "field 'mLogistics'", TextView.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.txt_agree, "field 'mAgree'", TextView.class);
    target.mOrderNumbers = Utils.findRequiredViewAsType(source, R.id.txt_order_numbers, "field 'mOrderNumbers'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mAddress'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mPhone'", TextView.class);
    target.mOrderRemark = Utils.findRequiredViewAsType(source, R.id.txt_order_remark, "field 'mOrderRemark'", TextView.class);
    // The remark and payment rows are bound as whole containers, so the activity can work on each
    // row as one unit and not just on its text.
    target.mLayOrderRemark = Utils.findRequiredViewAsType(source, R.id.lay_order_remark, "field 'mLayOrderRemark'", LinearLayout.class);
    target.mLayZfType = Utils.findRequiredViewAsType(source, R.id.lay_zf_type, "field 'mLayZfType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field first makes a repeated unbind hit the exception
    // below instead of clearing twice.
    AllOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be freed after unbinding, and any later use of
    // these fields fails fast with a null.
    target.mOrderType = null;
    target.mOrderContent = null;
    target.mFreight = null;
    target.mShopCoupon = null;
    target.mPlatformCoupon = null;
    target.mIntegral = null;
    target.mTotalPriceInt = null;
    target.mTotalPrice = null;
    target.mOrderNumber = null;
    target.mPayType = null;
    target.mCreateTime = null;
    target.mGoodsRecycler = null;
    target.mLogistics = null;
    target.mAgree = null;
    target.mOrderNumbers = null;
    target.mAddress = null;
    target.mName = null;
    target.mPhone = null;
    target.mOrderRemark = null;
    target.mLayOrderRemark = null;
    target.mLayZfType = null;
  }
}
