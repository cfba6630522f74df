/*
 * Fills the view fields of MineOrderDetailsActivity from its layout and empties them again on
 * unbind. The constructor looks up each resource ID under the given root and casts the view to the
 * field's type. A missing view or a wrong type makes the lookup throw with a message naming the
 * field, so the layout must contain every ID listed here. unbind sets the same fields back to null
 * and drops its own reference to the activity.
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
import com.torvelio.yearsculture.utils.CountDownTimerView;
import com.torvelio.yearsculture.widget.ScrollListView;
import com.yang.base.widgets.CircleImageView;

public class MineOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * This is set only between construction and unbind; null afterwards marks the binding as
   * cleared.
   */
  private MineOrderDetailsActivity target;

  @UiThread
  public MineOrderDetailsActivity_ViewBinding(MineOrderDetailsActivity target) {
    // This uses the decor view as the root, so it must run after the activity's content view is
    // set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderDetailsActivity_ViewBinding(MineOrderDetailsActivity target, View source) {
    // The activity is stored before the lookups so that unbind can reach it later.
    this.target = target;

    // Several field names differ from their IDs; for example, tv_cancel is read from
    // mine_order_derails_cancel. The string argument only names the field in the error message.
    target.order_details_list_list = Utils.findRequiredViewAsType(source, R.id.order_details_list_list, "field 'order_details_list_list'", ScrollListView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_confrim = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_confrim, "field 'tv_confrim'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_time, "field 'tv_time'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_cancel_confirm, "field 'll_layout'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_money, "field 'tv_money'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_image, "field 'iv_image'", CircleImageView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_name, "field 'tv_order_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_number, "field 'tv_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_time_order, "field 'tv_order_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_type, "field 'tv_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.order_details_tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.order_details_tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.order_details_tv_address, "field 'tv_address'", TextView.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.order_details_layout_phone, "field 'll_phone'", LinearLayout.class);
    target.ll_liao = Utils.findRequiredViewAsType(source, R.id.order_details_layout_liao, "field 'll_liao'", LinearLayout.class);
    target.empty_null_layout = Utils.findRequiredViewAsType(source, R.id.empty_null_layout, "field 'empty_null_layout'", LinearLayout.class);
    // countDownTimerView is read from order_derails_time, while tv_time above comes from
    // mine_order_derails_time; these are two different IDs.
    target.countDownTimerView = Utils.findRequiredViewAsType(source, R.id.order_derails_time, "field 'countDownTimerView'", CountDownTimerView.class);
    target.tv_zhon_money = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_zhon_money, "field 'tv_zhon_money'", TextView.class);
    target.tv_yun_money = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_yun_money, "field 'tv_yun_money'", TextView.class);
    target.tv_dian_moeny = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_dianyou_money, "field 'tv_dian_moeny'", TextView.class);
    target.tv_nain_money = Utils.findRequiredViewAsType(source, R.id.mine_order_derails_nianyou_money, "field 'tv_nain_money'", TextView.class);
    // If any earlier lookup throws, the fields assigned before it stay set on the activity, and
    // this one and the later ones are never assigned.
    target.mCurrencyDk = Utils.findRequiredViewAsType(source, R.id.txt_currency_dk, "field 'mCurrencyDk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be nulled first and the views cleared
    // through the local.
    MineOrderDetailsActivity target = this.target;
    // Calling unbind a second time throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clears exactly the fields set in the constructor, so the activity stops holding its
    // views once unbound.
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
    target.ll_liao = null;
    target.empty_null_layout = null;
    target.countDownTimerView = null;
    target.tv_zhon_money = null;
    target.tv_yun_money = null;
    target.tv_dian_moeny = null;
    target.tv_nain_money = null;
    target.mCurrencyDk = null;
  }
}
