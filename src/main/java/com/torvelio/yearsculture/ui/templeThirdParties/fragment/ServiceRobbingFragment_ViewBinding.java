/*
 * Connects a ServiceRobbingFragment to three views from its layout: the list, the back arrow and
 * the menu icon. The constructor fills the fragment's fields, and unbind nulls all three. A second
 * unbind throws because the target is already cleared.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class ServiceRobbingFragment_ViewBinding implements Unbinder {
    private ServiceRobbingFragment target;

    @UiThread
    public ServiceRobbingFragment_ViewBinding(ServiceRobbingFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or has a different view class.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.home_signin_back, "field 'iv_back'", ImageView.class);
        target.serviceRobbingMenuIv = Utils.findRequiredViewAsType(source,R.id.service_robbing_menu_iv, "field 'serviceRobbingMenuIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceRobbingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so this object cannot unbind twice.
        this.target = null;

        target.mRefreshView = null;
        target.iv_back = null;
        target.serviceRobbingMenuIv = null;
    }
}
