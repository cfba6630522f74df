/*
 * Shows one shop order's details to the seller and lets them ship, track, delete or chat about it.
 * show() starts the screen with the order id in an extra, and initView reads it, builds the goods
 * list and wires the click handlers. Every onResume asks the presenter to reload the order. The
 * presenter then calls getAllOrderDetailsSuccess, which refills the list and switches labels and
 * visible sections by order state. It also stores the buyer fields and order_sn that the click
 * handlers read later. A successful delete closes the screen, and a "logged in elsewhere" error
 * forces logout.
 */
package com.torvelio.yearsculture.ui.shopOrder.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.huan.ChatActivity;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.activity.SeeLogisticsActivity;
import com.torvelio.yearsculture.ui.shopOrder.bean.AllOrderDetailsBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.AllOrderDetailsContract;
import com.torvelio.yearsculture.ui.shopOrder.presenter.AllOrderDetailsPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;

import java.util.HashMap;
import java.util.Map;

public class AllOrderDetailsActivity extends BaseActivity<AllOrderDetailsContract.Presenter> implements AllOrderDetailsContract.View {

    /**
     * Extra key shared by show() and initView, so the order id passes between them.
     */
    private static final String ORDER_ID = "ORDER_ID";
    @BindView(R.id.txt_order_type)
    TextView mOrderType;
    @BindView(R.id.txt_order_content)
    TextView mOrderContent;
    @BindView(R.id.txt_logistics)
    TextView mLogistics;
    @BindView(R.id.txt_total_price)
    TextView mTotalPrice;
    @BindView(R.id.txt_freight)
    TextView mFreight;
    @BindView(R.id.txt_shop_coupon)
    TextView mShopCoupon;
    @BindView(R.id.txt_platform_coupon)
    TextView mPlatformCoupon;
    @BindView(R.id.txt_integral)
    TextView mIntegral;
    @BindView(R.id.txt_total_price_int)
    TextView mTotalPriceInt;
    @BindView(R.id.txt_order_numbers)
    TextView mOrderNumbers;
    @BindView(R.id.txt_order_remark)
    TextView mOrderRemark;
    @BindView(R.id.txt_order_number)
    TextView mOrderNumber;
    @BindView(R.id.txt_pay_type)
    TextView mPayType;
    @BindView(R.id.txt_create_time)
    TextView mCreateTime;
    @BindView(R.id.goods_recycler)
    RecyclerView mGoodsRecycler;
    @BindView(R.id.txt_agree)
    TextView mAgree;
    @BindView(R.id.txt_address)
    TextView mAddress;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_phone)
    TextView mPhone;

    @BindView(R.id.lay_order_remark)
    LinearLayout mLayOrderRemark;
    @BindView(R.id.lay_zf_type)
    LinearLayout mLayZfType;
    /**
     * Replaced in initView by the intent extra; getStringExtra gives null if the extra is absent,
     * and that null then goes into the request params.
     */
    private String orderId = "";
    private String phone = "";
    /**
     * Created once in initAdapter and refilled on each successful load.
     */
    private CommonAdapter<AllOrderDetailsBean.GoodsListBean> mAdapter;

    public static void show(Context mContext, String id) {
        Intent intent = new Intent(mContext, AllOrderDetailsActivity.class);
        intent.putExtra(ORDER_ID, id);
        mContext.startActivity(intent);
    }

    @Override
    public AllOrderDetailsContract.Presenter initPresenter() {
        return new AllOrderDetailsPresenter(this);
    }

    @Override
    public void initView() {

        setTitle("订单详情");
        // The click listeners read orderId when clicked, not when created, so they see this value.
        orderId = getIntent().getStringExtra(ORDER_ID);
        initAdapter();
        findViewById(R.id.txt_agree).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // order_sn is empty until a load succeeds, so a click before that passes an empty
                // order number.
                FillInWaybillActivity.show(AllOrderDetailsActivity.this, orderId, "1", order_sn);
            }
        });
        findViewById(R.id.txt_logistics).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The button text picks the action: states 30 and 40 set it to "查看物流" and open
                // logistics, and any other text leads to the delete confirmation. In states 10, 0
                // and 20 the button is hidden.
                if ("查看物流".equals(mLogistics.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", orderId);
                    gotoActivity(SeeLogisticsActivity.class, bundle);
                } else {
                    new CommonDialog(mContext, "你确定删除订单吗？", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Both branches dismiss the dialog; only a confirm sends the delete
                            // request, with type "2" and the login key.
                            if (confirm) {
                                dialog.dismiss();
                                Map<String, Object> params = new HashMap<>();
                                params.put("order_id", orderId);
                                params.put("type", "2");
                                params.put("key", SPConfig.isKey());
                                getPresenter().deleteOrder(params);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).show();
                }
            }
        });

        findViewById(R.id.lay_chat).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Chat opens only for a non-empty user_id. After a load it holds the buyer phone
                // from the response; before that it is empty.
                if (!StringUtil.isEmpty(user_id)) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("chatType", 1);
                    mBundle.putString("userId", user_id);
                    mBundle.putString("name", store_name);
                    mBundle.putString("portrait", store_photo);
                    gotoActivity(ChatActivity.class, mBundle);
                }
            }
        });
    }

    /**
     * Left empty because loading happens in onResume, so the order reloads each time the screen
     * returns to the front.
     */
    @Override
    public void requestData() {
    }

    /**
     * Request params are the login key and the order id; the result comes back through
     * getAllOrderDetailsSuccess or showErrorMsg.
     */
    void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", SPConfig.isKey());
        params.put("order_id", orderId);
        getPresenter().getAllOrderDetails(params);
    }

    @Override
    protected void onResume() {
        // Called on every resume, so after returning from the waybill or logistics screen the
        // state shown is refreshed from the server.
        getData();
        super.onResume();
    }

    private void initAdapter() {

        // Binds one goods row: image, spec/count text, price, name and a refund tag.
        mAdapter = new CommonAdapter<AllOrderDetailsBean.GoodsListBean>(mContext, R.layout.cell_all_order_goods) {
            @Override
            protected void convert(ViewHolder holder, AllOrderDetailsBean.GoodsListBean item, int position) {

                GlideUtil.loadImgHui(mContext, item.getGoods_image(), (ImageView) holder.getView(R.id.roundImage), 3);
                // An empty spec with count 2 gives "规格：默认 数量：2". Spec "红色" with count 2 gives
                // "规格：红色 数量：2".
                holder.setText(R.id.txt_unit, (TextUtils.isEmpty(item.getGoods_spec()) ? "规格：默认 " : "规格：" + item.getGoods_spec() + " ") + "数量：" + item.getGoods_num());
                // Goods price is shown as given, e.g. goods_pay_price "12.50" gives "¥12.50".
                holder.setText(R.id.txt_count, "x" + item.getGoods_num());
                holder.setText(R.id.txt_price, "¥" + item.getGoods_pay_price());
                holder.setText(R.id.txt_name, item.getGoods_name());
                TextView mTui = (TextView) holder.getView(R.id.txt_tui);
                // Refund state "0" hides the tag; "1", "2" and "3" show it with the label for
                // refunding, refunded or refund failed.
                if ("0".equals(item.getRefund_state())) {
                    mTui.setVisibility(View.GONE);
                } else if ("1".equals(item.getRefund_state())) {
                    mTui.setText("退款中");
                    mTui.setVisibility(View.VISIBLE);
                } else if ("2".equals(item.getRefund_state())) {
                    mTui.setText("已退款");
                    mTui.setVisibility(View.VISIBLE);
                } else if ("3".equals(item.getRefund_state())) {
                    mTui.setText("退款失败");
                    mTui.setVisibility(View.VISIBLE);
                }
            }
        };
        mGoodsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 10-unit transparent divider between goods rows.
        mGoodsRecycler.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.trans));
        mGoodsRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Goods state "0" toasts that the item is off the shelf, "1" opens its details
                // with status "2" and an empty time, and any other value toasts that it is banned
                // from sale.
                if ("0".equals(mAdapter.getDataByPosition(position).getGoods_state())) {
                    showToast("该商品已下架");
                } else if ("1".equals(mAdapter.getDataByPosition(position).getGoods_state())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("good_id", mAdapter.getDataByPosition(position).getGoods_id());
                    bundle.putString("status", "2");
                    bundle.putString("time", "");
                    gotoActivity(HomePageGoodsDetailsActivity.class, bundle);
                } else {
                    showToast("该商品已禁售");
                }
            }
        });
    }

    /**
     * These three hold defaults until the first load, then the buyer's phone, name and avatar; the
     * chat button passes them as userId, name and portrait.
     */
    String user_id = "";
    String store_name = "示例店铺";
    String store_photo = "123";

    /**
     * Order number from the last load, passed to the waybill form.
     */
    private String order_sn = "";

    @Override
    public void getAllOrderDetailsSuccess(AllOrderDetailsBean bean) {
        // Rows are replaced only when the response has a goods list; a null list keeps the rows
        // from the previous load.
        if (bean.getGoods_list() != null) {
            mAdapter.clearData();
            mAdapter.addAllData(bean.getGoods_list());
        }
        user_id = bean.getBuyer_phone();
        store_name = bean.getBuyer_name();
        store_photo = bean.getBuyer_avatar();
        order_sn = bean.getOrder_sn();
        // Order state selects the header texts and sections: 10 unpaid, 0 closed, 20 to ship, 30
        // shipped, 40 done. Only 20 shows the ship button, and only 30 and 40 show logistics. Any
        // other state leaves the views as the previous load set them.
        if ("10".equals(bean.getOrder_state())) {
            mOrderType.setText("待付款");
            mOrderContent.setText("未支付订单");
            mLogistics.setVisibility(View.GONE);
            mAgree.setVisibility(View.GONE);
            mLayOrderRemark.setVisibility(View.GONE);
            mLayZfType.setVisibility(View.GONE);
            mCreateTime.setText("创建时间：" + DateUtil.timeStampStrtimeType(bean.getAdd_time(), true));
        } else if ("0".equals(bean.getOrder_state())) {
            mOrderType.setText("交易关闭");
            mLogistics.setVisibility(View.GONE);
            mOrderContent.setText("订单已取消");
            mAgree.setVisibility(View.GONE);
            mLayOrderRemark.setVisibility(View.GONE);
            mLayZfType.setVisibility(View.GONE);
            mCreateTime.setText("创建时间：" + DateUtil.timeStampStrtimeType(bean.getAdd_time(), true));
        } else if ("20".equals(bean.getOrder_state())) {
            mOrderType.setText("待发货");
            mLogistics.setVisibility(View.GONE);
            mOrderContent.setText("请尽快发货，诚信经营");
            mAgree.setVisibility(View.VISIBLE);
            // The time label reads "创建时间" for unpaid or closed orders and "下单时间" once paid; both
            // format add_time through DateUtil.
            mCreateTime.setText("下单时间：" + DateUtil.timeStampStrtimeType(bean.getAdd_time(), true));
            mLayOrderRemark.setVisibility(View.VISIBLE);
            mLayZfType.setVisibility(View.VISIBLE);
        } else if ("30".equals(bean.getOrder_state())) {
            mOrderType.setText("商家已发货");
            mLogistics.setText("查看物流");
            mLogistics.setVisibility(View.VISIBLE);
            mOrderContent.setText("您的商品已发出，请等待客户确认");
            mAgree.setVisibility(View.GONE);
            mCreateTime.setText("下单时间：" + DateUtil.timeStampStrtimeType(bean.getAdd_time(), true));
            mLayOrderRemark.setVisibility(View.VISIBLE);
            mLayZfType.setVisibility(View.VISIBLE);
        } else if ("40".equals(bean.getOrder_state())) {
            mOrderType.setText("交易成功");
            mLogistics.setText("查看物流");
            mLogistics.setVisibility(View.VISIBLE);
            mOrderContent.setText("恭喜您顺利完成一笔订单");
            mAgree.setVisibility(View.GONE);
            mCreateTime.setText("下单时间：" + DateUtil.timeStampStrtimeType(bean.getAdd_time(), true));
            mLayOrderRemark.setVisibility(View.VISIBLE);
            mLayZfType.setVisibility(View.VISIBLE);
        }
        // A pay type other than 1, 2 or 3 leaves mPayType unchanged.
        if ("1".equals(bean.getZf_type())) {
            //支付方式 (1.余额支付 2.微信 3支付宝)
            mPayType.setText("余额支付");
        } else if ("2".equals(bean.getZf_type())) {
            mPayType.setText("微信支付");
        } else if ("3".equals(bean.getZf_type())) {
            mPayType.setText("支付宝支付");
        }
        // Amounts are shown as received with a ¥ prefix, e.g. shipping_fee "8.00" gives "¥8.00";
        // no arithmetic is done here.
        mTotalPrice.setText("¥" + bean.getGoods_amount());
        mFreight.setText("¥" + bean.getShipping_fee());
        mTotalPriceInt.setText("¥" + bean.getOrder_amount());
        mShopCoupon.setText("¥" + bean.getCoupon_dk());
        mPlatformCoupon.setText("¥" + bean.getPt_coupon_dk());
        mIntegral.setText("¥" + bean.getCurrency_dk());
        mOrderNumber.setText(bean.getOrder_sn());
        // The same order number fills both order-number views.
        mOrderNumbers.setText(bean.getOrder_sn());
        // The response must carry address info; a null one throws here, after the fields above are
        // already set.
        mAddress.setText(bean.getAddress_info().getSh_address());
        mName.setText(bean.getAddress_info().getSh_name());
        phone = bean.getAddress_info().getSh_phone();
        mPhone.setText(bean.getAddress_info().getSh_phone());
        mOrderRemark.setText(bean.getRemarks());
    }

    @Override
    public void deleteOrderSuccess(ResultBean bean) {
        showToast("删除成功");
        // The order no longer exists after deletion, so the screen closes instead of reloading.
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only this exact message forces the downline logout; any other error is shown as a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_order_details;
    }
}
