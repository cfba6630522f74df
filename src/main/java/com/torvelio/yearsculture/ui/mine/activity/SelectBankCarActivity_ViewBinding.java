/*
 * Butter Knife binding for SelectBankCarActivity: the constructor finds the card list and the
 * confirm button under a root view and stores them in the activity's fields, and unbind clears
 * them.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.ListViewScroll;

public class SelectBankCarActivity_ViewBinding implements Unbinder {
    private SelectBankCarActivity target;

    @UiThread
    public SelectBankCarActivity_ViewBinding(SelectBankCarActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectBankCarActivity_ViewBinding(SelectBankCarActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a ListViewScroll or Button.
        target.mListview = Utils.findRequiredViewAsType(source, R.id.select_bank_listview, "field 'mListview'", ListViewScroll.class);
        target.bt_confrim = Utils.findRequiredViewAsType(source, R.id.select_bank_btn, "field 'bt_confrim'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectBankCarActivity target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListview = null;
        target.bt_confrim = null;
    }
}
