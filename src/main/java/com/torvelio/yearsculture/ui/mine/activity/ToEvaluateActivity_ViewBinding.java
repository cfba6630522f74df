/*
 * Butter Knife binding that finds the list view by its id under the given root view and assigns it
 * to the activity's mListview. unbind clears that field and forgets the activity.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.ListViewScroll;

public class ToEvaluateActivity_ViewBinding implements Unbinder {
    private ToEvaluateActivity target;

    @UiThread
    public ToEvaluateActivity_ViewBinding(ToEvaluateActivity target) {
        // With no root view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToEvaluateActivity_ViewBinding(ToEvaluateActivity target, View source) {
        this.target = target;

        target.mListview = Utils.findRequiredViewAsType(source, R.id.toevaluate_list, "field 'mListview'", ListViewScroll.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToEvaluateActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListview = null;
    }
}
