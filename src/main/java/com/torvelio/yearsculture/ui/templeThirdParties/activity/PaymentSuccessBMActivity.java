/*
 * Shows the screen that follows a successful payment and decides where the user goes next. The
 * order button closes PaymentMethodBMActivity, which is still open, through
 * ActivityLifecycleManage, then opens CivilianServicePlaceMyOrderActivity. The home button, the
 * title-bar back arrow and the system back key each post an EventBean(0) on the event bus and open
 * MainActivity. Only the home button passes an INDEX of 3. Each path then finishes this screen, so
 * it cannot be reached again with back.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.bean.EventBean;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.PaymentMethodBMActivity;
import com.torvelio.yearsculture.utils.EventBusUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.swipeBack.ActivityLifecycleManage;

/**
 * 支付成功
 */
public class PaymentSuccessBMActivity extends BaseActivity {


    @BindView(R.id.pay_success_order)
    TextView tv_order;

    @BindView(R.id.pay_success_home)
    TextView tv_home;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_success_bm;
    }

    @Override
    public void initView() {
        setTitle("支付成功");

        tv_order.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Closes the payment-method screen left in the stack, so backing out of the order
                // list does not land on it again.
                ActivityLifecycleManage.getInstance().finishActivity(PaymentMethodBMActivity.class);
                gotoActivity(CivilianServicePlaceMyOrderActivity.class);
                finish();
            }
        });

        tv_home.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                EventBusUtil.post(new EventBean(0));
                Bundle bundle = new Bundle();
                // Only this path passes an INDEX value to MainActivity; the back arrow and back
                // key start it with no bundle.
                bundle.putInt("INDEX", 3);
                gotoActivity(MainActivity.class,bundle);
                finish();
            }
        });

        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusUtil.post(new EventBean(0));
                gotoActivity(MainActivity.class);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the same event as the title-bar arrow, so both back paths notify listeners the
        // same way before going to MainActivity.
        EventBusUtil.post(new EventBean(0));
        gotoActivity(MainActivity.class);
        finish();
    }


    @Override
    public void requestData() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


}
