/*
 * Connects the fields of FlowerOrderDetailsActivity to the views of its layout with ButterKnife,
 * and disconnects them again. The constructor looks up each view by id under a root view, checks
 * its class and stores it on the activity. unbind later clears the same fields and the stored
 * target. Construction must happen after the activity's content view exists, and unbind may run
 * only once per binding.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.ListViewScroll;
import com.yang.base.widgets.RoundImageView;

public class FlowerOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and unbind treats a
   * null value as a sign of a second call.
   */
  private FlowerOrderDetailsActivity target;

  @UiThread
  public FlowerOrderDetailsActivity_ViewBinding(FlowerOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The content view must already be set, or each lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowerOrderDetailsActivity_ViewBinding(FlowerOrderDetailsActivity target, View source) {
    // Stored before the lookups so that unbind can reach the same activity later.
    this.target = target;

    // Each lookup throws if the id is absent under the root or the view is not of the given class.
    // One missing view therefore stops binding and leaves the later fields unset. The quoted text
    // names the field in that error.
    target.mFlowerOrderDetailsStateTv = Utils.findRequiredViewAsType(source, R.id.flower_order_details_state_tv, "field 'mFlowerOrderDetailsStateTv'", TextView.class);
    target.mFlowerOrderDetailsStateExplainTv = Utils.findRequiredViewAsType(source, R.id.flower_order_details_state_explain_tv, "field 'mFlowerOrderDetailsStateExplainTv'", TextView.class);
    target.mFlowerOrderDetailsConsigneeNameTv = Utils.findRequiredViewAsType(source, R.id.flower_order_details_consignee_name_tv, "field 'mFlowerOrderDetailsConsigneeNameTv'", TextView.class);
    target.mFlowerOrderDetailsConsigneePhoneTv = Utils.findRequiredViewAsType(source, R.id.flower_order_details_consignee_phone_tv, "field 'mFlowerOrderDetailsConsigneePhoneTv'", TextView.class);
    target.mFlowerOrderDetailsAddress = Utils.findRequiredViewAsType(source, R.id.flower_order_details_address, "field 'mFlowerOrderDetailsAddress'", TextView.class);
    target.mFlowerOrderDetailsStoreLogoRiv = Utils.findRequiredViewAsType(source, R.id.flower_order_details_store_logo_riv, "field 'mFlowerOrderDetailsStoreLogoRiv'", RoundImageView.class);
    target.mFlowerOrderDetailsStoreNameTv = Utils.findRequiredViewAsType(source, R.id.flower_order_details_store_name_tv, "field 'mFlowerOrderDetailsStoreNameTv'", TextView.class);
    target.mFlowerOrderDetailsTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.flower_order_details_total_money_tv, "field 'mFlowerOrderDetailsTotalMoneyTv'", TextView.class);
    target.mFlowerOrderDetailsNumberTv = Utils.findRequiredViewAsType(source, R.id.flower_order_details_number_tv, "field 'mFlowerOrderDetailsNumberTv'", TextView.class);
    target.mFlowerOrderDetailsCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.flower_order_details_create_time_tv, "field 'mFlowerOrderDetailsCreateTimeTv'", TextView.class);
    target.mFlowerOrderDetailsPayTypeTv = Utils.findRequiredViewAsType(source, R.id.flower_order_details_pay_type_tv, "field 'mFlowerOrderDetailsPayTypeTv'", TextView.class);
    target.mFlowerOrderDetailsDistributionTypeTv = Utils.findRequiredViewAsType(source, R.id.flower_order_details_distribution_type_tv, "field 'mFlowerOrderDetailsDistributionTypeTv'", TextView.class);
    // Bound as the custom ListViewScroll type, so the layout view with this id must be that class
    // or a subclass.
    target.orderDetailsStoreLvs = Utils.findRequiredViewAsType(source, R.id.order_details_store_lvs, "field 'orderDetailsStoreLvs'", ListViewScroll.class);
    target.mFlowerOrderDetailsStoreCallPhoneIv = Utils.findRequiredViewAsType(source, R.id.flower_order_details_store_call_phone_iv, "field 'mFlowerOrderDetailsStoreCallPhoneIv'", ImageView.class);
    // From here on the ids drop the flower_order_details prefix. Only the id and class matter to
    // the lookup, so each id must exist in the inflated layout.
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.lay_status, "field 'mStatus'", LinearLayout.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.txt_agree, "field 'mAgree'", TextView.class);
    target.mRefuse = Utils.findRequiredViewAsType(source, R.id.txt_refuse, "field 'mRefuse'", TextView.class);
    target.mProductPhoto = Utils.findRequiredViewAsType(source, R.id.lay_product_photo, "field 'mProductPhoto'", LinearLayout.class);
    target.mDialogImage = Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'mDialogImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowerOrderDetailsActivity target = this.target;
    // A second unbind finds the target already null and throws, rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding stops holding the activity at once.
    this.target = null;

    // Every field bound in the constructor is reset to null here, so the activity keeps no view
    // references after unbinding. A field added in the constructor needs a matching reset in this
    // list.
    target.mFlowerOrderDetailsStateTv = null;
    target.mFlowerOrderDetailsStateExplainTv = null;
    target.mFlowerOrderDetailsConsigneeNameTv = null;
    target.mFlowerOrderDetailsConsigneePhoneTv = null;
    target.mFlowerOrderDetailsAddress = null;
    target.mFlowerOrderDetailsStoreLogoRiv = null;
    target.mFlowerOrderDetailsStoreNameTv = null;
    target.mFlowerOrderDetailsTotalMoneyTv = null;
    target.mFlowerOrderDetailsNumberTv = null;
    target.mFlowerOrderDetailsCreateTimeTv = null;
    target.mFlowerOrderDetailsPayTypeTv = null;
    target.mFlowerOrderDetailsDistributionTypeTv = null;
    target.orderDetailsStoreLvs = null;
    target.mFlowerOrderDetailsStoreCallPhoneIv = null;
    target.mStatus = null;
    target.mAgree = null;
    target.mRefuse = null;
    target.mProductPhoto = null;
    target.mDialogImage = null;
  }
}
