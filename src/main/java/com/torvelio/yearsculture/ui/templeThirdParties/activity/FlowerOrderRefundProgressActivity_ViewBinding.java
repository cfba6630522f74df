/*
 * Binds the views of FlowerOrderRefundProgressActivity with ButterKnife. The constructor finds
 * each view by id, checks its class and assigns it to the matching activity field. unbind resets
 * those fields and forgets the activity. Binding must follow the setting of the content view, and
 * unbind may be called only once.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class FlowerOrderRefundProgressActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. It is null afterwards, which is how unbind detects
   * a repeated call.
   */
  private FlowerOrderRefundProgressActivity target;

  @UiThread
  public FlowerOrderRefundProgressActivity_ViewBinding(FlowerOrderRefundProgressActivity target) {
    // The decor view root lets the lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowerOrderRefundProgressActivity_ViewBinding(FlowerOrderRefundProgressActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name,
    // which stops binding part way through.
    target.flowerOrderRefundTechnologicalProcessOneIv = Utils.findRequiredViewAsType(source, R.id.flower_order_refund_technological_process_one_iv, "field 'flowerOrderRefundTechnologicalProcessOneIv'", ImageView.class);
    target.flowerOrderRefundTechnologicalProcessTwoIv = Utils.findRequiredViewAsType(source, R.id.flower_order_refund_technological_process_two_iv, "field 'flowerOrderRefundTechnologicalProcessTwoIv'", ImageView.class);
    target.flowerOrderRefundTechnologicalProcessOneTv = Utils.findRequiredViewAsType(source, R.id.flower_order_refund_technological_process_one_tv, "field 'flowerOrderRefundTechnologicalProcessOneTv'", TextView.class);
    target.flowerOrderRefundTechnologicalProcessOneTimeTv = Utils.findRequiredViewAsType(source, R.id.flower_order_refund_technological_process_one_time_tv, "field 'flowerOrderRefundTechnologicalProcessOneTimeTv'", TextView.class);
    target.flowerOrderRefundTechnologicalProcessTwoTv = Utils.findRequiredViewAsType(source, R.id.flower_order_refund_technological_process_two_tv, "field 'flowerOrderRefundTechnologicalProcessTwoTv'", TextView.class);
    target.flowerOrderRefundTechnologicalProcessTwoTimeTv = Utils.findRequiredViewAsType(source, R.id.flower_order_refund_technological_process_two_time_tv, "field 'flowerOrderRefundTechnologicalProcessTwoTimeTv'", TextView.class);
    target.flowerOrderRefundProgressNumberTv = Utils.findRequiredViewAsType(source, R.id.flower_order_refund_progress_number_tv, "field 'flowerOrderRefundProgressNumberTv'", TextView.class);
    target.flowerOrderRefundProgressMoneyTv = Utils.findRequiredViewAsType(source, R.id.flower_order_refund_progress_money_tv, "field 'flowerOrderRefundProgressMoneyTv'", TextView.class);
    target.flowerOrderRefundProgressTypeTv = Utils.findRequiredViewAsType(source, R.id.flower_order_refund_progress_type_tv, "field 'flowerOrderRefundProgressTypeTv'", TextView.class);
    // mThree is the third-step text view, which getRefundProgressSuccess shows or hides depending
    // on the status.
    target.mThree = Utils.findRequiredViewAsType(source, R.id.flower_order_refund_technological_process_three_tv, "field 'mThree'", TextView.class);
    // The complete button is bound as a Button, so the layout view with this id must be one.
    target.flowerOrderRefundProgressCompleteBtn = Utils.findRequiredViewAsType(source, R.id.flower_order_refund_progress_complete_btn, "field 'flowerOrderRefundProgressCompleteBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowerOrderRefundProgressActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every field set in the constructor. Any binding added above needs a matching reset
    // here so that no view outlives the unbind.
    target.flowerOrderRefundTechnologicalProcessOneIv = null;
    target.flowerOrderRefundTechnologicalProcessTwoIv = null;
    target.flowerOrderRefundTechnologicalProcessOneTv = null;
    target.flowerOrderRefundTechnologicalProcessOneTimeTv = null;
    target.flowerOrderRefundTechnologicalProcessTwoTv = null;
    target.flowerOrderRefundTechnologicalProcessTwoTimeTv = null;
    target.flowerOrderRefundProgressNumberTv = null;
    target.flowerOrderRefundProgressMoneyTv = null;
    target.flowerOrderRefundProgressTypeTv = null;
    target.mThree = null;
    target.flowerOrderRefundProgressCompleteBtn = null;
  }
}
