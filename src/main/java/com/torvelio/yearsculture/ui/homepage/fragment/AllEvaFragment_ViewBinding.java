/*
 * Connects AllEvaFragment's scrollListView to the view with id view_list_ty inside the given root
 * view. Utils.findRequiredViewAsType fails if that view is missing or has another type, and unbind
 * clears the field again.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class AllEvaFragment_ViewBinding implements Unbinder {
    private AllEvaFragment target;

    @UiThread
    public AllEvaFragment_ViewBinding(AllEvaFragment target, View source) {
        this.target = target;

        target.scrollListView = Utils.findRequiredViewAsType(source, R.id.view_list_ty, "field 'scrollListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllEvaFragment target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollListView = null;
    }
}
