/*
 * Connects a PublishRecruitActivity to its form. Sixteen view fields are filled from required
 * lookups, and the portrait view gets a listener that calls onPortraitClick. The two address text
 * views share a listener that calls onAddressClick with the clicked view. unbind() nulls every
 * field, detaches the three listeners, and throws if the bindings were already cleared. The
 * lookups need the activity's layout in place, since each missing or mistyped id throws
 * IllegalStateException naming the field.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.CircleImageView;

public class PublishRecruitActivity_ViewBinding implements Unbinder {
  private PublishRecruitActivity target;

  /**
   * These three hold the views that receive listeners in the constructor, so that unbind() can
   * clear them.
   */
  private View view2131296776;
  private View view2131297349;
  private View view2131297375;

  @UiThread
  public PublishRecruitActivity_ViewBinding(PublishRecruitActivity target) {
    // The decor view becomes the root for every lookup in the other constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishRecruitActivity_ViewBinding(final PublishRecruitActivity target, View source) {
    this.target = target;

    View view;
    // The portrait is both a field and a click target, so it is found once and then type-checked
    // by castView.
    view = Utils.findRequiredView(source, R.id.im_portrait, "field 'mPortrait' and method 'onPortraitClick'");
    target.mPortrait = Utils.castView(view, R.id.im_portrait, "field 'mPortrait'", CircleImageView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onPortraitClick takes no argument, so the clicked view is not passed on.
        target.onPortraitClick();
      }
    });
    // These views are plain fields: each is looked up and type-checked, with no listener attached.
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'mShopName'", EditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.edit_shop_mobile, "field 'mMobile'", EditText.class);
    target.mRecruitNumber = Utils.findRequiredViewAsType(source, R.id.edit_recruit_number, "field 'mRecruitNumber'", EditText.class);
    target.mWaiting = Utils.findRequiredViewAsType(source, R.id.rb_waiting, "field 'mWaiting'", RadioButton.class);
    target.mDuty = Utils.findRequiredViewAsType(source, R.id.rb_duty, "field 'mDuty'", RadioButton.class);
    target.mIndustry = Utils.findRequiredViewAsType(source, R.id.txt_select_industry, "field 'mIndustry'", TextView.class);
    target.mStopKm = Utils.findRequiredViewAsType(source, R.id.edit_stop_km, "field 'mStopKm'", EditText.class);
    target.mStartKm = Utils.findRequiredViewAsType(source, R.id.edit_start_km, "field 'mStartKm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'mAddress' and method 'onAddressClick'");
    target.mAddress = Utils.castView(view, R.id.txt_address, "field 'mAddress'", TextView.class);
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along, so one handler serves both the company address and the
        // work address views.
        target.onAddressClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_work_address, "field 'mWorkAddress' and method 'onAddressClick'");
    target.mWorkAddress = Utils.castView(view, R.id.txt_work_address, "field 'mWorkAddress'", TextView.class);
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick(p0);
      }
    });
    // The remaining views are plain fields bound without listeners.
    target.mGoodAt = Utils.findRequiredViewAsType(source, R.id.edit_good_at, "field 'mGoodAt'", EditText.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'mSwitch'", Switch.class);
    target.mLayDisable = Utils.findRequiredViewAsType(source, R.id.lay_disable, "field 'mLayDisable'", LinearLayout.class);
    target.mSwitchDisable = Utils.findRequiredViewAsType(source, R.id.switch_disable, "field 'mSwitchDisable'", Switch.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishRecruitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind() fail the check above.
    this.target = null;

    target.mPortrait = null;
    target.mShopName = null;
    target.mMobile = null;
    target.mRecruitNumber = null;
    target.mWaiting = null;
    target.mDuty = null;
    target.mIndustry = null;
    target.mStopKm = null;
    target.mStartKm = null;
    target.mAddress = null;
    target.mWorkAddress = null;
    target.mGoodAt = null;
    target.mSwitch = null;
    target.mLayDisable = null;
    target.mSwitchDisable = null;
    target.mCount = null;

    // Dropping each listener releases the reference its anonymous class holds on the activity.
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
  }
}
