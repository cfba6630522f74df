/*
 * Connects SelectIndustrySubActivity to its layout by looking up the header text and the recycler
 * view by id and storing them in the activity's fields; unbind clears them and may be called only
 * once.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class SelectIndustrySubActivity_ViewBinding implements Unbinder {
    private SelectIndustrySubActivity target;

    @UiThread
    public SelectIndustrySubActivity_ViewBinding(SelectIndustrySubActivity target) {
        // Without an explicit root view, the lookups search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectIndustrySubActivity_ViewBinding(SelectIndustrySubActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, naming the field.
        target.mSelectWork = Utils.findRequiredViewAsType(source, R.id.txt_select_work, "field 'mSelectWork'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectIndustrySubActivity target = this.target;
        // target is nulled on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectWork = null;
        target.mRecyclerView = null;

    }
}
