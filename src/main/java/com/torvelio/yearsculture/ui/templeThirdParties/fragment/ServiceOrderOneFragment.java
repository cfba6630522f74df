/*
 * Shows one page of a business's orders and lets the merchant act on each order. A fetch sends the
 * key, the paging state, the "ID" and "TYPE" arguments to the presenter. getBusinessOrders then
 * replaces the rows on refresh or appends them when loading more. Each row's button and text are
 * chosen from the order's status and type strings. Button taps call the presenter's
 * setDistribution, setconfirm or refund. The matching success callback shows a toast and restarts
 * the list, and any EventBean posted on EventBus also restarts it. Tapping a row opens the order
 * details.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.EventBean;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.ExamineRefuseActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.FlowerOrderDetailsActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServicePlaceShopOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CivilianServicePlaceShopOrderContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.CivilianServicePlaceShopOrderPresenter;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.squareup.picasso.Picasso;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.utils.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceOrderOneFragment extends
        BaseFragmentRefresh<CivilianServicePlaceShopOrderContract.Presenter, RecyclerView> implements
        CivilianServicePlaceShopOrderContract.View {
    /**
     * Bundle key for the page's type; ServiceOrderFragment sets it to the tab index.
     */
    public static final String TYPE = "TYPE";
    private String id;
    private String type;
    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;
    private CommonAdapter<CivilianServicePlaceShopOrderBean.ListBean> commonAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.frg_service_order_one;
    }

    @Override
    public CivilianServicePlaceShopOrderContract.Presenter initPresenter() {
        return new CivilianServicePlaceShopOrderPresenter(this);
    }

    @Override
    public void initView() {
        // Without arguments, type and id stay null and are sent as null values in every request.
        if (getArguments() != null) {
            type = getArguments().getString(TYPE);
            id = getArguments().getString("ID");
        }
        super.setEmptyLayoutImgText(R.mipmap.orders_empty, "还没有订单哦~");
        setAdapterList();

    }

    @Override
    public void requestData() {
        // Marks the load as the first one in the base class, then fetches using the current paging
        // state.
        isFirst = true;
        getData();
    }

    /**
     * Builds the request from the stored key, the base class's page and page size, and the two
     * arguments. The "ID" argument is sent as "stype" and the tab index as "type".
     */
    void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("page", getPage());
        map.put("stype", id);
        map.put("pagesize", getPageSize());
        map.put("type", type);
        getPresenter().getBusinessOrders(map);

    }

    /**
     * Factory that stores both values in the arguments, which initView reads back.
     */
    public static ServiceOrderOneFragment getIntent(String id, String type) {
        ServiceOrderOneFragment frg = new ServiceOrderOneFragment();
        Bundle bundle = new Bundle();
        // String.valueOf turns a null type into the text "null" rather than leaving it null.
        bundle.putString(TYPE, String.valueOf(type));
        bundle.putString("ID", id);
        frg.setArguments(bundle);
        return frg;


    }


    /**
     * Runs on the main thread whenever an EventBean is delivered to this fragment; the event's
     * contents are ignored, and any such event reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTyped(EventBean bean) {
        startRefresh();
        Log.e("TAGTAG", "走了");
        LogUtil.e("走了");
    }

    private void setAdapterList() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 5f, R.color.layout_gray_bj));
        // Rows are recycled, so each status branch sets the button's visibility and the refuse
        // link's visibility itself. A status outside "1" to "7" sets neither, and both keep
        // whatever the recycled holder last showed.
        commonAdapter = new CommonAdapter<CivilianServicePlaceShopOrderBean.ListBean>(mContext,
                R.layout.item_list_service_order) {
            @Override
            protected void convert(ViewHolder holder, final CivilianServicePlaceShopOrderBean.ListBean item, int position) {
                holder.setText(R.id.civilian_service_place_my_order_rv_item_name_tv, item.getMerchants_name());
                holder.setText(R.id.civilian_service_place_my_order_rv_item_state_tv, item.getStates());
                // Statuses "1" and "7" show a red "start delivery" button, "2" shows "confirm
                // arrival", and "4" shows "agree" together with the refuse link. Statuses "3", "5"
                // and "6" hide both.
                if ("1".equals(item.getStatus())) {
                    holder.setTextColor(R.id.civilian_service_place_my_order_rv_item_payment_tv, Color.parseColor
                            ("#FF0000"));
                    holder.setBackgroundResource(R.id.civilian_service_place_my_order_rv_item_payment_tv, R.drawable
                            .red_border_5dp_bg);
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_payment_tv, "开始配送");
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, true);
                    holder.setVisible(R.id.txt_refuse, false);
                } else if ("2".equals(item.getStatus())) {
                    holder.setTextColor(R.id.civilian_service_place_my_order_rv_item_payment_tv, Color.parseColor
                            ("#FF0000"));
                    holder.setBackgroundResource(R.id.civilian_service_place_my_order_rv_item_payment_tv, R.drawable
                            .red_border_5dp_bg);
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_payment_tv, "确认到达");
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, true);
                    holder.setVisible(R.id.txt_refuse, false);
                } else if ("3".equals(item.getStatus())) {
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, false);
                    holder.setVisible(R.id.txt_refuse, false);
                } else if ("4".equals(item.getStatus())) {
                    holder.setTextColor(R.id.civilian_service_place_my_order_rv_item_payment_tv, Color.parseColor
                            ("#FF0000"));
                    holder.setBackgroundResource(R.id.civilian_service_place_my_order_rv_item_payment_tv, R.drawable
                            .red_border_5dp_bg);
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_payment_tv, "同意");
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, true);
                    holder.setVisible(R.id.txt_refuse, true);
                } else if ("5".equals(item.getStatus())) {
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_payment_tv, "退款成功");
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, false);
                    holder.setVisible(R.id.txt_refuse, false);
                } else if ("6".equals(item.getStatus())) {
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, false);
                    holder.setVisible(R.id.txt_refuse, false);
                } else if ("7".equals(item.getStatus())) {
                    holder.setTextColor(R.id.civilian_service_place_my_order_rv_item_payment_tv, Color.parseColor
                            ("#FF0000"));
                    holder.setBackgroundResource(R.id.civilian_service_place_my_order_rv_item_payment_tv, R.drawable
                            .red_border_5dp_bg);
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_payment_tv, "开始配送");
                    holder.setVisible(R.id.civilian_service_place_my_order_rv_item_payment_tv, true);
                    holder.setVisible(R.id.txt_refuse, false);
                }
                // The add time is turned into display text by DateUtil.timeStampStrtimeType; its
                // format is set there.
                holder.setText(R.id.civilian_service_place_my_order_rv_item_time_tv,
                        DateUtil.timeStampStrtimeType(item.getAdd_time(), true));
                if ("1".equals(item.getType())) {
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_content_tv, item.getFlower_type() +
                            "　" + item.getFlower_style());
                } else if ("2".equals(item.getType())) {
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_content_tv, item.getCake_taste() +
                            "　" + item.getCake_size());
                } else if ("3".equals(item.getType())) {
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_content_tv, item.getDemand() + "　" +
                            item.getStart_age() + "-" + item.getEnd_age());
                } else if ("4".equals(item.getType())) {
                    holder.setText(R.id.civilian_service_place_my_order_rv_item_content_tv, item.getExperience() +
                            "年　" + item.getTaste());
                }
                // The bid is shown after a yen sign, exactly as the server sent it.
                holder.setText(R.id.civilian_service_place_my_order_rv_item_price_tv, "¥" + item.getBidder());
                // Picasso rejects an empty path, so an empty logo is swapped for a fixed non-empty
                // string; the placeholder image shows until a load succeeds.
                Picasso.with(getContext())
                        .load(TextUtils.isEmpty(item.getLogo()) ? "123" : item.getLogo())
                        .placeholder(R.mipmap.moren_zheng)
                        .into((ImageView) holder.getView(R.id.civilian_service_place_my_order_rv_item_iv));
                holder.setOnClickListener(R.id.txt_refuse, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        // Reads the order id through the adapter using the click's position rather
                        // than the bound item.
                        ExamineRefuseActivity.show(getContext(), commonAdapter.getDataByPosition(position).getId());//审核拒绝
                    }
                });
                // The action is chosen from the status captured when the row was bound, and it
                // mirrors the labels set above. Status "5" does nothing, and statuses "3", "6" or
                // unknown statuses have no branch at all.
                holder.setOnClickListener(R.id.civilian_service_place_my_order_rv_item_payment_tv, position, new
                        CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        // Delivery and confirmation requests identify the order by id and send the
                        // stored key and mid.
                        if ("1".equals(item.getStatus())) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("key", SPConfig.isKey());
                            map.put("id", item.getId());
                            map.put("mid", SPConfig.getMid());
                            //商家开始配送
                            getPresenter().setDistribution(map);
                        } else if ("2".equals(item.getStatus())) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("key", SPConfig.isKey());
                            map.put("id", item.getId());
                            map.put("mid", SPConfig.getMid());
                            //商家确认送达
                            getPresenter().setconfirm(map);
                        } else if ("4".equals(item.getStatus())) {//是否同意退款
                            // Nothing is sent unless the merchant confirms the dialog. Either
                            // button closes it.
                            new CommonDialog(mContext, "确定要退款给用户吗？", new CommonDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        //同意退款
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("key", SPConfig.isKey());
                                        map.put("mid", SPConfig.getMid());
                                        // A refund identifies the order by its out_trade_no rather
                                        // than its id.
                                        map.put("out_trade_no", item.getOut_trade_no());
                                        getPresenter().refund(map);
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).setPositiveButton("确定").setNegativeButton("取消").show();
                        } else if ("5".equals(item.getStatus())) {//退款成功暂无按钮

                        } else if ("7".equals(item.getStatus())) { //继续配送
                            // Status "7" sends the same setDistribution request as status "1".
                            Map<String, Object> map = new HashMap<>();
                            map.put("key", SPConfig.isKey());
                            map.put("id", item.getId());
                            map.put("mid", SPConfig.getMid());
                            //继续开始配送
                            getPresenter().setDistribution(map);
                        }
                    }
                });
            }
        };
        mRefreshView.setAdapter(commonAdapter);
        // Opens FlowerOrderDetailsActivity for the tapped row, passing its id, oid and order type
        // under "ID", "OID" and "STYPE".
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", commonAdapter.getDataByPosition(position).getId());
                bundle.putString("OID", commonAdapter.getDataByPosition(position).getOid());
                bundle.putString("STYPE", commonAdapter.getDataByPosition(position).getType());
                gotoActivity(FlowerOrderDetailsActivity.class, bundle);
            }
        });
    }


    @Override
    public void showErrorMsg(String msg) {
        // Reports the failure with the number of rows still shown, then toasts the message.
        failureAfter(commonAdapter.getItemCount());
        showToast(msg);
    }

    @Override
    public void getBusinessOrders(CivilianServicePlaceShopOrderBean bean) {
        // A refresh clears the old rows first; loading more only appends to them.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        // A null list adds no rows but still ends as a success with the current count.
        if (bean.getList() != null) {
            commonAdapter.addAllData(bean.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }

    @Override
    public void setDistributionSuccess(ResultBean bean) {
        // After each successful action, a toast is shown and the list reloads from the start so
        // the order's new status is drawn.
        showToast("开始配送成功");
        startRefresh();
    }

    @Override
    public void setconfirmSuccess(ResultBean bean) {
        showToast("确认送达成功");
        startRefresh();
    }

    @Override
    public void refundSuccess(ResultBean bean) {
        showToast("同意退款成功");
        startRefresh();
    }
}
