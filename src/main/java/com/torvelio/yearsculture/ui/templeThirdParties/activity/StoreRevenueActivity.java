/*
 * Shows a store's revenue figures. show starts it with a store id in the intent, and initView
 * reads that id and wires a "明细" entry to BalanceDetailTwoActivity and the withdraw view to
 * CashWithdrawalBMActivity, both for the same store. On every onResume it asks the presenter for
 * shopProfit with the key and store id. The presenter then reports back through shopProfitSuccess,
 * which fills the text views, or through showErrorMsg.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreRevenueBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.StoreRevenueContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.StoreRevenuePresenter;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.system.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

public class StoreRevenueActivity extends BaseActivity<StoreRevenueContract.Presenter> implements StoreRevenueContract.View {
    /**
     * Intent extra name shared by show and initView.
     */
    private static final String STORE_ID = "STORE_ID";
    @BindView(R.id.store_revenue_title_ll)
    LinearLayout mStoreRevenueTitleLl;
    @BindView(R.id.store_revenue)
    TextView mStoreRevenue;
    @BindView(R.id.store_revenue_total_turnover_tv)
    TextView mStoreRevenueTotalTurnoverTv;
    @BindView(R.id.store_revenue_total_order_quantity_tv)
    TextView mStoreRevenueTotalOrderQuantityTv;
    @BindView(R.id.store_revenue_order_return_tv)
    TextView mStoreRevenueOrderReturnTv;
    @BindView(R.id.store_revenue_order_quantity_tv)
    TextView mStoreRevenueOrderQuantityTv;
    @BindView(R.id.store_balance_tv)
    TextView mBalance;
    private String storeId;

    /**
     * Any storeId, including null, is passed through unchanged.
     */
    public static void show(Context context, String storeId) {
        Intent intent = new Intent(context, StoreRevenueActivity.class);
        intent.putExtra(STORE_ID, storeId);
        context.startActivity(intent);

    }

    @Override
    public StoreRevenueContract.Presenter initPresenter() {
        return new StoreRevenuePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_revenue;
    }

    @Override
    public void initView() {
        setTitle("店铺收益");
        // With no such extra, getStringExtra yields null, and that null storeId goes into every
        // later request and navigation.
        if (getIntent() != null) {
            storeId = getIntent().getStringExtra(STORE_ID);
        }
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
        tv_right.setText("明细");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen for the same store id read above.
                BalanceDetailTwoActivity.show(StoreRevenueActivity.this, storeId);
            }
        });

        mStoreRevenue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the balance as it is currently shown, so before the first
                // shopProfitSuccess it is whatever text the layout starts with.
                CashWithdrawalBMActivity.show(StoreRevenueActivity.this, storeId, mBalance.getText().toString());
            }
        });

        // Header height and withdraw button width are derived from the screen width
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mStoreRevenueTitleLl.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives a 648
        // px header and, below, a 360 px button, while 1079 px gives 647 and 359.
        layoutParams.height = ScreenUtil.getScreenWidth() * 3 / 5;
        mStoreRevenueTitleLl.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) mStoreRevenue.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth() / 3;
        mStoreRevenue.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        // Built on each resume, so the figures refresh whenever the user comes back from the
        // withdrawal or detail screens.
        Map<String, Object> params = new HashMap<>();
        params.put("key", SPConfig.isKey());
        params.put("store_id", storeId);
        getPresenter().shopProfit(params);
        super.onResume();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void shopProfitSuccess(StoreRevenueBean data) {
        // Balance and totals come from the top level of the response, and the two "today" figures
        // come from its nested today_earnings object.
        mBalance.setText(data.getBalance());
        mStoreRevenueTotalTurnoverTv.setText(data.getStore_sales());
        mStoreRevenueTotalOrderQuantityTv.setText(data.getTotal_order());
        mStoreRevenueOrderReturnTv.setText(data.getToday_earnings().getOrder_earnings());
        mStoreRevenueOrderQuantityTv.setText(data.getToday_earnings().getOrder_number());
    }
}
