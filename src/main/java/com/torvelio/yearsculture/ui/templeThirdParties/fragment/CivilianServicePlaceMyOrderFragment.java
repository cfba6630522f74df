/*
 * Shows one filtered, paged list of the user's service orders and keeps each row's pay and refund
 * countdowns running. newInstance stores a filter type in the arguments, initView reads it and
 * builds the adapter, and getData sends key, page, page size and that type to the presenter, which
 * answers through getOrdersSuccess or showErrorMsg. Each successful load starts at most one
 * one-second Timer whose thread only posts to a Handler; updateTime then decrements the countdown
 * strings inside the adapter's own items and rebinds the list. convert reads each item's status to
 * pick labels, colours and visible buttons, and the two click listeners read the status again at
 * click time to choose the next screen or the cancel dialog.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.PaymentMethodBMActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.ApplyRefundActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServiceCommentActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.FlowerOrderDetailsActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.FlowerOrderRefundProgressActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServicePlaceMyOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CivilianServicePlaceMyOrderContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.CivilianServicePlaceMyOrderPresenter;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.squareup.picasso.Picasso;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.utils.date.DateUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The base refresh fragment supplies the RecyclerView (mRefreshView), the paging values and the
 * success or failure hooks that this class calls after each request.
 */
public class CivilianServicePlaceMyOrderFragment extends BaseFragmentRefresh<CivilianServicePlaceMyOrderPresenter, RecyclerView> implements CivilianServicePlaceMyOrderContract.View {
    /**
     * Filter values passed to newInstance and sent unchanged as the "type" request parameter.
     */
    public static final String TYPE_ALL = "1";
    public static final String TYPE_TO_BE_EVALUATED = "2";//待评价
    public static final String TYPE_REFUND = "3";//退款中
    private static final String KEY_TYPE="type";
    private String type;
    /**
     * False until the first requestData call, so that call sends nothing and sets the flag; each
     * later call fetches. onResume fetches on its own every time.
     */
    boolean isTrue = false;
    /**
     * Its item list is the one shared state: loads fill it, updateTime edits its items in place,
     * and the click listeners read from it.
     */
    private CommonAdapter<CivilianServicePlaceMyOrderBean.ListBean> commonAdapter;
    /**
     * Null means no countdown is running; start only creates a timer while this is null, and
     * onDestroy resets it so a later start can make a new one.
     */
    private Timer timer;
    @Override
    public CivilianServicePlaceMyOrderPresenter initPresenter() {
        return new CivilianServicePlaceMyOrderPresenter(this);
    }

    /**
     * Putting the type in the arguments Bundle, not a field, lets the framework restore it when it
     * recreates the fragment; initView reads it back.
     */
    public static CivilianServicePlaceMyOrderFragment newInstance(String type){
        Bundle args = new Bundle();
        args.putString(KEY_TYPE,type);
        CivilianServicePlaceMyOrderFragment fragment = new CivilianServicePlaceMyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.frg_civilian_service_place_my_order;
    }

    @Override
    public void initView() {
        // The base class shows this image and text when a load leaves the list empty.
        super.setEmptyLayoutImgText(R.mipmap.orders_empty, "你没有订单哦~");
        // Must run before initAdapter and before any getData, since getData sends this value as
        // the filter.
        type=getArguments().getString(KEY_TYPE);
        initAdapter();
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<CivilianServicePlaceMyOrderBean.ListBean>(mContext, R.layout.civilian_service_place_my_order_rv_item_layout) {
            @Override
            protected void convert(ViewHolder holder, final CivilianServicePlaceMyOrderBean.ListBean item, final int i) {
                // Rows are recycled, so each status branch below sets the visibility of all four
                // status views itself rather than relying on their state from a row bound earlier.
                holder.setText(R.id.civilian_service_place_my_order_rv_item_name_tv, item.getMerchants_name());
                holder.setText(R.id.civilian_service_place_my_order_rv_item_state_tv, item.getStates());
                if ("0".equals(item.getStatus())) {//待支付
                    holder.setText(R.id.item_payment_tv, "取消订单");
                    holder.setTextColor(R.id.civilian_service_place_my_order_rv_item_payment_tv, Color.parseColor("#FF0000"));
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_payment_tv, "去付款");
                    holder.setBackgroundResource(R.id.civilian_service_place_my_order_rv_item_payment_tv, R.drawable.red_border_5dp_bg);
                    // Countdown value, e.g. "125", goes through StringUtil.getInteger to 125
                    // before DateUtil formats it; an empty or "0" value hides both buttons and the
                    // explain text, so the row can no longer be paid or cancelled from the list.
                    if (!TextUtils.isEmpty(item.getRemaining_pay_time()) && !"0".equals(item.getRemaining_pay_time())) {
                        holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, true);
                        holder.setVisible(R.id.item_payment_tv, true);
                        holder.setVisible(R.id.civilian_service_place_my_order_rv_item_explain_tv, true);
                        holder.setText(R.id.civilian_service_place_my_order_rv_item_explain_tv, "剩余支付时间：" + DateUtil.secondsFormat(StringUtil.getInteger(item.getRemaining_pay_time())));
                    } else {
                        holder.setVisible(R.id.civilian_service_place_my_order_rv_item_explain_tv, false);
                        holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, false);
                        holder.setVisible(R.id.item_payment_tv, false);
                    }
                    holder.setVisible(R.id.txt_refund_time, false);
                } else if ("1".equals(item.getStatus())) {
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_explain_tv, false);
                    holder.setTextColor(R.id.civilian_service_place_my_order_rv_item_payment_tv, Color.parseColor("#FF0000"));
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_payment_tv, "退款");
                    holder.setBackgroundResource(R.id.civilian_service_place_my_order_rv_item_payment_tv, R.drawable.red_border_5dp_bg);
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, true);
                    holder.setVisible(R.id.item_payment_tv, false);
                    // Unlike the pay countdown, this value is shown raw with an "s" suffix, so
                    // "30" displays as 30s; when it is empty or "0", the refund button is hidden
                    // even though it was made visible just above.
                    if (!TextUtils.isEmpty(item.getRemaining_refund_time()) && !"0".equals(item.getRemaining_refund_time())) {
                        holder.setText(R.id.txt_refund_time, "剩余退款时间：" + item.getRemaining_refund_time() + "s");
                        holder.setVisible(R.id.txt_refund_time, true);
                        holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, true);
                    } else {
                        holder.setVisible(R.id.txt_refund_time, false);
                        holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, false);
                    }
                } else if ("2".equals(item.getStatus())) {
                    holder.setVisible(R.id.txt_refund_time, false);
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_explain_tv, false);
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, false);
                    holder.setVisible(R.id.item_payment_tv, false);
                } else if ("3".equals(item.getStatus())) {//待评价
                    holder.setVisible(R.id.txt_refund_time, false);
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_explain_tv, false);
                    holder.setTextColor(R.id.civilian_service_place_my_order_rv_item_payment_tv, Color.parseColor("#FF0000"));
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_payment_tv, "去评价");
                    holder.setBackgroundResource(R.id.civilian_service_place_my_order_rv_item_payment_tv, R.drawable.red_border_5dp_bg);
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, true);
                    holder.setVisible(R.id.item_payment_tv, false);
                } else if ("4".equals(item.getStatus())) {//退款中  no item_payment_tv
                    holder.setVisible(R.id.txt_refund_time, false);
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_explain_tv, false);
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_payment_tv, "退款进度");
                    holder.setVisible(R.id.item_payment_tv, false);
                    holder.setBackgroundResource(R.id.civilian_service_place_my_order_rv_item_payment_tv, R.drawable.gray_border_5dp_bg);
                    holder.setTextColor(R.id.civilian_service_place_my_order_rv_item_payment_tv, Color.parseColor("#999999"));
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, true);
                } else if ("5".equals(item.getStatus())) {//退款完成
                    holder.setVisible(R.id.txt_refund_time, false);
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_explain_tv, false);
                    holder.setVisible(R.id.item_payment_tv, false);
                    holder.setTextColor(R.id.civilian_service_place_my_order_rv_item_payment_tv, Color.parseColor("#999999"));
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_payment_tv, "退款成功");
                    holder.setBackgroundResource(R.id.civilian_service_place_my_order_rv_item_payment_tv, R.drawable.gray_border_5dp_bg);
                    // Text, colour and background are still set although the button stays hidden,
                    // so they only matter if a later change makes it visible.
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, false);
                } else if ("6".equals(item.getStatus())) {//已评价
                    holder.setVisible(R.id.txt_refund_time, false);
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_explain_tv, false);
                    holder.setVisible(R.id.item_payment_tv, false);
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_payment_tv, "已评价");
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, false);
                    holder.setTextColor(R.id.civilian_service_place_my_order_rv_item_payment_tv, Color.parseColor("#999999"));
                    holder.setBackgroundResource(R.id.civilian_service_place_my_order_rv_item_payment_tv, R.drawable.gray_border_5dp_bg);
                    holder.setVisible(R.id.item_payment_tv, false);
                } else if ("7".equals(item.getStatus())) {
                    holder.setVisible(R.id.txt_refund_time, false);
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_explain_tv, false);
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, false);
                    holder.setVisible(R.id.item_payment_tv, false);
                }
                // The add time is formatted by DateUtil from the server's timestamp string; the
                // true flag selects one of its output styles.
                holder.setText(R.id.civilian_service_place_my_order_rv_item_time_tv, DateUtil.timeStampStrtimeType(item.getAdd_time(), true));
                // The content line depends on the service type; for type 3 with start age 20 and
                // end age 30 it reads the demand, a full-width space, then 20-30.
                if ("1".equals(item.getType())) {//鲜花
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_content_tv, item.getFlower_type());
                } else if ("2".equals(item.getType())) {//蛋糕
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_content_tv, item.getCake_taste() + "　" + item.getCake_size());
                } else if ("3".equals(item.getType())) {
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_content_tv, item.getDemand() + "　" + item.getStart_age() + "-" + item.getEnd_age());
                } else if ("4".equals(item.getType())) {
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_content_tv, item.getExperience() + "年　" + item.getTaste());
                }

                // The price string is shown as received, only prefixed with the yuan sign.
                holder.setText(R.id.civilian_service_place_my_order_rv_item_price_tv, "¥" + item.getBidder());

                // Picasso rejects an empty path, so an empty logo is swapped for a fixed non-empty
                // string; that load and any other failing one fall back to the error drawable.
                Picasso.with(getContext()).load(TextUtils.isEmpty(item.getLogo()) ?
                        "123" : item.getLogo())
                        .error(R.mipmap.moren_zheng)
                        .placeholder(R.mipmap.moren_zheng)
                        .into(holder.<ImageView>getView(R.id.civilian_service_place_my_order_rv_item_iv));

                // The holder's position i is passed along, and clickListener receives a position
                // that the refund, comment and progress branches use to read the item again from
                // the adapter.
                holder.setOnClickListener(R.id.civilian_service_place_my_order_rv_item_payment_tv, i
                        , new CommonOnClickListener() {
                            @Override
                            public void clickListener(View v, int position) {
                                // Status is read when the click happens, not when the row was
                                // bound. A row whose pay countdown ran out between ticks still
                                // takes the payment path.
                                if ("0".equals(item.getStatus())) {//待支付
                                    // Hands the payment screen what it needs to pay this order:
                                    // service type, available balance, price, trade number and
                                    // mid; "type" is fixed to "1".
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "1");
                                    bundle.putString("stype", item.getType());
                                    bundle.putString("money", item.getAvailable_predeposit());
                                    bundle.putString("price", item.getBidder());
                                    bundle.putString("order", item.getOut_trade_no());
                                    bundle.putString("mid", item.getMid());
                                    gotoActivity(PaymentMethodBMActivity.class, bundle);
                                } else if ("1".equals(item.getStatus())) {//申请退款
                                    // The data is read by position rather than from the captured
                                    // item, so it relies on that position still pointing at this
                                    // row when clicked.
                                    ApplyRefundActivity.show(getContext(), commonAdapter.getDataByPosition(position).getBidder(), commonAdapter.getDatas().get(position).getType(), commonAdapter.getDataByPosition(position).getOid());
                                } else if ("3".equals(item.getStatus())) {//待评价
                                    // The comment screen's summary adds the flower style for type
                                    // 1, so it differs from the content line shown in the row; any
                                    // other type leaves it empty.
                                    String text = "";
                                    if ("1".equals(item.getType())) {//鲜花
                                        text = item.getFlower_type() + "　" + item.getFlower_style();
                                    } else if ("2".equals(item.getType())) {//蛋糕
                                        text = item.getCake_taste() + "　" + item.getCake_size();
                                    } else if ("3".equals(item.getType())) {
                                        text = item.getDemand() + "　" + item.getStart_age() + "-" + item.getEnd_age();
                                    } else if ("4".equals(item.getType())) {
                                        text = item.getExperience() + "年　" + item.getTaste();
                                    }
                                    CivilianServiceCommentActivity.show(getContext(), commonAdapter.getDataByPosition(position).getLogo(), commonAdapter.getDataByPosition(position).getMerchants_name(), text, commonAdapter.getDataByPosition(position).getId(), commonAdapter.getDataByPosition(position).getMid());
                                } else if ("4".equals(item.getStatus())) {//退款中
                                    // Refund in progress and refund completed both open the same
                                    // progress screen with type, id and oid.
                                    FlowerOrderRefundProgressActivity.show(getContext(), commonAdapter.getDataByPosition(position).getType(), commonAdapter.getDataByPosition(position).getId(), commonAdapter.getDataByPosition(position).getOid());
                                } else if ("5".equals(item.getStatus())) {//退款成功
                                    FlowerOrderRefundProgressActivity.show(getContext(), commonAdapter.getDataByPosition(position).getType(), commonAdapter.getDataByPosition(position).getId(), commonAdapter.getDataByPosition(position).getOid());
                                } else if ("6".equals(item.getStatus())) {//已评价
                                    showToast("该商品已完成");
                                }

                            }
                        });

                // This second button is only made visible for status "0" with time left, and the
                // listener below acts only on that status.
                holder.setOnClickListener(R.id.item_payment_tv, i
                        , new CommonOnClickListener() {
                            @Override
                            public void clickListener(View v, int position) {
                                if ("0".equals(item.getStatus())) {//待支付
                                    CommonDialog dialog = new CommonDialog(mContext, "你确定取消支付吗？", new CommonDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            // The positive button keeps the order and just closes
                                            // the dialog; the negative button is the one that
                                            // cancels.
                                            if (confirm) {
                                                dialog.dismiss();
                                            } else {
                                                // The cancel request carries the stored key plus the
                                                // order's service type and oid; the presenter's
                                                // reply arrives in setCancelOrder.
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("key", SPConfig.isKey());
                                                map.put("type", item.getType());
                                                map.put("oid", item.getOid());
                                                getPresenter().setCancelOrder(map);
                                                dialog.dismiss();
                                            }
                                        }
                                    })
                                            .setPositiveButton("继续支付")
                                            .setNegativeButton("狠心放弃");
                                    dialog.show();
                                }
                            }
                        });
            }
        };
        // The decoration adds a 10-unit gap coloured with the grey background resource between
        // rows.
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.layout_gray_bj));
        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The guard skips a negative position, such as one reported for a holder that is
                // no longer bound.
                if (position >= 0) {
                    // The details screen gets the id, oid and service type, with "type" fixed to
                    // "user".
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "user");
                    bundle.putString("ID", commonAdapter.getDataByPosition(position).getId());
                    bundle.putString("OID", commonAdapter.getDataByPosition(position).getOid());
                    bundle.putString("STYPE", commonAdapter.getDataByPosition(position).getType());
                    gotoActivity(FlowerOrderDetailsActivity.class, bundle);
                }
            }
        });
    }

    //Handler机制
    private Handler handler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that creates the fragment, so
        // updateTime runs there instead of on the Timer thread, keeping adapter changes and
        // notifyDataSetChanged off the background thread.
        @Override
        public void handleMessage(Message msg) {
            updateTime();
        }

    };

    //更新时间
    void updateTime() {
        //遍历集合改变时间
        for (CivilianServicePlaceMyOrderBean.ListBean b : commonAdapter.getDatas()) {
            // Each tick lowers the pay countdown by one second, for example "3" becomes "2";
            // StringUtil.getInteger turns the string into a number first, and anything not above
            // zero is stored as "0".
            if ("0".equals(b.getStatus())) {//待支付
                if (StringUtil.getInteger(b.getRemaining_pay_time()) > 0) {
                    b.setRemaining_pay_time(String.valueOf(StringUtil.getInteger(b.getRemaining_pay_time()) - 1));
                } else {
                    // When the pay countdown reaches zero, the status stays "0" and the time is held
                    // at "0" in the local copy only. The next refresh replaces it with the server's data.
                    b.setRemaining_pay_time("0");
                }
            }
            // This runs in the same tick for rows already in status "1". The refund
            // countdown stops at 0 and never changes the status. convert then hides the refund
            // button once the value is "0".
            if ("1".equals(b.getStatus()) && !TextUtils.isEmpty(b.getRemaining_refund_time())) {
                if (StringUtil.getInteger(b.getRemaining_refund_time()) > 0) {
                    b.setRemaining_refund_time(String.valueOf(StringUtil.getInteger(b.getRemaining_refund_time()) - 1));
                }
            }
        }
        // The whole list is rebound on every tick so the visible countdowns and button visibility
        // follow the edited items; convert re-reads the status each time.
        commonAdapter.notifyDataSetChanged();
    }


    @Override
    public void requestData() {
        if (isTrue) {
            getData();
        }
        isTrue = true;
    }

    /**
     * The page and page size come from the base class, which advances them for load-more and
     * resets them on refresh; type is the filter read in initView.
     */
    void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("page", getPage());
        map.put("pagesize", getPageSize());
        map.put("type", type);
        getPresenter().getOrders(map);
    }

    @Override
    public void onResume() {
        // The list is fetched each time the fragment resumes, for example after returning from
        // payment, refund or comment screens.
        getData();
        super.onResume();
    }

    @Override
    public void showErrorMsg(String msg) {
        // The base class is told how many rows are already shown so it can keep them or show the
        // empty layout.
        failureAfter(commonAdapter.getItemCount());
        showToast(msg);
    }

    @Override
    public void getOrdersSuccess(CivilianServicePlaceMyOrderBean bean) {
        // A refresh replaces the list, while a load-more appends the new page to the rows already
        // held.
        if (isRefresh()) {
            commonAdapter.clearData();
        }

        // A null list adds nothing but still ends the request through successAfter below.
        if(bean.getList()!=null){
            commonAdapter.addAllData(bean.getList());
        }

        // Called on every successful load, but start creates a timer only when none exists, so
        // loads never stack timers.
        start();
        successAfter(commonAdapter.getItemCount());
    }

    @Override
    public void setCancelOrder(ResultBean bean) {
        // The toast and refresh follow the presenter's success callback; startRefresh reloads from
        // the first page so the row shows the server's new status.
        showToast("取消订单成功");
        startRefresh();
    }

    //释放计时器
    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from the timer thread; resetting to null lets start
        // create a fresh timer if the view loads again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    public void start() {
        //避免重复计时器（有计时器不再加计时器）
        if (timer == null) {
            // The TimerTask only posts message 0; with a zero delay the first tick is posted at
            // once, then one every 1000 milliseconds.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);//通知handler执行updateTime()
                }
            }, 0, 1000);// 每隔一秒执行一次
        }
    }
}
