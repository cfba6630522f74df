/*
 * Connects MineUpdateLoginPassWordActivity's three password fields and routes clicks on the
 * confirm view to onViewClicked; unbind undoes both. The one-argument constructor searches the
 * window's decor view, so the layout must already be set. Every lookup throws if the id is
 * missing.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class MineUpdateLoginPassWordActivity_ViewBinding implements Unbinder {
    private MineUpdateLoginPassWordActivity target;

    /**
     * Holds the confirm view so unbind can detach the listener from the same view it was set on.
     */
    private View view2131230996;

    @UiThread
    public MineUpdateLoginPassWordActivity_ViewBinding(MineUpdateLoginPassWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineUpdateLoginPassWordActivity_ViewBinding(final MineUpdateLoginPassWordActivity target, View source) {
        this.target = target;

        View view;
        target.et_PasswordEtYmm = Utils.findRequiredViewAsType(source, R.id.change_password_et_ymm, "field 'et_PasswordEtYmm'", EditText.class);
        target.et_PasswordEtXmm = Utils.findRequiredViewAsType(source, R.id.change_password_et_xmm, "field 'et_PasswordEtXmm'", EditText.class);
        target.et_PasswordEtQrmm = Utils.findRequiredViewAsType(source, R.id.change_password_et_qrmm, "field 'et_PasswordEtQrmm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.change_password_tv_qd, "method 'onViewClicked'");
        view2131230996 = view;
        // ButterKnife's debouncing listener forwards a click to doClick and ignores extra clicks
        // that come in rapid succession, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineUpdateLoginPassWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled only after the target is cleared above, so a repeated unbind throws
        // before touching anything.
        target.et_PasswordEtYmm = null;
        target.et_PasswordEtXmm = null;
        target.et_PasswordEtQrmm = null;

        // Removing the listener drops the anonymous class's reference to target, so the view no
        // longer holds the activity.
        view2131230996.setOnClickListener(null);
        view2131230996 = null;
    }
}
