/*
 * Connects EnterpriseAuthenticationFragment to its layout. It looks up seven views by id and
 * stores them in the fragment's fields. It also attaches listeners to the address text and the
 * submit button that ignore rapid repeat taps and forward to onAddressClick and onSubmitClick. The
 * two clickable views are kept so unbind can detach their listeners and clear every field.
 */
package com.torvelio.yearsculture.ui.craftsman.fragment;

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

public class EnterpriseAuthenticationFragment_ViewBinding implements Unbinder {

    /**
     * Being non-null shows the binding is still active; unbind sets it to null, which makes a
     * second unbind throw.
     */
    private EnterpriseAuthenticationFragment target;

    /**
     * Views holding forwarding listeners, kept only so unbind can remove them.
     */
    private View view2131232396;
    private View view2131230941;

    @UiThread
    public EnterpriseAuthenticationFragment_ViewBinding(final EnterpriseAuthenticationFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class makes the lookup throw, and the message names
        // the field given here.
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'mShopName'", EditText.class);
        target.mMobile = Utils.findRequiredViewAsType(source, R.id.edit_shop_mobile, "field 'mMobile'", EditText.class);
        target.mRemarks = Utils.findRequiredViewAsType(source, R.id.edit_remarks, "field 'mRemarks'", EditText.class);
        target.mFront = Utils.findRequiredViewAsType(source, R.id.iv_card_front, "field 'mFront'", ImageView.class);
        // The address text is looked up once and used twice: cast into mAddress and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.txt_address, "field 'mAddress' and method 'onAddressClick'");
        target.mAddress = Utils.castView(view, R.id.txt_address, "field 'mAddress'", TextView.class);
        view2131232396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddressClick(v);
            }
        });
        target.mCheck = Utils.findRequiredViewAsType(source, R.id.cb_apply_enter_agree, "field 'mCheck'", CheckBox.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
        view2131230941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseAuthenticationFragment target = this.target;
        // Unbinding twice fails at once rather than silently touching fields that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShopName = null;
        target.mMobile = null;
        target.mRemarks = null;
        target.mFront = null;
        target.mAddress = null;
        target.mCheck = null;
        target.mCount = null;

        // Removing the listeners breaks the path from the views back to the fragment.
        view2131232396.setOnClickListener(null);
        view2131232396 = null;
        view2131230941.setOnClickListener(null);
        view2131230941 = null;
    }
}
