/*
 * Attaches ApplyEnterCookActivity's views. It finds the three photo ImageViews, the agreement
 * CheckBox, the text fields and the address TextView and stores them in the activity's fields.
 * Taps on the photos, the region row, the submit button and the protocol link go to onViewClick
 * through debouncing listeners. unbind reverses this, nulling the fields and removing each
 * listener.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class ApplyEnterCookActivity_ViewBinding implements Unbinder {

    private ApplyEnterCookActivity target;

    /**
     * Each clickable view is kept here only so unbind can remove its listener; the region row, the
     * submit button and the protocol link have no field in the activity.
     */
    private View view2131231687;
    private View view2131231689;
    private View view2131231688;
    private View view2131231783;
    private View view2131230926;
    private View view2131232304;

    @UiThread
    public ApplyEnterCookActivity_ViewBinding(ApplyEnterCookActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyEnterCookActivity_ViewBinding(final ApplyEnterCookActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails at once with a message naming the field and method, and castView
        // checks the type. A layout change therefore shows up here rather than as a null later.
        view = Utils.findRequiredView(source, R.id.iv_apply_enter_card_front, "field 'mIvApplyEnterCardFront' and method 'onViewClick'");
        target.mIvApplyEnterCardFront = Utils.castView(view, R.id.iv_apply_enter_card_front, "field 'mIvApplyEnterCardFront'", ImageView.class);
        view2131231687 = view;
        // Ignores a tap that arrives while an earlier one is still pending on the main thread, and
        // passes the tapped view so onViewClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_apply_enter_card_reverse, "field 'mIvApplyEnterCardReverse' and method 'onViewClick'");
        target.mIvApplyEnterCardReverse = Utils.castView(view, R.id.iv_apply_enter_card_reverse, "field 'mIvApplyEnterCardReverse'", ImageView.class);
        view2131231689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_apply_enter_card_license, "field 'mIvApplyEnterCardLicense' and method 'onViewClick'");
        target.mIvApplyEnterCardLicense = Utils.castView(view, R.id.iv_apply_enter_card_license, "field 'mIvApplyEnterCardLicense'", ImageView.class);
        view2131231688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The activity only reads these views, so they get fields but no listeners.
        target.cbApplyEnterAgree = Utils.findRequiredViewAsType(source, R.id.cb_apply_enter_agree, "field 'cbApplyEnterAgree'", CheckBox.class);
        target.mShopPerson = Utils.findRequiredViewAsType(source, R.id.edit_shop_person, "field 'mShopPerson'", EditText.class);
        target.mMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mMobile'", EditText.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mAddress'", TextView.class);
        target.mPeridCooking = Utils.findRequiredViewAsType(source, R.id.edit_period_cooking, "field 'mPeridCooking'", EditText.class);
        target.mGoodAt = Utils.findRequiredViewAsType(source, R.id.edit_good_at, "field 'mGoodAt'", EditText.class);
        // The region row gets a listener but no field.
        view = Utils.findRequiredView(source, R.id.ll_apply_enter_store_address, "method 'onViewClick'");
        view2131231783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_apply_enter_submit_apply, "method 'onViewClick'");
        view2131230926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply_enter_protocol, "method 'onViewClick'");
        view2131232304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyEnterCookActivity target = this.target;
        // Stops a second unbind before it touches fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing both the fields and the listeners leaves no path from the views back to the
        // activity after unbind.
        target.mIvApplyEnterCardFront = null;
        target.mIvApplyEnterCardReverse = null;
        target.mIvApplyEnterCardLicense = null;
        target.cbApplyEnterAgree = null;
        target.mShopPerson = null;
        target.mMobile = null;
        target.mAddress = null;
        target.mPeridCooking = null;
        target.mGoodAt = null;

        view2131231687.setOnClickListener(null);
        view2131231687 = null;
        view2131231689.setOnClickListener(null);
        view2131231689 = null;
        view2131231688.setOnClickListener(null);
        view2131231688 = null;
        view2131231783.setOnClickListener(null);
        view2131231783 = null;
        view2131230926.setOnClickListener(null);
        view2131230926 = null;
        view2131232304.setOnClickListener(null);
        view2131232304 = null;
    }
}
