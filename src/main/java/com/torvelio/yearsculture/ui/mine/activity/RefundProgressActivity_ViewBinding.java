/*
 * Connects sixteen views from the refund progress layout to RefundProgressActivity's fields, so
 * that the activity can fill them once data arrives. The one-argument constructor looks the views
 * up under the window's decor view. unbind sets every one of those fields back to null.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

/**    
 * 类描述：退款进度
 * @see com.torvelio.yearsculture.ui.mine.activity.RefundProgressActivity_ViewBinding 
 */
public class RefundProgressActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private RefundProgressActivity target;
    
    @UiThread
    public RefundProgressActivity_ViewBinding(RefundProgressActivity target) {
        // Uses the whole window as the search root, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public RefundProgressActivity_ViewBinding(RefundProgressActivity target, View source) {
        // target is kept so that unbind can clear exactly these fields later.
        this.target = target;
        
        // Each lookup throws if its id is missing or has a different view type, so a layout change
        // that drops any of these ids fails here rather than later.
        target.iv_image_one = Utils.findRequiredViewAsType(source, R.id.refund_progress_image_one, "field 'iv_image_one'", ImageView.class);
        target.iv_image_two = Utils.findRequiredViewAsType(source, R.id.refund_progress_image_two, "field 'iv_image_two'", ImageView.class);
        target.tv_type_one = Utils.findRequiredViewAsType(source, R.id.refund_progress_type_one, "field 'tv_type_one'", TextView.class);
        target.tv_type_two = Utils.findRequiredViewAsType(source, R.id.refund_progress_type_two, "field 'tv_type_two'", TextView.class);
        target.tv_type_hen = Utils.findRequiredViewAsType(source, R.id.refund_progress_type_hen, "field 'tv_type_hen'", TextView.class);
        target.tv_time_one = Utils.findRequiredViewAsType(source, R.id.refund_progress_time_one, "field 'tv_time_one'", TextView.class);
        target.tv_time_two = Utils.findRequiredViewAsType(source, R.id.refund_progress_time_two, "field 'tv_time_two'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.refund_progress_name, "field 'tv_name'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.refund_progress_image, "field 'iv_image'", ImageView.class);
        target.tv_speci = Utils.findRequiredViewAsType(source, R.id.refund_progress_speci, "field 'tv_speci'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.refund_progress_number, "field 'tv_number'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.refund_progress_price, "field 'tv_price'", TextView.class);
        target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.refund_progress_order_sn, "field 'tv_order_sn'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.refund_progress_money, "field 'tv_money'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.refund_progress_type, "field 'tv_type'", TextView.class);
        // mMessage is bound last but is still required, even though the activity shows it only for
        // a rejected refund.
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.refund_progress_message, "field 'mMessage'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        RefundProgressActivity target = this.target;
        // Guards against a second unbind, which would otherwise silently null fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above catches a repeat call.
        this.target = null;
        
        // Each field bound in the constructor is nulled here, so the activity keeps no references
        // to these views after unbinding.
        target.iv_image_one = null;
        target.iv_image_two = null;
        target.tv_type_one = null;
        target.tv_type_two = null;
        target.tv_type_hen = null;
        target.tv_time_one = null;
        target.tv_time_two = null;
        target.tv_name = null;
        target.iv_image = null;
        target.tv_speci = null;
        target.tv_number = null;
        target.tv_price = null;
        target.tv_order_sn = null;
        target.tv_money = null;
        target.tv_type = null;
        target.mMessage = null;
    }
}
