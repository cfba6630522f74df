/*
 * Binds the after-sale screen's views to the matching fields of an AfterSaleActivity, and clears
 * those fields again on unbind. Each view is looked up by id under one root view and cast to the
 * field's type. The one-argument constructor uses the window's decor view as that root. A missing
 * or wrongly typed view fails the binding at once, with the field description in the error. unbind
 * may be called only once per binding.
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
import com.torvelio.yearsculture.widget.MultiImageView;

public class AfterSaleActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards, which is how unbind detects a second call.
     */
    private AfterSaleActivity target;

    @UiThread
    public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
        // The decor view is the window's root, so every view of the content is reachable from it.
        // This only works after the layout has been set; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleActivity_ViewBinding(AfterSaleActivity target, View source) {
        this.target = target;

        // Each lookup needs a view with this id of the given class; the quoted string names the
        // field in the error raised when it is absent.
        target.mOrderType = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'mOrderType'", TextView.class);
        target.mOrderContent = Utils.findRequiredViewAsType(source, R.id.txt_order_content, "field 'mOrderContent'", TextView.class);
        target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'mTotalPrice'", TextView.class);
        target.mTotalPriceInt = Utils.findRequiredViewAsType(source, R.id.txt_total_price_int, "field 'mTotalPriceInt'", TextView.class);
        target.mOrderNumbers = Utils.findRequiredViewAsType(source, R.id.txt_order_numbers, "field 'mOrderNumbers'", TextView.class);
        target.mOrderRemark = Utils.findRequiredViewAsType(source, R.id.txt_order_remark, "field 'mOrderRemark'", TextView.class);
        target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.txt_order_number, "field 'mOrderNumber'", TextView.class);
        target.mPayType = Utils.findRequiredViewAsType(source, R.id.txt_pay_type, "field 'mPayType'", TextView.class);
        target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'mCreateTime'", TextView.class);
        target.mGoodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'mGoodsRecycler'", RecyclerView.class);
        target.mAgree = Utils.findRequiredViewAsType(source, R.id.txt_agree, "field 'mAgree'", TextView.class);
        target.mLayWords = Utils.findRequiredViewAsType(source, R.id.lay_words, "field 'mLayWords'", LinearLayout.class);
        target.mWords = Utils.findRequiredViewAsType(source, R.id.txt_words, "field 'mWords'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mAddress'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mPhone'", TextView.class);
        target.mRefund = Utils.findRequiredViewAsType(source, R.id.txt_refund, "field 'mRefund'", TextView.class);
        target.mReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'mReason'", TextView.class);
        target.mLayReason = Utils.findRequiredViewAsType(source, R.id.lay_reason, "field 'mLayReason'", LinearLayout.class);
        target.mReasonYx = Utils.findRequiredViewAsType(source, R.id.txt_reason_yx, "field 'mReasonYx'", TextView.class);
        target.mMultiImageView = Utils.findRequiredViewAsType(source, R.id.item_all_eva__multiImagView, "field 'mMultiImageView'", MultiImageView.class);
        target.mRefundIm = Utils.findRequiredViewAsType(source, R.id.lay_refund_im, "field 'mRefundIm'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, so a double release shows up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is dropped first, so this binding no longer keeps the activity
        // reachable.
        this.target = null;

        // Clearing every bound field lets the views be collected; activity code that touches them
        // after unbind gets a NullPointerException.
        target.mOrderType = null;
        target.mOrderContent = null;
        target.mTotalPrice = null;
        target.mTotalPriceInt = null;
        target.mOrderNumbers = null;
        target.mOrderRemark = null;
        target.mOrderNumber = null;
        target.mPayType = null;
        target.mCreateTime = null;
        target.mGoodsRecycler = null;
        target.mAgree = null;
        target.mLayWords = null;
        target.mWords = null;
        target.mAddress = null;
        target.mName = null;
        target.mPhone = null;
        target.mRefund = null;
        target.mReason = null;
        target.mLayReason = null;
        target.mReasonYx = null;
        target.mMultiImageView = null;
        target.mRefundIm = null;
    }
}
