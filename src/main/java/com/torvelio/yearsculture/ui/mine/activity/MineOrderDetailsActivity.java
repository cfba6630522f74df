/*
 * Shows one order's details and offers the actions that fit its status. The status code `type`
 * from the launching intent sets up the header and buttons once in initView. Each onResume asks
 * the presenter for the order by `order_id`, and getAllOrderinfoSucc fills in the address, goods
 * rows, amounts, store and payment info and keeps the store contact fields for later clicks.
 * Button clicks either open other screens or call setDialog, which stores the dialog kind in
 * `order_type` and sends the user's choice to the presenter. getAllOrderOperationSucc reads that
 * kind to pick its toast, posts an event and closes the screen.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.CommodityShopsActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.homepage.activity.PaymentMethodActivity;
import com.torvelio.yearsculture.ui.homepage.bean.HomeTypeBean;
import com.torvelio.yearsculture.ui.huan.ChatActivity;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderInfoBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderPayBean;
import com.torvelio.yearsculture.ui.mine.bean.EventBean;
import com.torvelio.yearsculture.ui.mine.contract.AllOrderConTract;
import com.torvelio.yearsculture.ui.mine.presenter.AllOrderPresenter;
import com.torvelio.yearsculture.utils.CountDownTimerListener;
import com.torvelio.yearsculture.utils.CountDownTimerView;
import com.torvelio.yearsculture.utils.EventBusUtil;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.ScrollListView;
import com.torvelio.yearsculture.widget.click.OnItemSafeClick;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The view side of AllOrderConTract: the presenter built in initPresenter answers through the
 * *Succ callbacks and showErrorMsg, all of which assume the views bound below are present in
 * act_mine_order_details.
 */
public class MineOrderDetailsActivity extends BaseActivity<AllOrderConTract.Presenter> implements AllOrderConTract.View {

    @BindView(R.id.mine_order_derails_confrim)
    TextView tv_confrim;
    @BindView(R.id.mine_order_derails_cancel)
    TextView tv_cancel;
    @BindView(R.id.mine_order_derails_title)
    TextView tv_title;
    private String order;
    /**
     * Order status code taken from the intent as a string from "1" to "9"; initView, both button
     * listeners, the goods adapter and getAllOrderinfoSucc all branch on it, and it is never
     * changed after initView.
     */
    private String type;
    @BindView(R.id.mine_order_derails_time)
    TextView tv_time;
    @BindView(R.id.mine_order_derails_cancel_confirm)
    LinearLayout ll_layout;
    @BindView(R.id.order_details_list_list)
    ScrollListView order_details_list_list;
    private List<HomeTypeBean> mList;
    private BaseCommonAdapter<AllOrderInfoBean.GoodsListBean> list_adapter = null;
    @BindView(R.id.order_details_tv_name)
    TextView tv_name;
    @BindView(R.id.order_details_tv_phone)
    TextView tv_phone;
    @BindView(R.id.order_details_tv_address)
    TextView tv_address;
    @BindView(R.id.empty_null_layout)
    LinearLayout empty_null_layout;
    @BindView(R.id.txt_currency_dk)
    TextView mCurrencyDk;
    @BindView(R.id.mine_order_derails_zhon_money)
    TextView tv_zhon_money;
    @BindView(R.id.mine_order_derails_yun_money)
    TextView tv_yun_money;
    @BindView(R.id.mine_order_derails_dianyou_money)
    TextView tv_dian_moeny;
    @BindView(R.id.mine_order_derails_nianyou_money)
    TextView tv_nain_money;
    @BindView(R.id.mine_order_derails_money)
    TextView tv_money;
    @BindView(R.id.mine_order_derails_image)
    CircleImageView iv_image;
    @BindView(R.id.mine_order_derails_name)
    TextView tv_order_name;
    @BindView(R.id.mine_order_derails_number)
    TextView tv_number;
    @BindView(R.id.mine_order_derails_time_order)
    TextView tv_order_time;
    @BindView(R.id.mine_order_derails_type)
    TextView tv_type;
    public static final int EXTRA_ORDER = 17;
    @BindView(R.id.order_derails_time)
    CountDownTimerView countDownTimerView;
    /**
     * Key for every presenter request made here (info, pay and operations) and for the order
     * screens opened from the buttons.
     */
    private String order_id;
    private String store_id;
    @BindView(R.id.order_details_layout_phone)
    LinearLayout ll_phone;
    @BindView(R.id.order_details_layout_liao)
    LinearLayout ll_liao;
    /**
     * Filled only when getAllOrderinfoSucc runs, so a click before the first response sees null
     * and gets the no-number toast instead of the call dialog.
     */
    private String phone;
    private String user_id;

    /**
     * Kind of the most recent dialog shown (1 to 5), kept so that getAllOrderOperationSucc, which
     * gets no kind of its own, knows which toast to show.
     */
    private int order_type;
    private String store_name;
    private String store_photo;


    @Override
    public int getLayoutId() {
        return R.layout.act_mine_order_details;
    }

    @Override
    public void requestData() {

    }

    @Override
    public AllOrderPresenter initPresenter() {
        // The presenter is handed this activity as its view, so its results come back to the
        // callbacks below.
        return new AllOrderPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("订单详情");
        // The launching screen must supply "type" and "order_id" extras; "order" is read but plays
        // no part in the logic shown.
        Bundle bundle = getIntent().getExtras();
        order = bundle.getString("order");
        type = bundle.getString("type");
        order_id = bundle.getString("order_id");
        Log.e("TAGTAG", type);

        // Sets only the static parts of each status: header title, the two button labels and which
        // of the button bar, the countdown and the time line are visible. Status codes outside "1"
        // to "9" keep the layout defaults.
        switch (type) {
            case "1":
                tv_title.setText("等待买家付款");
                tv_cancel.setText("取消付款");
                tv_confrim.setText("去付款");
                tv_time.setVisibility(View.GONE);
                LogUtil.e("待付款");
                // Only unpaid orders show the countdown in place of the time line;
                // getAllOrderinfoSucc starts it once the remaining time is known.
                countDownTimerView.setVisibility(View.VISIBLE);
                break;
            case "2":
                tv_title.setText("等待商家发货");

                // Awaiting shipment and completed orders (type "6" below) hide the whole button
                // bar, so no button action is reachable for them.
                ll_layout.setVisibility(View.GONE);
                countDownTimerView.setVisibility(View.GONE);
                tv_time.setVisibility(View.GONE);
                LogUtil.e("待发货");
                break;
            case "3":
                tv_title.setText("商家已发货");
                tv_cancel.setText("查看物流");
                tv_confrim.setText("确认收货");
                countDownTimerView.setVisibility(View.GONE);

                break;
            case "4":
                tv_title.setText("待评价");
                tv_time.setText("欢迎下次购买");
                tv_cancel.setText("查看物流");
                tv_confrim.setText("去评价");
                countDownTimerView.setVisibility(View.GONE);

                break;
            case "5":
                tv_title.setText("交易关闭");
                tv_time.setText("欢迎下次购买");
                tv_cancel.setText("删除订单");
                tv_confrim.setVisibility(View.GONE);
                countDownTimerView.setVisibility(View.GONE);
                LogUtil.e("交易关闭");

                break;
            case "6":
                tv_title.setText("已完成");
                tv_time.setText("欢迎下次购买");
                ll_layout.setVisibility(View.GONE);
                countDownTimerView.setVisibility(View.GONE);
                break;
            case "7":
                tv_title.setText("退款中");
                tv_time.setText("正等待商家同意退款");
                tv_confrim.setText("退款进度");
                tv_cancel.setText("取消退款");
                // Refunding reverses the usual styling: the progress button is greyed and the
                // cancel-refund button gets the theme colour and red background.
                tv_confrim.setTextColor(ContextCompat.getColor(mContext, R.color.home_tab_nomal));
                tv_confrim.setBackgroundResource(R.drawable.order_status_hui);
                tv_cancel.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                tv_cancel.setBackgroundResource(R.drawable.order_status_red);
                countDownTimerView.setVisibility(View.GONE);

                break;

            case "8":
                tv_title.setText("退款成功");
                tv_time.setText("订单金额已退到余额，请注意查收");
                tv_cancel.setVisibility(View.GONE);
                tv_confrim.setText("退款进度");
                countDownTimerView.setVisibility(View.GONE);

                break;
            case "9":
                tv_title.setText("退款失败");
                tv_time.setText("退款原因不明！");
                tv_cancel.setVisibility(View.GONE);
                tv_confrim.setText("退款进度");
                tv_time.setVisibility(View.GONE);
                countDownTimerView.setVisibility(View.GONE);

                break;

        }
        // Listeners and the adapter are set up after the switch but before any data arrives;
        // onResume then triggers the first load.
        setOnCilck();
        initListView();
        mList = new ArrayList<HomeTypeBean>();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the details refresh after payment, evaluation or
        // a refund elsewhere; getAllOrderinfoSucc clears the list first, so repeated loads do not
        // stack rows.
        getPresenter().getAllOrderinfo(order_id);
    }

    private void setOnCilck() {
        tv_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm button by status: "1" asks for payment data with no dialog, "3" asks to
                // confirm receipt, "4" opens evaluation, "7", "8" and "9" open refund progress,
                // and any other status does nothing.
                if (type.equals("1")) {
                    getPresenter().getAllOrderPay(order_id);
                } else if (type.equals("3")) {
                    setDialog(3);
                } else if (type.equals("4")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", order_id);
                    gotoActivity(ToEvaluateActivity.class, bundle);
                } else if (type.equals("8") || type.equals("9") || type.equals("7")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", order_id);
                    gotoActivity(RefundProgressActivity.class, bundle);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel button by status: "1" offers to cancel payment, "5" offers to delete, "3"
                // and "4" open logistics, and "7" offers to cancel the refund. The checks are
                // separate ifs, but at most one can match a given status.
                if (type.equals("1")) {
                    setDialog(1);
                }
                if (type.equals("5")) {
                    setDialog(2);
                }
                if (type.equals("3") || type.equals("4")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", order_id);
                    gotoActivity(SeeLogisticsActivity.class, bundle);
                }
                if (type.equals("7")) {
                    setDialog(4);
                }

            }
        });
        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing store phone gives a toast; otherwise the call dialog (kind
                // 5) shows the number and dials it only if confirmed.
                if (StringUtil.isEmpty(phone)) {
                    showToast("该卖家未提供号码,请您去联系卖家！");
                } else {
                    setDialog(5);
                }
            }
        });
        tv_order_name.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // store_id is only set after the details load, so until then, or when the server
                // sends none, the store-removed toast is shown.
                if (!StringUtil.isEmpty(store_id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("store_id ", store_id);
                    gotoActivity(CommodityShopsActivity.class, bundle);
                } else {
                    showToast("改店铺已下架！");
                }
            }
        });
        ll_liao.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Opens a one-to-one chat (chatType 1) using the store fields cached in
                // getAllOrderinfoSucc; before they are loaded the click does nothing.
                if (!StringUtil.isEmpty(user_id)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatType", 1);
                    bundle.putString("userId", user_id);
                    bundle.putString("name", store_name);
                    bundle.putString("portrait", store_photo);
                    gotoActivity(ChatActivity.class, bundle);
                }
            }
        });

    }

    private void initListView() {
        // Each goods row shows the image, name, spec, price and quantity, plus a refund label
        // whose text also serves as the row's refund state for the click handler.
        list_adapter = new BaseCommonAdapter<AllOrderInfoBean.GoodsListBean>(mContext, R.layout.item_mine_order_list_three) {

            @Override
            protected void convert(BaseViewHolder holder, AllOrderInfoBean.GoodsListBean item, final int position) {
                final ImageView img = (ImageView) holder.getView(R.id.item_order_list_two_img);
                final TextView title = (TextView) holder.getView(R.id.item_order_list_two_tv_title);
                final TextView speci = (TextView) holder.getView(R.id.item_order_list_two_tv_speci);
                final TextView price = (TextView) holder.getView(R.id.item_order_list_two_tv_price);
                final TextView number = (TextView) holder.getView(R.id.item_order_list_two_tv_number);
                final TextView tv_tui = (TextView) holder.getView(R.id.item_order_list_two_tv_tui);

                // Refund labels appear only for paid orders awaiting or in shipment (status "2" or
                // "3"). refund_state "0" offers a refund, "1" to "3" show in-progress, done or
                // failed, and an empty state shows the label with whatever text it already has.
                if (type.equals("2") || type.equals("3")) {
                    if (!StringUtil.isEmpty(item.getRefund_state())) {
                        if (item.getRefund_state().equals("0")) {
                            tv_tui.setText("退款");
                            tv_tui.setVisibility(View.VISIBLE);
                        } else if (item.getRefund_state().equals("1")) {
                            tv_tui.setText("退款中");
                            tv_tui.setVisibility(View.VISIBLE);
                        } else if (item.getRefund_state().equals("2")) {
                            tv_tui.setText("已退款");
                            tv_tui.setVisibility(View.VISIBLE);
                        } else if (item.getRefund_state().equals("3")) {
                            tv_tui.setText("退款失败");
                            tv_tui.setVisibility(View.VISIBLE);
                        }

                    } else {
                        tv_tui.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_tui.setVisibility(View.GONE);
                }
                tv_tui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // The label text is checked instead of refund_state, so only rows
                        // currently labelled as refundable open the after-sales form; in-progress,
                        // done and failed labels ignore clicks.
                        if (tv_tui.getText().toString().trim().equals("退款")) {
                            Bundle bundle = new Bundle();
                            // The row is looked up again by the captured position, and its rec_id
                            // identifies that goods line to the after-sales screen.
                            bundle.putString("rec_id", ((AllOrderInfoBean.GoodsListBean) list_adapter.getItem(position)).getRec_id());
                            gotoActivity(ApplyForAfterSalesActivity.class, bundle);
                        }
                    }
                });
                GlideUtil.loadImgHui(mContext, item.getGoods_image(), img, 2);
                title.setText(item.getGoods_name());
                speci.setText(item.getGoods_spec());
                // Price and quantity are raw server strings with a prefix, e.g. goods_pay_price
                // "25.00" and goods_num "2" show as "¥25.00" and "x2".
                price.setText("¥" + item.getGoods_pay_price());
                number.setText("x" + item.getGoods_num());
            }
        };
        order_details_list_list.setOnItemClickListener(new OnItemSafeClick() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // goods_state "0" means delisted and "1" opens the goods page; any other value,
                // including null, gets the sale-banned toast.
                if ("0".equals(list_adapter.getDataByPosition(position).getGoods_state())) {
                    showToast("该商品已下架");
                } else if ("1".equals(list_adapter.getDataByPosition(position).getGoods_state())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("good_id", list_adapter.getDataByPosition(position).getGoods_id());
                    // The goods page is opened with status "2" and an empty time.
                    bundle.putString("status", "2");
                    bundle.putString("time", "");
                    gotoActivity(HomePageGoodsDetailsActivity.class, bundle);
                } else {
                    showToast("该商品已禁售");
                }
            }

            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // The adapter starts empty; rows appear only when getAllOrderinfoSucc adds the goods list.
        order_details_list_list.setAdapter(list_adapter);
    }

    private String time = "888";

    /**
     * Builds a confirm dialog for one of five kinds: 1 cancel payment, 2 delete order, 3 confirm
     * receipt, 4 cancel refund, 5 call the store. Any other kind leaves the title and both labels
     * null.
     */
    private void setDialog(final int type) {
        // Stored before the dialog opens, so a later operation result is matched to the dialog the
        // user last saw.
        order_type = type;
        String title = null;
        String tv_noCancle = null;
        String tv_cancle = null;
        if (type == 1) {//取消支付
            title = "你确定取消支付吗？";
            tv_noCancle = "继续支付";
            tv_cancle = "狠心放弃";
        } else if (type == 2) {
            title = "你确定删除订单吗？";
            tv_noCancle = "确定";
            tv_cancle = "取消";
        } else if (type == 3) {//确定收货
            title = "你确定确认收货吗？";
            tv_noCancle = "确定";
            tv_cancle = "取消";
        } else if (type == 4) {
            title = "你确定取消退款吗？";
            tv_noCancle = "确定";
            tv_cancle = "取消";
        } else if (type == 5) {
            title = "你确定拨打客服电话？" + phone;
            tv_noCancle = "确定";
            tv_cancle = "取消";
        }


        // The positive button gets tv_noCancle, so for kind 1 the positive choice is continue
        // paying and the negative choice is give up.
        new CommonDialog(mContext, title, new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // On the positive choice, kind 1 requests payment data, kinds 2 and 3 send
                // operation codes "2" and "3" for the order, kind 5 opens the dialer, and kind 4
                // goes to the default branch.
                if (confirm) {
                    switch (type) {
                        case 1:
                            getPresenter().getAllOrderPay(order_id);
                            break;
                        case 2:
                            getPresenter().getAllOrderOperation("2", order_id);
                            break;
                        case 3:
                            getPresenter().getAllOrderOperation("3", order_id);
                            break;
                        case 5:
                            call(phone);
                            break;
                        default:
                            break;
                    }
                    dialog.dismiss();
                } else {
                    // For the cancel-payment dialog, the negative button (give up) is what
                    // actually cancels the order, through operation code "1"; for the other kinds
                    // the negative button only closes the dialog.
                    if (type == 1) {
                        getPresenter().getAllOrderOperation("1", order_id);
                    }
                    dialog.dismiss();
                }
            }
        }).setPositiveButton(tv_noCancle).setNegativeButton(tv_cancle).show();

    }

    @Override
    public void showErrorMsg(String msg) {
        // This one exact server message means the session was taken over on another device, so the
        // user is logged out instead of shown a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            //账号异常，强制下线
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getAllOrderSucc(AllOrderBean bean) {

    }

    @Override
    public void getAllOrderinfoSucc(AllOrderInfoBean allOrderInfoBean) {
        // Clears earlier rows and hides the empty-state layout before filling, so each onResume
        // refresh replaces the data instead of adding to it.
        list_adapter.clearData();
        empty_null_layout.setVisibility(View.GONE);
        store_id = allOrderInfoBean.getStore_id();

        tv_name.setText(allOrderInfoBean.getAddress_info().getSh_name());
        tv_phone.setText(allOrderInfoBean.getAddress_info().getSh_phone());
        tv_address.setText(allOrderInfoBean.getAddress_info().getSh_address());

        // A null goods list leaves the table empty; the amount fields below are still filled.
        if (allOrderInfoBean.getGoods_list() != null) {
            list_adapter.addAllData(allOrderInfoBean.getGoods_list());
        }
        // Each amount is the server string with a "¥" prefix, e.g. order_amount "99.00" shows
        // "¥99.00"; getAllOrderPaySucc later reads this total back from tv_money.
        mCurrencyDk.setText("¥" + allOrderInfoBean.getCurrency_dk());
        tv_zhon_money.setText("¥" + allOrderInfoBean.getGoods_amount());
        tv_yun_money.setText("¥" + allOrderInfoBean.getShipping_fee());
        tv_dian_moeny.setText("¥" + allOrderInfoBean.getCoupon_dk());
        tv_nain_money.setText("¥" + allOrderInfoBean.getPt_coupon_dk());
        tv_money.setText("¥" + allOrderInfoBean.getOrder_amount());
        GlideUtil.loadImgHui(mContext, allOrderInfoBean.getStore_avatar(), iv_image, 3);
        tv_order_name.setText(allOrderInfoBean.getStore_name());
        tv_number.setText(allOrderInfoBean.getOrder_sn());

        // add_time is turned into display text by the shared DateUtil helper; the true flag is
        // passed through to it as it stands.
        String time = DateUtil.timeStampStrtimeType(allOrderInfoBean.getAdd_time(), true);
        tv_order_time.setText(time);

        // zf_type "1" is balance, "2" WeChat Pay, "3" Alipay, and any other value shows as unpaid.
        if (allOrderInfoBean.getZf_type().equals("1")) {
            tv_type.setText("余额支付");
        } else if (allOrderInfoBean.getZf_type().equals("2")) {
            tv_type.setText("微信支付");
        } else if (allOrderInfoBean.getZf_type().equals("3")) {
            tv_type.setText("支付宝支付");
        } else {
            tv_type.setText("未支付");
        }

        Log.e("TAGTAG", "type" + type);

        // For a finished refund, this replaces the fixed initView message with one naming where
        // the money went; any zf_type other than "1" or "2" is reported as Alipay.
        if ("8".equals(type)) {//退款成功
            if (allOrderInfoBean.getZf_type().equals("1")) {
                tv_time.setText("订单金额已退到余额，请注意查收");
            } else if (allOrderInfoBean.getZf_type().equals("2")) {
                tv_time.setText("订单金额已退到微信，请注意查收");
            } else {
                tv_time.setText("订单金额已退到支付宝，请注意查收");
            }
        }

        // Caches the store contact details read later by the phone, chat and call handlers.
        phone = allOrderInfoBean.getStore_phone();
        user_id = allOrderInfoBean.getStore_phone();
        store_name = allOrderInfoBean.getStore_name();
        store_photo = allOrderInfoBean.getStore_avatar();


        // For unpaid orders the countdown starts from the server's min value, and an empty value
        // starts it from "0".
        if (type.equals("1")) {
            if (!StringUtil.isEmpty(allOrderInfoBean.getMin())) {
                setOrderTime(allOrderInfoBean.getMin());
            } else {
                setOrderTime("0");
            }
            if (type.equals("3")) {
                tv_time.setText("还剩" + allOrderInfoBean.getDay() + "自动收货");
            }
        }
        // Orders that have shipped show the server's day value in the auto-receipt message on the
        // time line.
        if (type.equals("3")) {
            tv_time.setText("剩余" + allOrderInfoBean.getDay() + "自动收货");
        }

    }

    @Override
    public void getAllOrderPaySucc(AllOrderPayBean allOrderPayBean) {
        // Saves whether a payment password is set (paypwd "1") to SPConfig so the payment screen
        // can read it, then hands on the balance and the payment serial number.
        if (allOrderPayBean.getPaypwd().equals("1")) {
            SPConfig.setPayword(true);
        } else {
            SPConfig.setPayword(false);
        }
        Bundle bundle = new Bundle();
        bundle.putString("money", allOrderPayBean.getBalance());
        bundle.putString("num", allOrderPayBean.getPay_sn());
        // The price is read back from the total line, so it carries the "¥" prefix, e.g. "¥99.00".
        bundle.putString("price", tv_money.getText().toString().trim());
        bundle.putString("type", "1");
        gotoActivity(PaymentMethodActivity.class, bundle);
    }

    @Override
    public void getAllOrderOperationSucc(ResultBean allOrderOperationBean) {

        // Picks the toast from the last dialog kind: 1 cancel, 2 delete, 3 received; other kinds
        // show no toast but still close the screen.
        switch (order_type) {
            case 1:
                showToast("取消成功");
                break;
            case 2:
                showToast("删除成功");
                break;
            case 3:
                showToast("已确定收货");
                break;
        }
        // Posts EventBean(0) and sets the SPConfig mine flag so other screens know the order
        // changed, then finishes this one because its data is now out of date.
        EventBusUtil.post(new EventBean(0));
        SPConfig.setMine(true);
        finish();
    }

    private void setOrderTime(String time) {
        // The value is parsed with Long.parseLong, so a non-numeric min string throws
        // NumberFormatException.
        countDownTimerView.setTimer(Long.parseLong(time), new CountDownTimerListener() {
            @Override
            public void onTick(long minute) {

            }

            @Override
            public void onFinish() {
                // When the countdown ends, the order list is opened with this screen's status code
                // and this screen finishes.
                Bundle bundle = new Bundle();
                bundle.putString("order_status", type);
                gotoActivity(MineMyOrderActivity.class, bundle);
                finish();
            }
        });
    }


    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + phone));
        // Starts the dialer with FLAG_ACTIVITY_NEW_TASK, which puts it in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


}
