/*
 * Binds SearchClassificationActivity's list field to its view by id, and clears that field once on
 * unbind.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class SearchClassificationActivity_ViewBinding implements Unbinder {
    private SearchClassificationActivity target;

    @UiThread
    public SearchClassificationActivity_ViewBinding(SearchClassificationActivity target) {
        // Searches from the activity's decor view; a missing or wrongly typed list view fails at
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchClassificationActivity_ViewBinding(SearchClassificationActivity target, View source) {
        this.target = target;

        target.mListview = Utils.findRequiredViewAsType(source, R.id.search_class_listview, "field 'mListview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchClassificationActivity target = this.target;
        // Calling unbind twice throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListview = null;
    }
}
