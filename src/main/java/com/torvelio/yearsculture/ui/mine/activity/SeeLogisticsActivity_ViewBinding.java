/*
 * Butter Knife binding for SeeLogisticsActivity: the constructor finds the five views under a root
 * view and stores them in the activity's fields, and unbind sets those fields back to null.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class SeeLogisticsActivity_ViewBinding implements Unbinder {
    private SeeLogisticsActivity target;

    @UiThread
    public SeeLogisticsActivity_ViewBinding(SeeLogisticsActivity target) {
        // With no root given, the activity window's decor view is searched, so the activity's
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeeLogisticsActivity_ViewBinding(SeeLogisticsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or the view is not of
        // the stated class; the quoted field name appears in that error.
        target.mListview = Utils.findRequiredViewAsType(source, R.id.seelogis_listview, "field 'mListview'", ListView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.seelogis_type, "field 'tv_type'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.seelogis_name, "field 'tv_name'", TextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.seelogis_code, "field 'tv_code'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.seelogis_image, "field 'iv_image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeeLogisticsActivity target = this.target;
        // A second unbind call throws instead of clearing nothing without notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListview = null;
        target.tv_type = null;
        target.tv_name = null;
        target.tv_code = null;
        target.iv_image = null;
    }
}
