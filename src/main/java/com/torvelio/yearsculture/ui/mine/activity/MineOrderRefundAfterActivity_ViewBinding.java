/*
 * Looks up each view that MineOrderRefundAfterActivity uses by its resource id inside a root view
 * and stores it in the matching field of that activity, then clears all those fields again on
 * unbind. The constructor must run before the activity touches any of these fields. unbind must
 * run at most once per binding instance.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.ScrollListView;
import com.yang.base.widgets.CircleImageView;

/**
 * Holds the one activity whose view fields it fills. The same reference is used later to null
 * those fields.
 */
public class MineOrderRefundAfterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards, which is how a second unbind is
   * detected.
   */
  private MineOrderRefundAfterActivity target;

  /**
   * Annotated for the main thread because it reads the activity's window and view hierarchy.
   */
  @UiThread
  public MineOrderRefundAfterActivity_ViewBinding(MineOrderRefundAfterActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderRefundAfterActivity_ViewBinding(MineOrderRefundAfterActivity target,
      View source) {
    // Stored before any lookup. If a lookup throws, the constructor never returns, and fields
    // assigned before the failure stay set.
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent under source or the
    // view is not of the given class. The quoted text names the field in that error message.
    target.order_details_list_list = Utils.findRequiredViewAsType(source, R.id.order_details_list_list, "field 'order_details_list_list'", ScrollListView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_confrim = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_confrim, "field 'tv_confrim'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_time, "field 'tv_time'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_cancel_confirm, "field 'll_layout'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_money, "field 'tv_money'", TextView.class);
    // Must be a CircleImageView in the layout, not just any ImageView, or the type check fails.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_image, "field 'iv_image'", CircleImageView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_name, "field 'tv_order_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_number, "field 'tv_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_time_order, "field 'tv_order_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_type, "field 'tv_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.order_details_tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.order_details_tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.order_details_tv_address, "field 'tv_address'", TextView.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.order_details_layout_phone, "field 'll_phone'", LinearLayout.class);
    // Uses an id without the mine_order_derails prefix, so the layout must define it under exactly
    // this name.
    target.empty_null_layout = Utils.findRequiredViewAsType(source, R.id.empty_null_layout, "field 'empty_null_layout'", LinearLayout.class);
    target.tv_money_title = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_money_title, "field 'tv_money_title'", TextView.class);
    target.tv_money_time = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_money_time, "field 'tv_money_time'", TextView.class);
    target.ll_zhon_money = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_zhon_money_layout, "field 'll_zhon_money'", LinearLayout.class);
    target.ll_yun_money = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_yun_money_layout, "field 'll_yun_money'", LinearLayout.class);
    target.ll_dian_money = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_dianyou_money_layout, "field 'll_dian_money'", LinearLayout.class);
    target.ll_nain_money = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_nianyou_money_layout, "field 'll_nain_money'", LinearLayout.class);
    target.ll_money_title_layout = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_money_title_layout, "field 'll_money_title_layout'", LinearLayout.class);
    // Last lookup. Any earlier failure means this field is never assigned.
    target.mLayContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'mLayContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderRefundAfterActivity target = this.target;
    // A second call sees the null target set by the first call and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing fields, so it no longer holds the
    // activity even while the nulling runs.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity stops referencing
    // these views after unbind. Any field added to the constructor needs a matching line in this
    // list.
    target.order_details_list_list = null;
    target.tv_cancel = null;
    target.tv_confrim = null;
    target.tv_title = null;
    target.tv_time = null;
    target.ll_layout = null;
    target.tv_money = null;
    target.iv_image = null;
    target.tv_order_name = null;
    target.tv_number = null;
    target.tv_order_time = null;
    target.tv_type = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.ll_phone = null;
    target.empty_null_layout = null;
    target.tv_money_title = null;
    target.tv_money_time = null;
    target.ll_zhon_money = null;
    target.ll_yun_money = null;
    target.ll_dian_money = null;
    target.ll_nain_money = null;
    target.ll_money_title_layout = null;
    target.mLayContent = null;
  }
}
