/*
 * Shows the payment-success screen. It has a two-column grid of goods that requestData asks the
 * presenter for, and two ways out. "Order" finishes this screen and the earlier purchase-flow
 * screens tracked by ActivityLifecycleManage, then opens the order list. "Home", the back icon and
 * the back key all post EventBean(0) and open MainActivity. Tapping a goods card opens its detail
 * page.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.PaymentSuccessInfoBean;
import com.torvelio.yearsculture.ui.homepage.contract.PaymentSuccessConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.PaymentSuccessPresenter;
import com.torvelio.yearsculture.ui.mine.activity.MineMyOrderActivity;
import com.torvelio.yearsculture.ui.mine.bean.EventBean;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.utils.EventBusUtil;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.RvUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.GridItemDecoration;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.swipeBack.ActivityLifecycleManage;

/**
 * 支付成功
 */

public class PaymentSuccessActivity extends BaseActivity<PaymentSuccessConTract.Presenter> implements PaymentSuccessConTract.View {

    @BindView(R.id.pay_success_grid)
    RecyclerView mRefreshView;
    @BindView(R.id.pay_success_order)
    TextView tv_order;
    @BindView(R.id.pay_success_home)
    TextView tv_home;

    private CommonAdapter<PaymentSuccessInfoBean.GoodsListBean> commonAdapter;

    @Override
    public PaymentSuccessPresenter initPresenter() {
        return new PaymentSuccessPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("支付成功");
        setAdapterGrid();
        // It closes this screen and each purchase-flow screen named below, so none of them stays
        // on the stack under the order list.
        tv_order.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
                ActivityLifecycleManage.getInstance().finishActivity(PaymentMethodActivity.class);
                ActivityLifecycleManage.getInstance().finishActivity(HomeLoveActivity.class);
                ActivityLifecycleManage.getInstance().finishActivity(HomeLoveInfoActivity.class);
                ActivityLifecycleManage.getInstance().finishActivity(HomePageGoodsDetailsActivity.class);
                ActivityLifecycleManage.getInstance().finishActivity(GeneratingOrderActivity.class);
                Bundle bundle = new Bundle();
                // The order list opens with order_status "2", whereas PaymentMethodActivity's exit
                // uses "1".
                bundle.putString("order_status", "2");
                gotoActivity(MineMyOrderActivity.class, bundle);
            }
        });
        tv_home.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The event is posted before MainActivity is opened; "home", the back icon and the
                // back key all repeat this same sequence.
                EventBusUtil.post(new EventBean(0));
                gotoActivity(MainActivity.class);
                finish();
            }
        });
        iv_left.setOnClickListener(v -> {
            EventBusUtil.post(new EventBean(0));
            gotoActivity(MainActivity.class);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBusUtil.post(new EventBean(0));
        gotoActivity(MainActivity.class);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_paymentsuccess;
    }

    @Override
    public void requestData() {
        getPresenter().getPaymentSuccessinfo();
    }

    private void setAdapterGrid() {
        // Two columns, with a 5.0f item gap in the layout_gray_bj colour between cards.
        mRefreshView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRefreshView.addItemDecoration(new GridItemDecoration(mContext, 5.0f, R.color.layout_gray_bj));
        commonAdapter = new CommonAdapter<PaymentSuccessInfoBean.GoodsListBean>(mContext, R.layout.item_cultural_heritage_gridview_two) {
            @Override
            protected void convert(ViewHolder holder, final PaymentSuccessInfoBean.GoodsListBean item, int position) {
                ImageView img = holder.getView(R.id.home_page_jrtj_img);
                TextView cost = holder.getView(R.id.home_page_jrtj_tv_huajia);

                holder.setText(R.id.home_page_jrtj_tv_title, item.getGoods_name());
                // Both prices are shown with a ¥ prefix: the selling price, and the market price
                // struck through below.
                holder.setText(R.id.home_page_jrtj_tv_price, "¥" +item.getGoods_price());
                cost.setText("¥" + item.getGoods_marketprice());
                // The strike-through flag is ORed into the existing paint flags, so the other text
                // flags are kept.
                cost.getPaint().setFlags(cost.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                GlideUtil.loadImgHui(mContext, item.getGoods_image(), img, 2);
            }
        };
        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("status", "2");
                bundle.putString("time", "1");
                // The goods id is read from the adapter's data at the tapped position and passed
                // as good_id, together with status "2" and time "1".
                bundle.putString("good_id", commonAdapter.getDataByPosition(position).getGoods_id());
                gotoActivity(HomePageGoodsDetailsActivity.class, bundle);
            }
        });
        RvUtil.solveNestQuestion(mRefreshView);
        RvUtil.getLayoutManager(mContext);
    }


    /**
     * An error text equal to the fixed logged-in-elsewhere message forces logout; any other error
     * is shown as a toast.
     */
    @Override
    public void showErrorMsg(String msg) {
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getPaymentSuccessinfoSucc(PaymentSuccessInfoBean bean) {
        //支付成功底部商品
        if (bean.getGoods_list() != null) {
            commonAdapter.addAllData(bean.getGoods_list());
        }
    }
}
