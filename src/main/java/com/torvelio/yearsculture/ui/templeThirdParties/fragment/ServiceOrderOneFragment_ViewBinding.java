/*
 * Connects a ServiceOrderOneFragment's recycler view from its layout and clears it again on
 * unbind. Call unbind only once; a second call throws.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class ServiceOrderOneFragment_ViewBinding implements Unbinder {
    private ServiceOrderOneFragment target;

    @UiThread
    public ServiceOrderOneFragment_ViewBinding(ServiceOrderOneFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks mRefreshView or that view is not a RecyclerView.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceOrderOneFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
    }
}
