/*
 * Shows one page of shop orders filtered by a single order-state code, with pull-to-refresh paging
 * from the base class. requestData builds the query map, including paging values and the parent's
 * current keyword, and hands it to OrderPresenter. The presenter answers through
 * getOrderListSuccess or showErrorMsg. A successful response fills the outer list, clearing it
 * first on a refresh, and writes badge counts into the parent's mOne and mTwo. Each order row
 * holds a nested list of its goods, and taps on the row, on its goods or on the details button
 * open the order details screen.
 */
package com.torvelio.yearsculture.ui.shopOrder.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.activity.SeeLogisticsActivity;
import com.torvelio.yearsculture.ui.shopOrder.activity.AllOrderDetailsActivity;
import com.torvelio.yearsculture.ui.shopOrder.activity.FillInWaybillActivity;
import com.torvelio.yearsculture.ui.shopOrder.bean.OrderBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.OrderContract;
import com.torvelio.yearsculture.ui.shopOrder.presenter.OrderPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.glide.GlideUtil;

import java.util.HashMap;
import java.util.Map;

public class ShopOrderAllFragment extends BaseFragmentRefresh<OrderContract.Presenter, RecyclerView> implements OrderContract.View {
    /**
     * Order-state code this page lists; it is read from the arguments in initView and sent as
     * order_state.
     */
    private String type;
    private String name;

    public static final String KEY_TYPE ="keyType";
    public static final String KEY_NAME ="keyName";
    /**
     * Order-state codes; convert matches the same strings to choose each row's status text and
     * buttons.
     */
    public static final String TYPE_ONE = "10";
    public static final String TYPE_TWO = "20";
    public static final String TYPE_THREE = "30";
    public static final String TYPE_FOUR = "40";
    public static final String TYPE_ALL = "40";

    private CommonAdapter<OrderBean.ListBean> mAdapter;

    @Override
    public OrderContract.Presenter initPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_order_all;
    }

    @Override
    public void initView() {
        super.setEmptyLayoutImgText(R.mipmap.order_null, "您暂时还没有订单信息哦～");
        // Arguments must come from newInstance; without them getArguments() returns null and this
        // line throws.
        type = getArguments().getString(KEY_TYPE);
        name = getArguments().getString(KEY_NAME);
        initAdapter();
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        // The page size is sent under the key category.
        map.put("page", getPage());
        map.put("category", getPageSize());
        map.put("order_state", type);
        // The keyword is read from the parent at request time, not from the name argument, so a
        // new search reaches this page through refreshData without recreating it. Outside
        // OrderCenterFragment the keyword is empty.
        if (getParentFragment() instanceof OrderCenterFragment)
            map.put("keyword", ((OrderCenterFragment) getParentFragment()).name);
        else
            map.put("keyword", "");
        getPresenter().getOrderList(map);
    }

    public void refreshData(){
        // Does nothing when isPresenterNotNull reports false, so a call from the parent made
        // before this page is set up is dropped.
        if (isPresenterNotNull())
            startRefresh();
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<OrderBean.ListBean>(mContext, R.layout.cell_all_order) {
            @Override
            protected void convert(final ViewHolder holder, final OrderBean.ListBean item, int i) {
                RecyclerView mRecyclerView = holder.getView(R.id.recyclerView);
                holder.setText(R.id.txt_total_goods_count, String.format("共%s件商品 合计：", item.getGoods_num()));
                holder.setText(R.id.txt_shop_name, "订单编号：" + item.getOrder_sn());
                holder.setText(R.id.txt_total_price, "¥" + item.getOrder_amount());
                holder.setText(R.id.txt_freight, " (含运费" + item.getShipping_fee() + ")");
                // Unlike the buttons below, which use the captured item, this looks up the order
                // in mAdapter by its bound position.
                holder.setOnClickListener(R.id.txt_details, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int i) {
                        AllOrderDetailsActivity.show(getContext(), mAdapter.getDataByPosition(i).getOrder_id());
                    }
                });

                holder.setOnClickListener(R.id.txt_agree, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        FillInWaybillActivity.show(getContext(),item.getOrder_id(),"1",item.getOrder_sn());
                    }
                });

                holder.setOnClickListener(R.id.txt_logistics, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", item.getOrder_id());
                        gotoActivity(SeeLogisticsActivity.class, bundle);
                    }
                });

                // Rows are recycled, so every bind resets the refund button and, for the four
                // known states, the total, logistics and ship buttons. Only the awaiting-shipment
                // state shows the ship button, and only the shipped and completed states show
                // logistics.
                holder.setVisible(R.id.txt_refund, false);
                //待付款  未发货
                if ("10".equals(item.getOrder_state())) {
                    holder.setText(R.id.txt_order_type, "待付款");
                    holder.setVisible(R.id.lay_total, true);
                    holder.setVisible(R.id.txt_logistics, false);
                    holder.setVisible(R.id.txt_agree, false);
                }   //待发货  未发货
                else if ("20".equals(item.getOrder_state())) {
                    holder.setText(R.id.txt_order_type, "待发货");
                    holder.setVisible(R.id.lay_total, true);
                    holder.setVisible(R.id.txt_logistics, false);
                    holder.setVisible(R.id.txt_agree, true);
                    holder.setText(R.id.txt_agree, " 去发货 ");
                }   //已发货  已发货
                else if ("30".equals(item.getOrder_state())) {
                    holder.setText(R.id.txt_order_type, "已发货");
                    holder.setVisible(R.id.lay_total, true);
                    holder.setVisible(R.id.txt_logistics, true);
                    holder.setVisible(R.id.txt_agree, false);
                }   //已完成  交易成功    可以看物流，不能申请退款
                else if ("40".equals(item.getOrder_state())) {
                    holder.setText(R.id.txt_order_type, "已完成");
                    holder.setVisible(R.id.lay_total, true);
                    holder.setVisible(R.id.txt_logistics, true);
                    holder.setVisible(R.id.txt_agree, false);
                }

                // A new goods adapter is built on each bind, so the nested list shows only this
                // order's goods.
                CommonAdapter<OrderBean.ListBean.GoodsListBean> adapter = new CommonAdapter<OrderBean.ListBean.GoodsListBean>(mContext,R.layout.cell_all_order_goods) {
                    @Override
                    protected void convert(ViewHolder holder, OrderBean.ListBean.GoodsListBean bean, int i) {
                        GlideUtil.loadImgHui(mContext, bean.getGoods_image(), (ImageView) holder.getView(R.id.roundImage),3);
                        // E.g. an empty spec with quantity 2 gives 规格：默认 数量：2, and spec 红 gives
                        // 规格：红 数量：2.
                        holder.setText(R.id.txt_unit, (TextUtils.isEmpty(bean.getGoods_spec())? "规格：默认 ":"规格：" + bean.getGoods_spec() + " ") + "数量：" + bean.getGoods_num());
                        holder.setText(R.id.txt_name, bean.getGoods_name());
                        holder.setText(R.id.txt_count, "X " + bean.getGoods_num());
                        holder.setText(R.id.txt_price, "¥" + bean.getGoods_pay_price());
                    }
                };
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // The tag marks a recycled nested list that already has its spacing decoration;
                // without it each rebind would add another decoration and the gaps would grow.
                if (mRecyclerView.getTag(R.id.recyclerView) == null) {
                    mRecyclerView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.white));
                    mRecyclerView.setTag(R.id.recyclerView, Boolean.TRUE);
                }
                mRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                        AllOrderDetailsActivity.show(getContext(),item.getOrder_id());
                    }
                });
                // A null or empty goods list leaves the nested list empty.
                if (StringUtil.isListNotEmpty(item.getGoods_list()))
                    adapter.addAllData(item.getGoods_list());
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.trans));
        mRefreshView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                AllOrderDetailsActivity.show(getContext(), mAdapter.getDataByPosition(position).getOrder_id());
            }
        });
    }

    public static ShopOrderAllFragment newInstance(String type,String name) {
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        args.putString(KEY_NAME, name);
        ShopOrderAllFragment fragment = new ShopOrderAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getOrderListSuccess(OrderBean data) {
        // On a refresh the old rows are dropped first; for a later page the new rows are appended.
        if (isRefresh())
            mAdapter.clearData();
        if (data.getList() != null)
            mAdapter.addAllData(data.getList());
        // successAfter receives the total row count, not the size of this response.
        successAfter(mAdapter.getItemCount());
        if (StringUtil.isNotEmptyOb(data.getBadge()) && getParentFragment() instanceof OrderCenterFragment) {
            OrderCenterFragment centerFragment = ((OrderCenterFragment) getParentFragment());
            // The parent's views are null once its bindings are cleared, so a response that
            // arrives after that skips the badges.
            if(centerFragment.mOne == null || centerFragment.mTwo == null)
                return;

            // Only the awaiting-shipment page writes the first badge, while every page's response
            // rewrites the second. An empty or "0" count hides a badge, and a count such as "3"
            // shows 3.
            if (type.equals(TYPE_TWO)) {  //待发货
                if (TextUtils.isEmpty(data.getBadge().getSenGoodsBadge()) || "0".equals(data.getBadge().getSenGoodsBadge()))
                    centerFragment.mOne.setVisibility(View.GONE);
                else {
                    centerFragment.mOne.setVisibility(View.VISIBLE);
                    centerFragment.mOne.setText(data.getBadge().getSenGoodsBadge());
                }
            }

            if (TextUtils.isEmpty(data.getBadge().getAfterSaleBadge()) || "0".equals(data.getBadge().getAfterSaleBadge()))
                centerFragment.mTwo.setVisibility(View.GONE);
            else {
                centerFragment.mTwo.setVisibility(View.VISIBLE);
                centerFragment.mTwo.setText(data.getBadge().getAfterSaleBadge());
            }

        }

    }

    @Override
    public void confirmDeliverySuccess(ResultBean bean) {
        showToast("确认收货");
        // Reloads the list after the confirmation toast.
        startRefresh();
    }


    @Override
    public void refundPassSuccess(ResultBean data) {

    }

    @Override
    public void showErrorMsg(String msg) {
        // This exact message, which says the account was logged in on another device, is handed to
        // LoginDownlineUtil.downline instead of being shown as a toast.
        if ("账号已在其他设备登录".equals(msg))
            LoginDownlineUtil.downline(getActivity());
        else{
            // Passes 0 to successAfter, the same call a successful load makes with its row count,
            // before the message is shown.
            successAfter(0);
            showToast(msg);
        }
    }

}
