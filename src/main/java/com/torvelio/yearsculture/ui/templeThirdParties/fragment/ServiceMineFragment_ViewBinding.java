/*
 * Connects a ServiceMineFragment to the views of its inflated layout, and later breaks those
 * connections. The constructor looks up eight display views by id and stores each one in a field
 * of the fragment. It then finds five clickable rows and gives each one a debounced listener.
 * Every listener forwards to the fragment's single onViewClicked, so the fragment must tell the
 * rows apart by the clicked view. Each row is also kept in a field here so that unbind can detach
 * its listener. Call unbind once, after construction; it clears the fragment's fields and the
 * listeners.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.CircleImageView;

public class ServiceMineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; while it is non-null, the bindings are live, and unbind sets it to
     * null to mark them as cleared.
     */
    private ServiceMineFragment target;
    /**
     * The five row fields below exist only so unbind can remove each row's click listener; they
     * are not exposed to the fragment.
     */
    private View view2131231891;
    private View view2131231887;
    private View view2131231885;
    private View view2131231870;
    private View view2131231872;

    @UiThread
    public ServiceMineFragment_ViewBinding(final ServiceMineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different class; the quoted text names the field in that error message.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.home_signin_back, "field 'iv_back'", ImageView.class);
        target.mineHeardNewsNumberTv = Utils.findRequiredViewAsType(source, R.id.mine_heard_news_number_tv, "field 'mineHeardNewsNumberTv'", TextView.class);
        target.mineHeardImg = Utils.findRequiredViewAsType(source, R.id.mine_heard_img, "field 'mineHeardImg'", CircleImageView.class);
        target.mineTvUserName = Utils.findRequiredViewAsType(source, R.id.mine_tv_user_name, "field 'mineTvUserName'", TextView.class);
        target.mineTvPhone = Utils.findRequiredViewAsType(source, R.id.mine_tv_phone, "field 'mineTvPhone'", TextView.class);
        target.mineTvTotalTurnover = Utils.findRequiredViewAsType(source, R.id.mine_tv_total_turnover, "field 'mineTvTotalTurnover'", TextView.class);
        target.mineBalanceTv = Utils.findRequiredViewAsType(source, R.id.mine_balance_tv, "field 'mineBalanceTv'", TextView.class);
        target.mineGeneralOrderTv = Utils.findRequiredViewAsType(source, R.id.mine_general_order_tv, "field 'mineGeneralOrderTv'", TextView.class);
        // A missing row id throws here, and the quoted method name appears in the error; all five
        // rows report through the same fragment method.
        view = Utils.findRequiredView(source, R.id.mine_ll_my_shopping_cart, "method 'onViewClicked'");
        view2131231891 = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after a previous debounced
        // click, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_ll_my_donation, "method 'onViewClicked'");
        view2131231887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_ll_my_collection, "method 'onViewClicked'");
        view2131231885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_heard_news, "method 'onViewClicked'");
        view2131231870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_help_ll, "method 'onViewClicked'");
        view2131231872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceMineFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.mineHeardNewsNumberTv = null;
        target.mineHeardImg = null;
        target.mineTvUserName = null;
        target.mineTvPhone = null;
        target.mineTvTotalTurnover = null;
        target.mineBalanceTv = null;
        target.mineGeneralOrderTv = null;

        // The listener is removed before the reference is dropped, so the row can no longer call
        // into a fragment whose fields are now null.
        view2131231891.setOnClickListener(null);
        view2131231891 = null;
        view2131231887.setOnClickListener(null);
        view2131231887 = null;
        view2131231885.setOnClickListener(null);
        view2131231885 = null;
        view2131231870.setOnClickListener(null);
        view2131231870 = null;
        view2131231872.setOnClickListener(null);
        view2131231872 = null;
    }
}
