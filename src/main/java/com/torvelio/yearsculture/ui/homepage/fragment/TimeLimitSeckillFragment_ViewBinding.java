/*
 * Connects the flash-sale fragment's five annotated view fields to views in its layout and clears
 * them again. It attaches no listeners, so unbind only has to null fields.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.ScrollListView;
import com.torvelio.yearsculture.widget.SnapUpCountDownTimerView;

public class TimeLimitSeckillFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null marks a binding that is already cleared.
     */
    private TimeLimitSeckillFragment target;

    @UiThread
    public TimeLimitSeckillFragment_ViewBinding(TimeLimitSeckillFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is absent from source or the
        // view has another type.
        target.commodity_detail_top_timer = Utils.findRequiredViewAsType(source, R.id.commodity_detail_top_timer, "field 'commodity_detail_top_timer'", SnapUpCountDownTimerView.class);
        target.flashsale_list = Utils.findRequiredViewAsType(source, R.id.flashsale_list, "field 'flashsale_list'", ScrollListView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.commodity_detail_top_type, "field 'mTvType'", TextView.class);
        target.ll_empty_layout = Utils.findRequiredViewAsType(source, R.id.pull_empty_layout, "field 'll_empty_layout'", LinearLayout.class);
        target.mJieSu = Utils.findRequiredViewAsType(source, R.id.txt_jiesu, "field 'mJieSu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeLimitSeckillFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulled so the fragment keeps no views after its view is torn down.
        target.commodity_detail_top_timer = null;
        target.flashsale_list = null;
        target.mTvType = null;
        target.ll_empty_layout = null;
        target.mJieSu = null;
    }
}
