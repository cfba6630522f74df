/*
 * Connects ApplyEnterActivity to its layout. The constructor looks up each required view under the
 * root and stores the typed views in the activity's fields. It also attaches click listeners that
 * all forward to onViewClick, keeping its own references to the clickable views. unbind reverses
 * this by clearing the activity's fields and detaching each listener, and it may run only once per
 * binding.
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

public class ApplyEnterActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private ApplyEnterActivity target;

    /**
     * Each of these six fields keeps one clickable view, so unbind can remove its listener after
     * the activity's fields are cleared. Three of them (address row, submit button, protocol text)
     * have no matching activity field.
     */
    private View view2131231783;
    private View view2131231688;
    private View view2131231689;
    private View view2131231687;
    private View view2131230926;
    private View view2131232304;

    @UiThread
    public ApplyEnterActivity_ViewBinding(ApplyEnterActivity target) {
        // Uses the window's decor view as the root, so every id below must exist in the activity's
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyEnterActivity_ViewBinding(final ApplyEnterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, with a message naming the field and
        // method from the description. A layout change that drops a view therefore fails here at
        // bind time.
        view = Utils.findRequiredView(source, R.id.iv_apply_enter_card_front, "field 'mIvApplyEnterCardFront' and method 'onViewClick'");
        target.mIvApplyEnterCardFront = Utils.castView(view, R.id.iv_apply_enter_card_front, "field 'mIvApplyEnterCardFront'", ImageView.class);
        view2131231687 = view;
        // The debouncing listener drops a click that arrives too soon after a previous one. This
        // keeps a double tap from opening two pickers or sending two submissions.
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
        // Views without a click handler are only looked up and cast to their declared type.
        target.cbApplyEnterAgree = Utils.findRequiredViewAsType(source, R.id.cb_apply_enter_agree, "field 'cbApplyEnterAgree'", CheckBox.class);
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'mShopName'", EditText.class);
        target.mShopPerson = Utils.findRequiredViewAsType(source, R.id.edit_shop_person, "field 'mShopPerson'", EditText.class);
        target.mMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mMobile'", EditText.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mAddress'", TextView.class);
        // These three ids are bound for clicks only; the activity keeps no field for them.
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
        ApplyEnterActivity target = this.target;
        // A second call throws rather than doing nothing, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvApplyEnterCardFront = null;
        target.mIvApplyEnterCardReverse = null;
        target.mIvApplyEnterCardLicense = null;
        target.cbApplyEnterAgree = null;
        target.mShopName = null;
        target.mShopPerson = null;
        target.mMobile = null;
        target.mAddress = null;

        // Removing the listeners stops these views from referring back to the activity through the
        // forwarding callbacks.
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
