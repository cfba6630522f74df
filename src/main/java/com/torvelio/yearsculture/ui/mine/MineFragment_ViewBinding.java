/*
 * Connects a MineFragment to the views of an already inflated layout. The constructor looks up
 * each required view under the given root, stores it in the fragment's fields and attaches
 * debounced click listeners to two of them, both forwarding to the fragment's onClick. unbind
 * reverses this by clearing every stored field and detaching both listeners. The constructor must
 * run once the layout exists and before the fragment reads these fields, and unbind may run only
 * once per instance, since a second call throws. Both click sources share one handler, so onClick
 * has to tell them apart by the clicked view.
 */
package com.torvelio.yearsculture.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set in the constructor and set to null by unbind, which uses
   * that null to detect a repeated call.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove the click listener from the profile row.
   */
  private View mineLlMyProfileView;

  /**
   * The news header view has no field on the fragment, so this reference is the only handle unbind
   * has for detaching its listener.
   */
  private View mineHeardNewsView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same view is both a stored field and a click
    // source; the description string appears in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.mine_ll_my_profile, "field 'mine_ll_my_profile' and method 'onClick'");
    // castView checks that the view really is a LinearLayout before it is stored.
    target.mine_ll_my_profile = Utils.castView(view, R.id.mine_ll_my_profile, "field 'mine_ll_my_profile'", LinearLayout.class);
    mineLlMyProfileView = view;
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the fragment's onClick receives this row and must branch
        // on its id.
        target.onClick(p0);
      }
    });
    // The remaining fields need no listener and use the combined find-and-cast call.
    target.mine_heard_img = Utils.findRequiredViewAsType(source, R.id.mine_heard_img, "field 'mine_heard_img'", CircleImageView.class);
    target.mine_tv_user_name = Utils.findRequiredViewAsType(source, R.id.mine_tv_user_name, "field 'mine_tv_user_name'", TextView.class);
    target.mine_tv_invite_code = Utils.findRequiredViewAsType(source, R.id.mine_tv_invite_code, "field 'mine_tv_invite_code'", TextView.class);
    target.mine_ll_balance = Utils.findRequiredViewAsType(source, R.id.mine_ll_balance, "field 'mine_ll_balance'", LinearLayout.class);
    target.mine_tv_balance = Utils.findRequiredViewAsType(source, R.id.mine_tv_balance, "field 'mine_tv_balance'", TextView.class);
    target.mine_ll_coupons = Utils.findRequiredViewAsType(source, R.id.mine_ll_coupons, "field 'mine_ll_coupons'", LinearLayout.class);
    target.mine_tv_coupons = Utils.findRequiredViewAsType(source, R.id.mine_tv_coupons, "field 'mine_tv_coupons'", TextView.class);
    target.mine_ll_year_coin = Utils.findRequiredViewAsType(source, R.id.mine_ll_year_coin, "field 'mine_ll_year_coin'", LinearLayout.class);
    target.mine_tv_year_coin = Utils.findRequiredViewAsType(source, R.id.mine_tv_year_coin, "field 'mine_tv_year_coin'", TextView.class);
    target.mine_ll_all_order = Utils.findRequiredViewAsType(source, R.id.mine_ll_all_order, "field 'mine_ll_all_order'", LinearLayout.class);
    target.mine_ll_order_dzf = Utils.findRequiredViewAsType(source, R.id.mine_ll_order_dzf, "field 'mine_ll_order_dzf'", LinearLayout.class);
    target.mine_ll_order_dfh = Utils.findRequiredViewAsType(source, R.id.mine_ll_order_dfh, "field 'mine_ll_order_dfh'", LinearLayout.class);
    target.mine_ll_order_dsh = Utils.findRequiredViewAsType(source, R.id.mine_ll_order_dsh, "field 'mine_ll_order_dsh'", LinearLayout.class);
    target.mine_ll_order_dpj = Utils.findRequiredViewAsType(source, R.id.mine_ll_order_dpj, "field 'mine_ll_order_dpj'", LinearLayout.class);
    target.mine_ll_order_tksh = Utils.findRequiredViewAsType(source, R.id.mine_ll_order_tksh, "field 'mine_ll_order_tksh'", LinearLayout.class);
    target.mine_ll_my_shopping_cart = Utils.findRequiredViewAsType(source, R.id.mine_ll_my_shopping_cart, "field 'mine_ll_my_shopping_cart'", LinearLayout.class);
    target.mine_ll_my_donation = Utils.findRequiredViewAsType(source, R.id.mine_ll_my_donation, "field 'mine_ll_my_donation'", LinearLayout.class);
    target.mine_ll_my_collection = Utils.findRequiredViewAsType(source, R.id.mine_ll_my_collection, "field 'mine_ll_my_collection'", LinearLayout.class);
    target.mine_ll_my_evaluation = Utils.findRequiredViewAsType(source, R.id.mine_ll_my_evaluation, "field 'mine_ll_my_evaluation'", LinearLayout.class);
    target.mine_ll_address = Utils.findRequiredViewAsType(source, R.id.mine_ll_address, "field 'mine_ll_address'", LinearLayout.class);
    target.mine_ll_my_team = Utils.findRequiredViewAsType(source, R.id.mine_ll_my_team, "field 'mine_ll_my_team'", LinearLayout.class);
    target.mine_ll_invite_friends = Utils.findRequiredViewAsType(source, R.id.mine_ll_invite_friends, "field 'mine_ll_invite_friends'", LinearLayout.class);
    target.mine_ll_feedback = Utils.findRequiredViewAsType(source, R.id.mine_ll_feedback, "field 'mine_ll_feedback'", LinearLayout.class);
    target.mine_ll_my_customer_service = Utils.findRequiredViewAsType(source, R.id.mine_ll_my_customer_service, "field 'mine_ll_my_customer_service'", LinearLayout.class);
    target.mine_ll_my_setting = Utils.findRequiredViewAsType(source, R.id.mine_ll_my_setting, "field 'mine_ll_my_setting'", LinearLayout.class);
    // From here the field names differ from their layout ids, so the binding follows the R.id
    // shown, not the field name; for example, tv_error is the view with id empty_error_btn.
    target.ll_error_layout = Utils.findRequiredViewAsType(source, R.id.empty_error_btn_layout, "field 'll_error_layout'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.empty_error_btn, "field 'tv_error'", TextView.class);
    target.tv_num_one = Utils.findRequiredViewAsType(source, R.id.mine_tv_dfk_order_sl, "field 'tv_num_one'", TextView.class);
    target.tv_num_two = Utils.findRequiredViewAsType(source, R.id.mine_tv_dfh_order_sl, "field 'tv_num_two'", TextView.class);
    target.tv_num_three = Utils.findRequiredViewAsType(source, R.id.mine_tv_dsh_order_sl, "field 'tv_num_three'", TextView.class);
    target.tv_num_four = Utils.findRequiredViewAsType(source, R.id.mine_tv_dpj_order_sl, "field 'tv_num_four'", TextView.class);
    target.tv_num_five = Utils.findRequiredViewAsType(source, R.id.mine_tv_sqsh_order_sl, "field 'tv_num_five'", TextView.class);
    target.mNewsNumber = Utils.findRequiredViewAsType(source, R.id.mine_heard_news_number_tv, "field 'mNewsNumber'", TextView.class);
    // Click-only binding: the view is looked up but never assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.mine_heard_news, "method 'onClick'");
    mineHeardNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the profile row, so taps on both views land in one onClick.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the field can be nulled first; a second unbind then finds
    // null and throws instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree, so the fragment
    // must not read them after unbind until a new binding is made.
    target.mine_ll_my_profile = null;
    target.mine_heard_img = null;
    target.mine_tv_user_name = null;
    target.mine_tv_invite_code = null;
    target.mine_ll_balance = null;
    target.mine_tv_balance = null;
    target.mine_ll_coupons = null;
    target.mine_tv_coupons = null;
    target.mine_ll_year_coin = null;
    target.mine_tv_year_coin = null;
    target.mine_ll_all_order = null;
    target.mine_ll_order_dzf = null;
    target.mine_ll_order_dfh = null;
    target.mine_ll_order_dsh = null;
    target.mine_ll_order_dpj = null;
    target.mine_ll_order_tksh = null;
    target.mine_ll_my_shopping_cart = null;
    target.mine_ll_my_donation = null;
    target.mine_ll_my_collection = null;
    target.mine_ll_my_evaluation = null;
    target.mine_ll_address = null;
    target.mine_ll_my_team = null;
    target.mine_ll_invite_friends = null;
    target.mine_ll_feedback = null;
    target.mine_ll_my_customer_service = null;
    target.mine_ll_my_setting = null;
    target.ll_error_layout = null;
    target.tv_error = null;
    target.tv_num_one = null;
    target.tv_num_two = null;
    target.tv_num_three = null;
    target.tv_num_four = null;
    target.tv_num_five = null;
    target.mNewsNumber = null;

    // Listeners are removed before the saved views are dropped; otherwise the views would keep
    // calling into the fragment through the anonymous listeners.
    mineLlMyProfileView.setOnClickListener(null);
    mineLlMyProfileView = null;
    mineHeardNewsView.setOnClickListener(null);
    mineHeardNewsView = null;
  }
}
