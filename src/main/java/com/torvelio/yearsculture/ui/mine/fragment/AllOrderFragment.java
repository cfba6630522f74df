/*
 * Shows one tab of the user's orders in a paged, refreshable list and runs the actions each order
 * row offers. requestData turns the tab key from the arguments into a server state filter and asks
 * the presenter, and getAllOrderSucc clears or appends the adapter data. While each row is bound,
 * the order's state (or, on single-state tabs, the tab itself) decides which action buttons appear
 * and what they say. Their click handlers then act on the label: fetching payment info, opening a
 * confirm dialog, or opening logistics or evaluation screens. setDialog stores the pending
 * operation and row in fields that getAllOrderOperationSucc reads back when the presenter answers.
 */
package com.torvelio.yearsculture.ui.mine.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.CommodityShopsActivity;
import com.torvelio.yearsculture.ui.homepage.activity.PaymentMethodActivity;
import com.torvelio.yearsculture.ui.homepage.bean.HomeTypeBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.activity.MineOrderDetailsActivity;
import com.torvelio.yearsculture.ui.mine.activity.SeeLogisticsActivity;
import com.torvelio.yearsculture.ui.mine.activity.ToEvaluateActivity;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderInfoBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderPayBean;
import com.torvelio.yearsculture.ui.mine.bean.EventBean;
import com.torvelio.yearsculture.ui.mine.bean.OrderListsBean;
import com.torvelio.yearsculture.ui.mine.contract.AllOrderConTract;
import com.torvelio.yearsculture.ui.mine.presenter.AllOrderPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.ScrollListView;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.RvUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.widgets.CircleImageView;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class supplies mRefreshView, getPage, isRefresh, startRefresh and the
 * successAfter/failureAfter hooks, and the RecyclerView type argument makes mRefreshView the order
 * list; getTyped is the EventBus subscriber.
 */
@BindEventBus
public class AllOrderFragment extends BaseFragmentRefresh<AllOrderConTract.Presenter, RecyclerView> implements AllOrderConTract.View {

    private static final int MXAIN = 2;
    private List<OrderListsBean> mDate;
    /**
     * Holds the orders loaded so far; every row handler looks its order up again by adapter
     * position through this adapter.
     */
    private CommonAdapter<AllOrderBean.OrderListBean> commonAdapter;
    /**
     * Row position saved by setDialog so getAllOrderOperationSucc knows which row to remove after
     * a cancel or delete.
     */
    private int order_index;
    /**
     * Tab key from the fragment arguments, "0" to "4"; "0" is the mixed list of every state, the
     * others each hold a single order_state.
     */
    private String type;
    /**
     * Filter sent to the server, derived from type in requestData; left empty for tab "0".
     */
    private String order_state;
    /**
     * Code for the detail screen, "1" to "6". It is set from order_state and evaluation_state both
     * while rows bind and on clicks, and one field is shared by all rows, not kept per order.
     */
    private String status;
    /**
     * Which confirmation is pending: "1" cancel payment, "2" delete, "3" confirm receipt; read in
     * getAllOrderOperationSucc.
     */
    private String order_type;
    private BaseCommonAdapter<HomeTypeBean> mdialogAdapter;
    /**
     * Parallel to image: entry i of name goes with entry i of image.
     */
    private String[] name = {"微信支付", "支付宝支付"};
    private int[] image = {R.mipmap.payment_weixin, R.mipmap.payment_zhifubao};
    private List<HomeTypeBean> mList;
    /**
     * Selected row in the payment dialog; starting at 0 makes the first option checked when the
     * dialog opens.
     */
    private int index = 0;
    private BaseCommonAdapter<AllOrderBean.OrderListBean.GoodsListBean> mGridAdapter;
    /**
     * Amount of the order being paid, captured before the pay request so getAllOrderPaySucc can
     * forward it as "price".
     */
    private String order_money;

    @Override
    public AllOrderPresenter initPresenter() {
        return new AllOrderPresenter(this);
    }

    @Override
    public void initView() {
        // Image and text the base class shows when a load returns no orders.
        super.setEmptyLayoutImgText(R.mipmap.orders_empty, "亲，你还没有订单呢~");
        Log.e("TAGTAG", "走了4");
        // When there are no arguments, type stays null. getIntent always puts a "type" argument,
        // and requestData and row binding both switch on it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        mDate = new ArrayList<>();
        mList = new ArrayList<>();
        // The adapter is built once here; later loads only clear or append its data.
        setAdapterList();
    }

    @Override
    public void requestData() {
        isFirst = true;
        // Tab to filter, e.g. tab "3" requests state "30" and tab "0" requests "" (no filter). A
        // key outside "0" to "4" keeps the previous order_state.
        switch (type) {
            case "0":
                order_state = "";
                break;
            case "1":
                order_state = "10";
                break;
            case "2":
                order_state = "20";
                break;
            case "3":
                order_state = "30";
                break;
            case "4":
                order_state = "40";
                break;
        }
        Log.e("TAGTAG", "走了3");
        // The answer comes back in getAllOrderSucc, or in showErrorMsg on failure.
        getPresenter().getAllOrder(getPage(), order_state);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAGTAG", "走了2");
        SPConfig.getOrder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_order_all;
    }

    /**
     * Runs on the main thread because startRefresh reloads the list and touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTyped(EventBean eventBean) {
        startRefresh();
        LogUtil.e("走了");
    }

    /**
     * 适配器
     */
    private void setAdapterList() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 0, R.color.layout_gray_bj));
        // One order row: store header, a nested list of its goods, totals, and up to three action
        // buttons whose labels and visibility depend on the order state.
        commonAdapter = new CommonAdapter<AllOrderBean.OrderListBean>(mContext, R.layout.item_mine_order_list) {

            protected void convert(final ViewHolder holder, final AllOrderBean.OrderListBean orderListBean, final int position) {
                TextView item_order_tv_dp_name = holder.getView(R.id.item_order_tv_dp_name);
                TextView item_order_tv_status = holder.getView(R.id.item_order_tv_status);
                CircleImageView item_order_tv_dp_image = holder.getView(R.id.item_order_tv_dp_image);
                ScrollListView item_order_listview = holder.getView(R.id.item_order_listview);
                TextView item_order_tv_sp_number = holder.getView(R.id.item_order_tv_sp_number);
                final TextView item_order_tv_sp_price = holder.getView(R.id.item_order_tv_sp_price);
                TextView item_order_tv_sq_sh = holder.getView(R.id.item_order_tv_sq_sh);
                TextView item_order_tv_look_wuliu = holder.getView(R.id.item_order_tv_look_wuliu);
                final TextView item_order_tv_confrim = holder.getView(R.id.item_order_tv_go_apay);
                final TextView item_order_tv_shipping_fee = holder.getView(R.id.item_order_tv_sp_shipping_fee);
                // A fresh goods adapter is built on every bind over this order's goods_list, so a
                // recycled row shows only the new order's goods.
                mGridAdapter = new BaseCommonAdapter<AllOrderBean.OrderListBean.GoodsListBean>(mContext,
                        R.layout.item_mine_order_list_two, orderListBean.getGoods_list()) {
                    @Override
                    protected void convert(BaseViewHolder holder, AllOrderBean.OrderListBean.GoodsListBean entity, int position) {
                        ImageView item_order_list_two_img = holder.getView(R.id.item_order_list_two_img);
                        TextView item_order_list_two_tv_title = holder.getView(R.id.item_order_list_two_tv_title);
                        TextView item_order_list_two_tv_speci = holder.getView(R.id.item_order_list_two_tv_speci);
                        TextView item_order_list_two_tv_price = holder.getView(R.id.item_order_list_two_tv_price);
                        TextView item_order_list_two_tv_number = holder.getView(R.id.item_order_list_two_tv_number);
                        GlideUtil.loadImgHui(mContext, entity.getGoods_image(), item_order_list_two_img, 2);
                        item_order_list_two_tv_title.setText(entity.getGoods_name());
                        item_order_list_two_tv_speci.setText(entity.getGoods_spec());
                        // Prefixes are added here, so a price of 25.00 shows as ¥25.00 and a
                        // quantity of 3 as x3.
                        item_order_list_two_tv_price.setText("¥" + entity.getGoods_pay_price());
                        item_order_list_two_tv_number.setText("x" + entity.getGoods_num());
                    }
                };
                item_order_listview.setAdapter(mGridAdapter);
                // Tapping a goods line opens the same detail screen as tapping the row. Here
                // status always comes from this order's own state, whatever the tab.
                item_order_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                        Log.e("TAGTAG", order_state + "position" + position);
                        String order_state = orderListBean.getOrder_state();
                        String evaluation_state = orderListBean.getEvaluation_state();
                        // State "10"→"1", "20"→"2", "30"→"3", "0"→"5". State "40" gives "4" when
                        // evaluation_state is "0", else "6". Any other state leaves status as it
                        // was.
                        if (order_state.equals("10")) {
                            status = "1";//待付款
                        } else if (order_state.equals("20")) {
                            status = "2";//待发货
                        } else if (order_state.equals("30")) {
                            status = "3";//待收货
                        } else if (order_state.equals("40")) {
                            if (evaluation_state.equals("0")) {
                                status = "4";//待评价
                            } else {
                                status = "6";//已完成
                            }

                        } else if (order_state.equals("0")) {
                            status = "5";//已取消
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("type", status);
                        // The detail screen gets the per-order status and also the tab key it was
                        // opened from.
                        bundle.putString("order", type);
                        bundle.putString("order_id", commonAdapter.getDataByPosition(position).getOrder_id());
                        gotoActivity(MineOrderDetailsActivity.class, bundle);
                    }
                });
                // A blank store name shows a placeholder instead of an empty header.
                if (StringUtil.isEmpty(orderListBean.getStore_name())) {
                    item_order_tv_dp_name.setText("暂无");
                } else {
                    item_order_tv_dp_name.setText(orderListBean.getStore_name());
                }
                item_order_tv_dp_name.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // An order without a store_id shows a toast instead of opening the store
                        // page.
                        if (StringUtil.isEmpty(commonAdapter.getDataByPosition(position).getStore_id())) {
                            showToast("该店铺已下架！");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("store_id ", commonAdapter.getDataByPosition(position).getStore_id());
                        gotoActivity(CommodityShopsActivity.class, bundle);
                    }
                });
                // Goods count is wrapped in text, e.g. goods_num 3 shows 共3件商品.
                item_order_tv_sp_number.setText("共" + orderListBean.getGoods_num() + "件商品");
                item_order_tv_sp_price.setText("¥" + orderListBean.getOrder_amount());
                // A missing fee shows as ¥0.00; a fee of 12.00 shows (含运费¥12.00).
                if (StringUtil.isEmpty(orderListBean.getShipping_fee())) {
                    item_order_tv_shipping_fee.setText("(含运费¥0.00)");
                } else {
                    item_order_tv_shipping_fee.setText("(含运费¥" + orderListBean.getShipping_fee() + ")");

                }
                GlideUtil.loadImgHui(mContext, orderListBean.getStore_avatar(), item_order_tv_dp_image, 3);
                // Tab "0" mixes states, so each row follows its own order_state; other tabs hold
                // one state, so the tab decides the buttons. Each branch sets the visibility of
                // all three buttons because recycled holders keep whatever the last order left on
                // them.
                switch (type) {
                    case "0":
                        String order_state = orderListBean.getOrder_state();
                        String evaluation_state = orderListBean.getEvaluation_state();
                        switch (order_state) {
                            // Cancelled: only the third button shows, relabelled as delete, so its
                            // click handler takes the delete path.
                            case "0":
                                status = "5";//已取消
                                item_order_tv_status.setText("已取消");
                                item_order_tv_confrim.setVisibility(View.GONE);
                                item_order_tv_sq_sh.setVisibility(View.GONE);
                                item_order_tv_look_wuliu.setVisibility(View.VISIBLE);
                                item_order_tv_look_wuliu.setText("删除订单");
                                break;
                            // Awaiting payment: the pay button plus the cancel button
                            // (item_order_tv_sq_sh), the only state where the cancel button shows.
                            case "10":
                                status = "1";//待付款
                                item_order_tv_status.setText("待付款");
                                item_order_tv_confrim.setText("去付款");
                                item_order_tv_confrim.setVisibility(View.VISIBLE);
                                item_order_tv_sq_sh.setVisibility(View.VISIBLE);
                                item_order_tv_look_wuliu.setVisibility(View.GONE);
                                break;
                            case "20":
                                status = "2";//待发货
                                item_order_tv_status.setText("待发货");
                                item_order_tv_confrim.setVisibility(View.GONE);
                                item_order_tv_sq_sh.setVisibility(View.GONE);
                                item_order_tv_look_wuliu.setVisibility(View.GONE);
                                break;
                            // Awaiting receipt: confirm receipt plus logistics.
                            case "30":
                                status = "3";//待收货
                                item_order_tv_status.setText("待收货");
                                item_order_tv_confrim.setVisibility(View.VISIBLE);
                                item_order_tv_confrim.setText("确认收货");
                                item_order_tv_sq_sh.setVisibility(View.GONE);
                                item_order_tv_look_wuliu.setVisibility(View.VISIBLE);
                                item_order_tv_look_wuliu.setText("查看物流");
                                break;
                            // State "40" splits on evaluation_state: "0" gets evaluate and
                            // logistics buttons, any other value gets none.
                            case "40":
                                if (evaluation_state.equals("0")) {
                                    status = "4";//待评价
                                    item_order_tv_status.setText("待评价");
                                    item_order_tv_confrim.setVisibility(View.VISIBLE);
                                    item_order_tv_confrim.setText("去评价");
                                    item_order_tv_sq_sh.setVisibility(View.GONE);
                                    item_order_tv_look_wuliu.setVisibility(View.VISIBLE);
                                    item_order_tv_look_wuliu.setText("查看物流");

                                } else {
                                    status = "6";//已完成
                                    item_order_tv_status.setText("已完成");
                                    item_order_tv_confrim.setVisibility(View.GONE);
                                    item_order_tv_sq_sh.setVisibility(View.GONE);
                                    item_order_tv_look_wuliu.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case "1":
                        status = "1";//待付款
                        item_order_tv_status.setText("待付款");
                        item_order_tv_confrim.setText("去付款");
                        item_order_tv_confrim.setVisibility(View.VISIBLE);
                        item_order_tv_sq_sh.setVisibility(View.VISIBLE);
                        item_order_tv_look_wuliu.setVisibility(View.GONE);
                        break;
                    case "2":
                        status = "2";//待发货
                        item_order_tv_status.setText("待发货");
                        item_order_tv_confrim.setVisibility(View.GONE);
                        item_order_tv_sq_sh.setVisibility(View.GONE);
                        item_order_tv_look_wuliu.setVisibility(View.GONE);
                        break;
                    case "3":
                        status = "3";//待收货
                        item_order_tv_status.setText("待收货");
                        item_order_tv_confrim.setVisibility(View.VISIBLE);
                        item_order_tv_confrim.setText("确认收货");
                        item_order_tv_sq_sh.setVisibility(View.GONE);
                        item_order_tv_look_wuliu.setVisibility(View.VISIBLE);
                        item_order_tv_look_wuliu.setText("查看物流");
                        break;
                    case "4":
                        status = "4";//待评价
                        item_order_tv_status.setText("待评价");
                        item_order_tv_confrim.setVisibility(View.VISIBLE);
                        item_order_tv_confrim.setText("去评价");
                        item_order_tv_sq_sh.setVisibility(View.GONE);
                        item_order_tv_look_wuliu.setVisibility(View.VISIBLE);
                        item_order_tv_look_wuliu.setText("查看物流");
                        break;
                }
                // Opens the cancel-payment confirmation (type "1") for this row's order.
                item_order_tv_sq_sh.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        setDialog("1", commonAdapter.getDataByPosition(position).getOrder_id(), position);
                    }
                });
                item_order_tv_look_wuliu.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // One view serves two actions, told apart by its current label, so the
                        // text set in the switch above must match this literal exactly.
                        if (item_order_tv_look_wuliu.getText().toString().trim().equals("删除订单")) {
                            setDialog("2", commonAdapter.getDataByPosition(position).getOrder_id(), position);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", commonAdapter.getDataByPosition(position).getOrder_id());
                            gotoActivity(SeeLogisticsActivity.class, bundle);
                        }
                    }
                });
                item_order_tv_confrim.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // Dispatch by label. 去付款 fetches payment info, 确认收货 opens confirmation
                        // "3", and any other label (in practice 去评价) opens the evaluation screen.
                        String text = item_order_tv_confrim.getText().toString().trim();
                        if (text.equals("去付款")) {
                            // Captured now because the pay response carries no order amount, and
                            // getAllOrderPaySucc needs one for the payment screen.
                            order_money = commonAdapter.getDataByPosition(position).getOrder_amount();
                            getPresenter().getAllOrderPay(commonAdapter.getDataByPosition(position).getOrder_id());
                        } else if (text.equals("确认收货")) {
                            setDialog("3", commonAdapter.getDataByPosition(position).getOrder_id(), position);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", commonAdapter.getDataByPosition(position).getOrder_id());
                            gotoActivity(ToEvaluateActivity.class, bundle);
                        }
                    }
                });

            }
        };
        mRefreshView.setAdapter(commonAdapter);

        // Row tap. For tab "0", status is recomputed from the order. On the other tabs it keeps
        // the value binding wrote, which there is the tab's own code.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Log.e("TAGTAG", type);
                if (type.equals("0")) {
                    String order_state = commonAdapter.getDataByPosition(position).getOrder_state();
                    String evaluation_state = commonAdapter.getDataByPosition(position).getEvaluation_state();
                    Log.e("TAGTAG", order_state);
                    if (order_state.equals("10")) {
                        status = "1";//待付款
                    } else if (order_state.equals("20")) {
                        status = "2";//待发货
                    } else if (order_state.equals("30")) {
                        status = "3";//待收货
                    } else if (order_state.equals("40")) {
                        if (evaluation_state.equals("0")) {
                            status = "4";//待评价
                        } else {
                            status = "6";//已完成
                        }

                    } else if (order_state.equals("0")) {
                        status = "5";//已取消
                    }
                }
                Log.e("TAGTAG", status);
                Bundle bundle = new Bundle();
                bundle.putString("type", status);
                bundle.putString("order", type);
                bundle.putString("order_id", commonAdapter.getDataByPosition(position).getOrder_id());
                gotoActivity(MineOrderDetailsActivity.class, bundle);
            }
        });
        RvUtil.solveNestQuestion(mRefreshView);
        RvUtil.getLayoutManager(mContext);
    }

    /**
     * Factory that puts the tab key into the arguments, where initView reads it; e.g.
     * getIntent("2") makes a list of orders in state "20".
     */
    public static AllOrderFragment getIntent(String type) {
        AllOrderFragment allOrderFragment = new AllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        allOrderFragment.setArguments(bundle);
        return allOrderFragment;
    }

    /**
     * 付款弹窗
     */
    private void setPayDialog() {
        final BaseDialog dialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_pay;
            }
        };
        dialog.setCanCancelBack(false);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setAnimation(R.style.DialogBottomAnim);
        dialog.show();
        TextView dialog_pay_money = dialog.getView(R.id.dialog_pay_money);
        ListView dialog_pay_listview = dialog.getView(R.id.dialog_pay_listview);
        dialog.getView(R.id.dialog_pay_back).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getView(R.id.dialog_pay_confirm).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                dialog.dismiss();
            }
        });
        mdialogAdapter = new BaseCommonAdapter<HomeTypeBean>(mContext,
                R.layout.dialog_list_pay) {
            @Override
            protected void convert(BaseViewHolder holder, HomeTypeBean entity, int position) {
                ImageView dialog_pay_item_img = holder.getView(R.id.dialog_pay_item_img);
                holder.setText(R.id.dialog_pay_item_name, entity.getName());
                CheckBox dialog_pay_item_check = holder.getView(R.id.dialog_pay_item_check);
                dialog_pay_item_img.setImageResource(entity.getImage());
                // Only the first option shows its money field.
                if (position == 0) {
                    holder.setVisible(R.id.dialog_pay_item_money, true);
                }
                // The check is set in both branches on every bind, so recycled rows never keep a
                // stale tick.
                if (index == position) {
                    dialog_pay_item_check.setChecked(true);
                } else {
                    dialog_pay_item_check.setChecked(false);
                }
            }
        };
        mdialogAdapter.addAllData(mList);
        dialog_pay_listview.setAdapter(mdialogAdapter);
        dialog_pay_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The new selection is stored, then the whole list rebinds so exactly one box ends
                // up checked.
                index = position;
                mdialogAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 提示框
     */
    private void setDialog(final String type, final String order_id, int i) {
        // Saved for getAllOrderOperationSucc. Opening a second dialog before the first result
        // arrives overwrites both values.
        order_type = type;
        order_index = i;
        String mTitle = null;
        String title1 = null;
        String title2 = null;
        if (type.equals("1")) {
            mTitle = "你确定取消支付吗？";
            title1 = "继续支付";
            title2 = "狠心放弃";
        } else if (type.equals("2")) {
            mTitle = "你确定删除订单吗？";
            title1 = "确定";
            title2 = "取消";
        } else if (type.equals("3")) {
            mTitle = "你确定确认收货吗？";
            title1 = "确定";
            title2 = "取消";
        }
        new CommonDialog(mContext, mTitle, new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    if (type.equals("2") || type.equals("3")) {
                        getPresenter().getAllOrderOperation(type, order_id);
                    } else {
                        // For type "1", "continue paying" follows the same path as the pay button:
                        // capture the amount, then request payment info.
                        order_money = commonAdapter.getDataByPosition(i).getOrder_amount();
                        getPresenter().getAllOrderPay(order_id);
                    }
                    dialog.dismiss();
                } else {
                    // For type "1" the negative button (give up) is the one that sends the cancel
                    // operation; for "2" and "3" it only closes the dialog.
                    if (type.equals("1")) {
                        getPresenter().getAllOrderOperation(type, order_id);

                    }
                    dialog.dismiss();
                }
            }
        }).setPositiveButton(title1).setNegativeButton(title2).show();
    }

    @Override
    public void showErrorMsg(String s) {
        // This exact message forces a logout. Any other error shows a toast and lets the base
        // class finish the failed load with the current row count, so rows already loaded stay.
        if ("账号已在其他设备登录".equals(s)) {
            LoginDownlineUtil.downline(getActivity());
        } else {
            showToast(s);
            failureAfter(commonAdapter.getItemCount());
        }
    }

    @Override
    public void getAllOrderSucc(AllOrderBean allOrderBean) {
        // Clears the order flag that onResume reads through SPConfig.getOrder.
        SPConfig.setOrder(false);
        // A refresh replaces the rows; a later page is appended to the ones already shown.
        if (isRefresh())
            commonAdapter.clearData();
        // A null order list is treated as an empty page, not an error.
        if (allOrderBean.getOrder_list() != null) {
            commonAdapter.addAllData(allOrderBean.getOrder_list());
        }
        // The base class gets the total row count, e.g. 0 after a refresh with no orders, which
        // brings up the empty layout.
        successAfter(commonAdapter.getItemCount());
    }

    @Override
    public void getAllOrderinfoSucc(AllOrderInfoBean allOrderInfoBean) {

    }

    @Override
    public void getAllOrderPaySucc(AllOrderPayBean allOrderPayBean) {
        // Stores whether a payment password is set: "1" stores true, any other value false. Then
        // it opens the payment screen with the balance, the pay serial and the saved amount.
        if (allOrderPayBean.getPaypwd().equals("1")) {
            SPConfig.setPayword(true);
        } else {
            SPConfig.setPayword(false);
        }
        Bundle bundle = new Bundle();
        bundle.putString("money", allOrderPayBean.getBalance());
        bundle.putString("num", allOrderPayBean.getPay_sn());
        bundle.putString("price", order_money);
        bundle.putString("type", "1");
        gotoActivity(PaymentMethodActivity.class, bundle);
    }

    @Override
    public void getAllOrderOperationSucc(ResultBean resultBean) {
        // Cancel and delete remove the saved row at once. Confirm receipt reloads instead, so the
        // order comes back showing its new state.
        if (order_type.equals("1")) {
            commonAdapter.removeData(order_index);
            showToast("取消成功");
        } else if (order_type.equals("2")) {
            commonAdapter.removeData(order_index);
            showToast("删除成功");
        } else if (order_type.equals("3")) {
            startRefresh();
            showToast("已确认收货");
        }
        SPConfig.setMine(true);
        // Reports the new row count, e.g. 1 after the last of two rows is removed.
        successAfter(commonAdapter.getItemCount());
    }
}
