/*
 * Connects a PublishResumeActivity to its layout through ButterKnife: the constructor looks up
 * fifteen views by id, stores each in the matching activity field, and sets click listeners on the
 * portrait and on the two address text views. unbind() reverses this by nulling the fields and
 * detaching the three listeners. It can run only once per instance, because a second call finds
 * target null and throws. The constructor needs the layout already inflated, since a missing id or
 * a view of the wrong type makes the lookup throw.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.CircleImageView;

public class PublishResumeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null to mark the bindings as already
   * cleared.
   */
  private PublishResumeActivity target;

  /**
   * Kept so unbind() can remove the click listener set on the portrait view; view2131232396 and
   * view2131232465 do the same for the two address views.
   */
  private View view2131231481;

  private View view2131232396;

  private View view2131232465;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity window.
   */
  @UiThread
  public PublishResumeActivity_ViewBinding(PublishResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishResumeActivity_ViewBinding(final PublishResumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, when the id is
    // absent; castView throws when the view is not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.im_portrait, "field 'mPortrait' and method 'onPortraitClick'");
    target.mPortrait = Utils.castView(view, R.id.im_portrait, "field 'mPortrait'", CircleImageView.class);
    view2131231481 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onPortraitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    // Fields without click handlers are found and cast in one call, and each lookup is independent
    // of the others, so their order does not matter.
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'mShopName'", EditText.class);
    target.mMan = Utils.findRequiredViewAsType(source, R.id.rb_book_now_man, "field 'mMan'", RadioButton.class);
    target.mWoMan = Utils.findRequiredViewAsType(source, R.id.rb_book_nowr_woman, "field 'mWoMan'", RadioButton.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'mAge'", EditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.edit_shop_mobile, "field 'mMobile'", EditText.class);
    target.mIndustry = Utils.findRequiredViewAsType(source, R.id.txt_select_industry, "field 'mIndustry'", TextView.class);
    target.mWaiting = Utils.findRequiredViewAsType(source, R.id.rb_waiting, "field 'mWaiting'", RadioButton.class);
    target.mDuty = Utils.findRequiredViewAsType(source, R.id.rb_duty, "field 'mDuty'", RadioButton.class);
    target.mStopKm = Utils.findRequiredViewAsType(source, R.id.edit_stop_km, "field 'mStopKm'", EditText.class);
    target.mStartKm = Utils.findRequiredViewAsType(source, R.id.edit_start_km, "field 'mStartKm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'mAddress' and method 'onAddressClick'");
    target.mAddress = Utils.castView(view, R.id.txt_address, "field 'mAddress'", TextView.class);
    view2131232396 = view;
    // Both address views route to the same onAddressClick and pass the clicked view, which is how
    // the handler can tell mAddress from mWorkAddress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_work_address, "field 'mWorkAddress' and method 'onAddressClick'");
    target.mWorkAddress = Utils.castView(view, R.id.txt_work_address, "field 'mWorkAddress'", TextView.class);
    view2131232465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick(p0);
      }
    });
    target.mGoodAt = Utils.findRequiredViewAsType(source, R.id.edit_good_at, "field 'mGoodAt'", EditText.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishResumeActivity target = this.target;
    // A second call throws here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity fields read null, so code that runs after unbind must not
    // touch them.
    target.mPortrait = null;
    target.mShopName = null;
    target.mMan = null;
    target.mWoMan = null;
    target.mAge = null;
    target.mMobile = null;
    target.mIndustry = null;
    target.mWaiting = null;
    target.mDuty = null;
    target.mStopKm = null;
    target.mStartKm = null;
    target.mAddress = null;
    target.mWorkAddress = null;
    target.mGoodAt = null;
    target.mCount = null;

    // The anonymous listeners capture the activity as target, so they are detached before the view
    // references are dropped.
    view2131231481.setOnClickListener(null);
    view2131231481 = null;
    view2131232396.setOnClickListener(null);
    view2131232396 = null;
    view2131232465.setOnClickListener(null);
    view2131232465 = null;
  }
}
