/*
 * Shows a paged, refreshable list of service providers for one booking type, and lets the user
 * call a provider, book one, or open its store page. newInstance puts three strings into the
 * arguments. initView reads them back before it builds the adapter, because row binding and both
 * click handlers depend on bookType. requestData sends screenType as the sort order, along with
 * the page and page size, to the presenter. The presenter reports back through
 * getMerchantOrderSuccess, which clears the rows on a refresh, appends the new list and passes the
 * total row count to the base class.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServicePlaceOrderActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.StoreManagementActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BookListBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.BookListContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.BookListPresenter;
import com.torvelio.yearsculture.utils.PhoneUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.glide.GlideUtil;

import java.util.HashMap;
import java.util.Map;

public class BookListFragment extends BaseFragmentRefresh<BookListPresenter, RecyclerView> implements BookListContract.View {
    /**
     * Passed on to the order and store screens and checked when a row is bound.
     */
    private String bookType;
    /**
     * Sent as the "order" request parameter; expected to be one of the TYPE_ sort values.
     */
    private String screenType;
    private String orderId;

    /**
     * Argument keys shared by newInstance and initView.
     */
    private static final String KEY_BOOK_TYPE = "keyBookType";
    private static final String KEY_SCREEN_TYPE = "keyScreenType";
    private static final String ORDER_ID = "order_id";

    /**
     * Values passed in as bookType.
     */
    public static final String TYPE_COOK = "cook";
    public static final String TYPE_FLOWER = "flower";
    public static final String TYPE_CAKE = "Cake";
    public static final String TYPE_BELL_WORKER = "BellWorker";

    /**
     * Sort values sent as the "order" request parameter.
     */
    public static final String TYPE_INTELLIGENT_SORTING = "1";//智能排序
    public static final String TYPE_CLOSEST_TO_ME = "2";//距离最近
    public static final String TYPE_HIGHEST_PRAISE = "3";//好评最高

    private CommonAdapter<BookListBean.ListBean> mCommonAdapter;

    /**
     * Any argument may be null; initView then leaves the matching field null.
     */
    public static BookListFragment newInstance(String bookType, String screenType, String orderId) {
        Bundle args = new Bundle();
        BookListFragment fragment = new BookListFragment();
        args.putString(KEY_BOOK_TYPE, bookType);
        args.putString(KEY_SCREEN_TYPE, screenType);
        args.putString(ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BookListPresenter initPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // With no arguments, all three fields stay null.
        if (bundle != null) {
            bookType = bundle.getString(KEY_BOOK_TYPE);
            screenType = bundle.getString(KEY_SCREEN_TYPE);
            orderId = bundle.getString(ORDER_ID);
        }
        Log.e("TAGTAG", bookType);
        initAdapter();
    }

    /**
     * Called from initView after the arguments are read, so convert and the click handlers see the
     * current bookType.
     */
    private void initAdapter() {
        initData();
        mCommonAdapter = new CommonAdapter<BookListBean.ListBean>(mContext, R.layout.book_list_frg_rv_item_layout) {
            @Override
            protected void convert(ViewHolder holder, BookListBean.ListBean item, int position) {
                ImageView icon = holder.getView(R.id.book_list_frg_rv_item_icon_iv);
                GlideUtil.loadImg(mContext, item.getLogo(), icon);
                holder.setText(R.id.book_list_frg_rv_item_name_tv, item.getMerchants_name());
                // The type label is shown only when bookType equals TYPE_HIGHEST_PRAISE. In that
                // case an eid of "1" shows 商家 and any other eid shows 个人.
                if (bookType.equals(TYPE_HIGHEST_PRAISE)) {
                    holder.setText(R.id.book_list_frg_rv_item_type_tv, "1".equals(item.getEid()) ? "商家" : "个人");
                    holder.setVisible(R.id.book_list_frg_rv_item_type_tv, true);
                } else {
                    holder.setVisible(R.id.book_list_frg_rv_item_type_tv, false);
                }
                holder.setText(R.id.book_list_frg_rv_item_praise_rate_tv, item.getApplause_rate() + "%");
                // For a distance of "1.5" this shows 距离您, a wide space, then 1.5km.
                holder.setText(R.id.book_list_frg_rv_item_distance_tv, String.format("距离您\u2000%skm", item.getDistance()));
                holder.setOnClickListener(R.id.book_list_frg_rv_item_call_phone_iv, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        // ACTION_DIAL opens the dialer with the number filled in, without placing
                        // the call.
                        PhoneUtil.call(mContext, item.getMobile(), Intent.ACTION_DIAL);
                    }
                });
                // Joins the two style strings with no separator, so "A" and "B" show as "AB".
                holder.setText(R.id.book_list_frg_rv_item_content_tv, item.getStyle1() + item.getStyle2());
                // Adds a currency sign in front of the value, so a bidder value of "88" shows as
                // ¥88.
                holder.setText(R.id.book_list_frg_rv_item_present_price_tv, String.format("\u00a5%s", item.getBidder()));
                holder.setText(R.id.book_list_frg_rv_item_original_price_tv, String.format("\u00a5%s", item.getMarket_price()));
                TextView tempTV = holder.getView(R.id.book_list_frg_rv_item_original_price_tv);
                // ORing the flag in keeps the paint's other flags and draws the original price
                // crossed out.
                tempTV.getPaint().setFlags(tempTV.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.setOnClickListener(R.id.book_list_frg_rv_item_book_tv, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        // Uses the position captured when the row was bound to find the row in the
                        // adapter's current data.
                        CivilianServicePlaceOrderActivity.show(BookListFragment.this.getContext(), mCommonAdapter.getDatas().get(position).getOid(),
                                mCommonAdapter.getDatas().get(position).getMid(), bookType);
                    }
                });
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts a 10.0 gap in the gray colour between list items.
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10.0f, R.color.layout_gray_bj));
        mRefreshView.setAdapter(mCommonAdapter);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The extras are read by StoreManagementActivity under these exact keys.
                Bundle bundle = new Bundle();
                Log.e("TAGTAG", bookType);
                bundle.putString("keyType", "user");
                bundle.putString("TYPE", bookType);
                bundle.putString("OID", mCommonAdapter.getDatas().get(position).getOid());
                bundle.putString("MID", mCommonAdapter.getDatas().get(position).getMid());
                gotoActivity(StoreManagementActivity.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        // The page number and page size come from the refresh base class, so each call asks for
        // the page the base class is currently on.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("order", screenType);
        map.put("page", getPage());
        map.put("pagesize", getPageSize());
        ((BookListPresenter) getPresenter()).getMerchantOrder(map);
    }

    @Override
    public void getMerchantOrderSuccess(BookListBean data) {
        // A refresh replaces all rows; a load-more call appends to the existing rows.
        if (isRefresh()) {
            mCommonAdapter.clearData();
        }
        // If the list is null, nothing is added, but successAfter still runs with the current
        // count.
        if (data.getList() != null) {
            mCommonAdapter.addAllData(data.getList());
        }
        // Passes the total number of rows in the adapter, not the number of rows just loaded.
        successAfter(mCommonAdapter.getItemCount());
    }

    private void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_book_list;
    }

    @Override
    public void showErrorMsg(String msg) {

    }
}
