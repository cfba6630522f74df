/*
 * Connects the three views of MineSetLoginPassWordActivity to its fields and later releases them.
 * The one-argument constructor searches the window's decor view, so it must run after the
 * activity's layout has been set. Each lookup throws if the id is missing or the view has another
 * type.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class MineSetLoginPassWordActivity_ViewBinding implements Unbinder {
    private MineSetLoginPassWordActivity target;

    @UiThread
    public MineSetLoginPassWordActivity_ViewBinding(MineSetLoginPassWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineSetLoginPassWordActivity_ViewBinding(MineSetLoginPassWordActivity target, View source) {
        this.target = target;

        target.set_login_password_tv_sure = Utils.findRequiredViewAsType(source, R.id.set_login_password_tv_sure, "field 'set_login_password_tv_sure'", TextView.class);
        target.et_NewPassword = Utils.findRequiredViewAsType(source, R.id.set_login_password_et_new_password, "field 'et_NewPassword'", EditText.class);
        target.et_SurePassword = Utils.findRequiredViewAsType(source, R.id.set_login_password_et_sure_password, "field 'et_SurePassword'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineSetLoginPassWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call hits the check above
        // and throws.
        this.target = null;

        target.set_login_password_tv_sure = null;
        target.et_NewPassword = null;
        target.et_SurePassword = null;
    }
}
