/*
 * Shows a paged list of orders the merchant can grab and loads each page through the presenter
 * with the "type" from the arguments. Each row is styled by its service type ("1" to "4") and its
 * robbing status ("0" to "3"). Tapping a row's status badge copies that order into one shared
 * detail dialog, recording its position in mPos and its status in state. The dialog button then
 * sends a robbing request only when state is "0". After every load, a one-second timer counts down
 * the seconds left on status-"0" rows and marks them "2" when they reach zero. A popup menu opens
 * two confirm dialogs that repeat the list request with a "status" value added.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ServiceRobbingBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.ServiceRobbingContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.ServiceRobbingPresenter;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.dialog.BasePopupWindow;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The refresh view is a RecyclerView, and the presenter comes from initPresenter; list responses
 * and robbing results come back through the contract's View callbacks below.
 */
public class ServiceRobbingFragment extends BaseFragmentRefresh<ServiceRobbingContract.Presenter, RecyclerView> implements ServiceRobbingContract.View {

    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;

    @BindView(R.id.service_robbing_menu_iv)
    ImageView serviceRobbingMenuIv;
    @BindView(R.id.home_signin_back)
    ImageView iv_back;
    /**
     * Holds the rows on screen. The countdown, the dialog button and the dialog image all read
     * orders from here, not from mList.
     */
    private CommonAdapter<ServiceRobbingBean.ListBean> commonAdapter;
    private List<ServiceRobbingBean.ListBean> mList;
    private BasePopupWindow menuPopupWindow;
    /**
     * The "ID" argument. Every list request sends it as "type".
     */
    private String id;
    /**
     * The optional "NEWS_ID" argument. Only getData sends it, and only when it is non-empty; the
     * two clear requests leave it out.
     */
    private String newsId;
    /**
     * One dialog serves every order. initDialog caches its child views once, and each badge tap
     * fills them again.
     */
    BaseDialog mRobbingDialog;
    private TextView tv_MoneySymbolTv;
    private TextView tv_MoneyTv;
    private TextView tv_NameTv;
    private TextView tv_PhoneTv;
    private TextView tv_AddressTv;
    private TextView tv_TypeTitleTv;
    private TextView tv_TypeContentTv;
    private TextView tv_SpecificationsTitleTv;
    private TextView tv_SpecificationsContentTv;
    private TextView tv_FlowerObjectTitleTv;
    private TextView tv_FlowerObjectContentTv;
    private TextView tv_ArrivalTimeTitleTv;
    private TextView tv_ArrivalTimeContentTv;
    private TextView tv_ReferencePriceTitleTv;
    private TextView tv_ReferencePriceContentTv;
    private TextView tv_DistanceTitleTv;
    private TextView tv_DistanceContentTv;
    private TextView tv_RemarksTitleTv;
    private TextView tv_RemarksContentTv;
    private LinearLayout BgLl;
    private TextView dialogRobbingLayoutBtnTv;
    /**
     * The robbing status of the last tapped order, "0" until the first tap. It picks the dialog's
     * label and colors and decides whether the dialog button sends a request.
     */
    private String state = "0";
    private ImageView mDialogImage;
    private LinearLayout mLayFlowerObject;
    private LinearLayout mLaySideDish;
    private TextView mRobbingTimeHead;
    private TextView mRobbingTimeContent;
    private TextView mRobbingSideDishHead;
    private TextView mRobbingSideDishContent;
    private LinearLayout mLayRobbingTime;
    private LinearLayout mLayProductPhoto;
    /**
     * Confirm dialogs opened from the popup menu; each re-requests the list with its own status
     * value.
     */
    CommonDialog mEmptyInvalidOrderDialog;
    CommonDialog mEmptyFailOrderDialog;
    /**
     * Adapter position of the last tapped badge. The image click and the robbing button use it to
     * find the order in commonAdapter.
     */
    int mPos = 0;
    private LinearLayout mLayClass;
    private LinearLayout mLaySpce;


    @Override
    public ServiceRobbingContract.Presenter initPresenter() {
        return new ServiceRobbingPresenter(this);
    }

    @Override
    public void initView() {
        // Image and text shown by the base class when the list has no rows.
        super.setEmptyLayoutImgText(R.mipmap.grab_single_null,"没有可以抢的订单哦~");
        // Bundle.getString returns null when a key is missing, so a missing "ID" sends a null
        // "type" and a missing "NEWS_ID" just leaves "news_id" out. getArguments() must not be
        // null here.
        id = getArguments().getString("ID");
        newsId = getArguments().getString("NEWS_ID");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // menuPopupWindow is built by initPopupWindow later in this method, before any click can
        // reach this listener.
        serviceRobbingMenuIv.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                menuPopupWindow.showAsDropDown(serviceRobbingMenuIv);
            }
        });
        mList = new ArrayList<>();
        // The adapter must exist before any dialog listener runs, because those listeners read
        // orders from commonAdapter at click time.
        setAdapterList();
        initPopupWindow();
        initDialog();

    }


    /**
     * Builds the two confirm dialogs and the detail dialog, and caches every dialog child view in
     * fields so that setDialogThemeColor and the badge listener can fill them without another
     * lookup.
     */
    private void initDialog() {
        mEmptyInvalidOrderDialog = new CommonDialog(mContext, "确定要清空失效订单吗？", new CommonDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Only a confirmation sends anything. The request reuses the current page and page
                // size, the same fields getData builds, plus "status".
                if (confirm) {
                    mEmptyInvalidOrderDialog.dismiss();
                    Map<String, Object> params = new HashMap<>();
                    params.put("key", SPConfig.isKey());
                    params.put("type", id);
                    params.put("page", getPage());
                    params.put("pagesize", getPageSize());
                    // The invalid-order dialog sends status "1"; the failed-order dialog below
                    // sends "2".
                    params.put("status", "1");
                    getPresenter().getRobbing(params);
                }
            }
        });
        mEmptyFailOrderDialog = new CommonDialog(mContext, "确定要清空失败订单吗？", new CommonDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    mEmptyFailOrderDialog.dismiss();
                    Map<String, Object> params = new HashMap<>();
                    params.put("key", SPConfig.isKey());
                    params.put("type", id);
                    params.put("page", getPage());
                    params.put("pagesize", getPageSize());
                    params.put("status", "2");
                    getPresenter().getRobbing(params);
                }
            }
        });
        mRobbingDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_robbing_layout;
            }
        };
        // The dialog takes 80% of the width. The close icon wired below and robbingSuccess are the
        // dismiss paths in this file.
        mRobbingDialog.setWidthPercent(0.8f);
        mRobbingDialog.setCanCancel(false);
        ImageView dialogRobbingLayoutCloseIv = (ImageView) mRobbingDialog.findViewById(R.id.dialog_robbing_layout_close_iv);
        dialogRobbingLayoutBtnTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_layout_btn_tv);
        BgLl = (LinearLayout) mRobbingDialog.findViewById(R.id.dialog_robbing_layout_bg_ll);
        tv_MoneySymbolTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_layout_money_symbol_tv);
        tv_MoneyTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_layout_money_tv);
        tv_NameTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_layout_name_tv);
        tv_PhoneTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_layout_phone_tv);
        tv_AddressTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_layout_address_tv);
        tv_TypeTitleTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_flower_type_title_tv);
        tv_TypeContentTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_flower_type_content_tv);
        tv_SpecificationsTitleTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_flower_specifications_title_tv);
        tv_SpecificationsContentTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_flower_specifications_content_tv);
        tv_FlowerObjectTitleTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_flower_object_title_tv);
        tv_FlowerObjectContentTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_flower_object_content_tv);
        mRobbingTimeHead = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_time_head);
        mRobbingTimeContent = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_time_tv);
        mRobbingSideDishContent = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_side_dish_content);
        mRobbingSideDishHead = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_side_dish_head);
        mLayRobbingTime = (LinearLayout) mRobbingDialog.findViewById(R.id.lay_robbing_time);
        mLayFlowerObject = (LinearLayout) mRobbingDialog.findViewById(R.id.lay_flower_object);
        mLaySideDish = (LinearLayout) mRobbingDialog.findViewById(R.id.lay_side_dish);

        mLaySpce = (LinearLayout) mRobbingDialog.findViewById(R.id.lay_spec);
        mLayClass = (LinearLayout) mRobbingDialog.findViewById(R.id.lay_class);

        mLayProductPhoto = (LinearLayout) mRobbingDialog.findViewById(R.id.lay_product_photo);
        mDialogImage = (ImageView) mRobbingDialog.findViewById(R.id.dialog_image);
        // Opens the large-image screen with a one-item list starting at index 0, holding the
        // picture of the order at mPos.
        mDialogImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                ArrayList<String> images = new ArrayList<>();
                String pic = commonAdapter.getDataByPosition(mPos).getPic();
                images.add(pic);
                bundle.putStringArrayList("TouchImageList", images);
                bundle.putInt("TouchImagePosition", 0);
                Intent intent = new Intent(mContext, ShowLargerActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        tv_ArrivalTimeTitleTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_arrival_time_title_tv);
        tv_ArrivalTimeContentTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_arrival_time_content_tv);
        tv_ReferencePriceTitleTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_reference_price_title_tv);
        tv_ReferencePriceContentTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_reference_price_content_tv);
        tv_DistanceTitleTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_distance_title_tv);
        tv_DistanceContentTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_distance_content_tv);
        tv_RemarksTitleTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_remarks_title_tv);
        tv_RemarksContentTv = (TextView) mRobbingDialog.findViewById(R.id.dialog_robbing_remarks_content_tv);
        dialogRobbingLayoutCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRobbingDialog.dismiss();
            }
        });
        // Any state other than "0" makes this click do nothing. The request carries distance, oid,
        // bidder, market price and uid from the order at mPos, plus the stored key and mid.
        dialogRobbingLayoutBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (state.equals("0")) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("key", SPConfig.isKey());
                    params.put("distance", commonAdapter.getDatas().get(mPos).getDistance());
                    params.put("oid", commonAdapter.getDatas().get(mPos).getOid());
                    params.put("bidder", commonAdapter.getDatas().get(mPos).getBidder());
                    params.put("market_price", commonAdapter.getDatas().get(mPos).getMarket_price());
                    params.put("uid", commonAdapter.getDatas().get(mPos).getUid());
                    params.put("mid", SPConfig.getMid());
                    ((ServiceRobbingContract.Presenter) getPresenter()).robbing(params);
                }
            }
        });

    }

    /**
     * Maps state to the button label: "2" gives 失效, "3" gives 失败, "0" gives 抢单, and any other
     * value, "1" included, gives 已抢. For example, state "1" shows 已抢 with the red theme, while "2"
     * shows 失效 in gray.
     */
    private void setDialogThemeColor() {
        if (state.equals("2")) {
            dialogRobbingLayoutBtnTv.setText("失效");
        } else if (state.equals("3")) {
            dialogRobbingLayoutBtnTv.setText("失败");
        } else if (state.equals("0")) {
            dialogRobbingLayoutBtnTv.setText("抢单");
        } else {
            dialogRobbingLayoutBtnTv.setText("已抢");
        }
        // "0" and "1" get the red background and dark theme text. Every other status falls to the
        // gray background, button and text below. Label and color are chosen separately, so a
        // status outside "0" to "3" shows 已抢 in gray.
        if ("0".equals(state) || "1".equals(state)) {
            BgLl.setBackgroundResource(R.mipmap.merchant_windows_bg_red);
            dialogRobbingLayoutBtnTv.setBackgroundResource(R.mipmap.merchant_windows_btn_red);
            dialogRobbingLayoutBtnTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_MoneySymbolTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            tv_MoneyTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            tv_NameTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_PhoneTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_AddressTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_TypeTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_TypeContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_SpecificationsTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_SpecificationsContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_FlowerObjectTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_FlowerObjectContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            mRobbingTimeHead.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            mRobbingTimeContent.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            mRobbingSideDishContent.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            mRobbingSideDishHead.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_ArrivalTimeTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_ArrivalTimeContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_ReferencePriceTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_ReferencePriceContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_DistanceTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_DistanceContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_RemarksTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            tv_RemarksContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
        } else {
            BgLl.setBackgroundResource(R.mipmap.merchant_windows_bg_gary);
            dialogRobbingLayoutBtnTv.setBackgroundResource(R.mipmap.merchant_windows_btn_gary);
            dialogRobbingLayoutBtnTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_MoneySymbolTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_MoneyTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_NameTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_PhoneTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_AddressTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_TypeTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_TypeContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_SpecificationsTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_SpecificationsContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_FlowerObjectTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_FlowerObjectContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            mRobbingTimeHead.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            mRobbingTimeContent.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            mRobbingSideDishHead.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            mRobbingSideDishContent.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_ArrivalTimeTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_ArrivalTimeContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_ReferencePriceTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_ReferencePriceContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_DistanceTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_DistanceContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_RemarksTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            tv_RemarksContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
        }
    }

    /**
     * Inflates the two-entry menu shown under the menu icon. Each entry shows its confirm dialog
     * and then dismisses the popup.
     */
    private void initPopupWindow() {
        View inflate = View.inflate(mContext, R.layout.popup_window_service_robbing_menu_layout, null);
        menuPopupWindow = new BasePopupWindow.Builder()
                .setContentView(inflate)
                .setAnimationStyle(R.style.popupWindowRightZoomAnim)
                .create();
        TextView EmptyInvalidOrderTv = (TextView) inflate.findViewById(R.id.empty_invalid_order_tv);
        TextView EmptyFailOrderTv = (TextView) inflate.findViewById(R.id.empty_fail_order_tv);
        EmptyInvalidOrderTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                mEmptyInvalidOrderDialog.show();
                menuPopupWindow.dismiss();
            }
        });
        EmptyFailOrderTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                mEmptyFailOrderDialog.show();
                menuPopupWindow.dismiss();
            }
        });

    }


    /**
     * Reloads on every resume, before super.onResume, using whatever page the base class currently
     * holds.
     */
    @Override
    public void onResume() {

        getData();
        super.onResume();
    }

    /**
     * When isFirst is false on entry, this call only sets it and leaves the load to onResume.
     * Every later call fetches.
     */
    @Override
    public void requestData() {
        if (isFirst) {
            getData();
        }
        isFirst = true;
    }

    /**
     * Builds the normal list request: stored key, type from the arguments, current page and page
     * size.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", SPConfig.isKey());
        params.put("type", id);
        params.put("page", getPage());
        params.put("pagesize", getPageSize());
        // TextUtils.isEmpty is true for both null and "", so neither case adds "news_id".
        if (!TextUtils.isEmpty(newsId)) {
            params.put("news_id", newsId);
        }
        getPresenter().getRobbing(params);
    }


    /**
     * Vertical list with a 5-unit gray item decoration. The adapter binds each order in convert
     * and opens the detail dialog from the status badge.
     */
    private void setAdapterList() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 5, R.color.layout_gray_bj));
        commonAdapter = new CommonAdapter<ServiceRobbingBean.ListBean>(mContext, R.layout.item_list_service_robbing) {
            @Override
            protected void convert(ViewHolder holder, final ServiceRobbingBean.ListBean item, final int position) {
                ImageView RobbingHeadIv = holder.getView(R.id.item_list_service_robbing_head);
                TextView RobbingStateTv = holder.getView(R.id.item_list_service_robbing_yuan);
                TextView mNumberTv = holder.getView(R.id.item_list_number);
                TextView mTasteTv = holder.getView(R.id.item_list_taste);
                TextView RobbingNameTv = holder.getView(R.id.item_list_service_robbing_name);
                TextView RobbingMoneyTv = holder.getView(R.id.item_list_service_robbing_money);
                TextView RobbingTypeTv = holder.getView(R.id.item_list_service_robbing_type);
                TextView RobbingRangeTv = holder.getView(R.id.item_list_service_robbing_range);
                TextView mSpecTv = holder.getView(R.id.item_list_service_robbing_spec);
                TextView mTarget = holder.getView(R.id.item_list_service_robbing_target);
                TextView RobbingTimeTv = holder.getView(R.id.item_list_service_robbing_time);

                RobbingNameTv.setText(item.getName());
                // Distance and bidder are shown as received, with a "km" suffix and a "¥" prefix.
                RobbingRangeTv.setText("距离 " + item.getDistance() + "km");
                RobbingMoneyTv.setText("¥" + item.getBidder());
                // Flower rows show only the recommended type. The number, taste, target and spec
                // views are hidden.
                if ("1".equals(item.getType())) {
                    holder.setVisible(R.id.item_list_number, false);
                    holder.setVisible(R.id.item_list_taste, false);
                    holder.setVisible(R.id.item_list_service_robbing_target, false);
                    //花艺
                    RobbingTypeTv.setText("推荐类型：" + item.getFlower_type());
                    mSpecTv.setVisibility(View.GONE);

                } else if ("2".equals(item.getType())) {
                    //蛋糕
                    holder.setVisible(R.id.item_list_number, false);
                    holder.setVisible(R.id.item_list_taste, false);
                    holder.setVisible(R.id.item_list_service_robbing_target, false);
                    RobbingTypeTv.setText("蛋糕分类：" + item.getCake_taste());
                    mSpecTv.setText("蛋糕尺寸：" + item.getCake_size());
                    mSpecTv.setVisibility(View.VISIBLE);
                } else if ("3".equals(item.getType())) {
                    // Employee rows show age range, sex, demand and working hours; only taste is
                    // hidden.
                    holder.setVisible(R.id.item_list_taste, false);
                    //员工
                    RobbingTypeTv.setText("年　　龄：" + item.getStart_age() + "-" + item.getEnd_age());
                    mSpecTv.setText("性　　别：" +
                            ("0".equals(item.getEmployee_sex()) ? "未知" : ("1".equals(item.getEmployee_sex()) ? "男" : "女")));
                    mTarget.setText("需　　求：" + item.getDemand());
                    mNumberTv.setText("工作时长：" + item.getStart_time() + "-" + item.getEnd_time());
                    holder.setVisible(R.id.item_list_number, true);
                    holder.setVisible(R.id.item_list_service_robbing_target, true);
                    mSpecTv.setVisibility(View.VISIBLE);
                } else if ("4".equals(item.getType())) {
                    // Chef rows use all five detail views: experience, diners, meal time, taste
                    // and side dish.
                    holder.setVisible(R.id.item_list_taste, true);
                    //厨师
                    RobbingTypeTv.setText("做菜年限：" + item.getExperience());
                    mSpecTv.setText("用餐人数：" + item.getNumber() + "人");
                    mTarget.setText("用餐时间：" + item.getMeal_time());
                    mNumberTv.setText("口　　味：" + item.getTaste());
                    mTasteTv.setText("配　　菜：" + item.getSide_dish());
                    holder.setVisible(R.id.item_list_number, true);
                    holder.setVisible(R.id.item_list_service_robbing_target, true);
                    mSpecTv.setVisibility(View.VISIBLE);
                }

                // Statuses "0" and "1" use the red icon and badge with service_back text. "2" and
                // "3" use the gray icon and badge with service_gray text. Status "0" is the only
                // one whose time line shows a countdown.
                if ("0".equals(item.getRobbing_status())) {
                    RobbingStateTv.setText("抢单");
                    setSuccessColor(RobbingRangeTv);
                    if (StringUtil.isNotEmpty(item.getMiao()) && !item.equals("0")) {
                        // getMiao is a count of seconds; for example "125" is shown as "还剩02:05".
                        RobbingTimeTv.setText("还剩" + timeParse(Long.parseLong(item.getMiao())));
                    }
                    RobbingHeadIv.setImageResource(R.mipmap.merchant_mine_red);
                    RobbingStateTv.setBackgroundResource(R.mipmap.merchant_rod_red);
                    setSuccessColor(RobbingNameTv);
                    setSuccessColor(RobbingMoneyTv);
                    setSuccessColor(RobbingTypeTv);
                    setSuccessColor(mSpecTv);
                    setSuccessColor(mTarget);
                    setSuccessColor(RobbingTimeTv);
                    setSuccessColor(mNumberTv);
                    setSuccessColor(mTasteTv);
                } else if ("1".equals(item.getRobbing_status())) {
                    RobbingStateTv.setText("已抢");
                    RobbingTimeTv.setText("已抢  等待中..");
                    setSuccessColor(RobbingRangeTv);
                    RobbingHeadIv.setImageResource(R.mipmap.merchant_mine_red);
                    RobbingStateTv.setBackgroundResource(R.mipmap.merchant_rod_red);
                    setSuccessColor(RobbingNameTv);
                    setSuccessColor(RobbingMoneyTv);
                    setSuccessColor(RobbingTypeTv);
                    setSuccessColor(mSpecTv);
                    setSuccessColor(mTarget);
                    setSuccessColor(RobbingTimeTv);
                    setSuccessColor(mNumberTv);
                    setSuccessColor(mTasteTv);
                } else if ("2".equals(item.getRobbing_status())) {
                    RobbingStateTv.setText("失效");
                    RobbingTimeTv.setText("抢单失效");
                    RobbingHeadIv.setImageResource(R.mipmap.merchant_mine_gary);
                    RobbingStateTv.setBackgroundResource(R.mipmap.merchant_rod_gray);
                    setGraytColor(RobbingNameTv);
                    setGraytColor(RobbingMoneyTv);
                    setGraytColor(RobbingTypeTv);
                    setGraytColor(RobbingRangeTv);
                    setGraytColor(mSpecTv);
                    setGraytColor(mTarget);
                    setGraytColor(RobbingTimeTv);
                    setGraytColor(mNumberTv);
                    setGraytColor(mTasteTv);
                } else if ("3".equals(item.getRobbing_status())) {
                    RobbingStateTv.setText("失败");
                    RobbingTimeTv.setText("抢单失败");
                    RobbingHeadIv.setImageResource(R.mipmap.merchant_mine_gary);
                    RobbingStateTv.setBackgroundResource(R.mipmap.merchant_rod_gray);
                    setGraytColor(RobbingNameTv);
                    setGraytColor(RobbingMoneyTv);
                    setGraytColor(RobbingTypeTv);
                    setGraytColor(RobbingRangeTv);
                    setGraytColor(mSpecTv);
                    setGraytColor(mTarget);
                    setGraytColor(RobbingTimeTv);
                    setGraytColor(mNumberTv);
                    setGraytColor(mTasteTv);
                }
                // The listener captures this row's item and position, so a tap always loads the
                // order bound here. It records mPos and state, fills the dialog, then themes and
                // shows it.
                RobbingStateTv.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        mPos = position;
                        Log.e("TAGTAG", "state" + item.getRobbing_status() + "pos" + position);
                        state = item.getRobbing_status();
                        tv_MoneyTv.setText(item.getBidder());
                        tv_NameTv.setText(item.getName());
                        tv_PhoneTv.setText(item.getMobile());
                        tv_AddressTv.setText(item.getAddress());
                        // Flower: shows the class row and product photo, and hides the side dish,
                        // time, spec and object rows.
                        if ("1".equals(item.getType())) {
                            tv_ArrivalTimeTitleTv.setText("抵达时间：");
                            mLaySideDish.setVisibility(View.GONE);
                            mLayRobbingTime.setVisibility(View.GONE);
                            //花艺
                            tv_TypeTitleTv.setText("推荐类型：");
                            mLayClass.setVisibility(View.VISIBLE);
                            tv_TypeContentTv.setText(item.getFlower_type());
                            mLaySpce.setVisibility(View.GONE);
                            mLayProductPhoto.setVisibility(View.VISIBLE);

                            mLayFlowerObject.setVisibility(View.GONE);
                            GlideUtil.loadImgHui(getContext(), item.getPic(), mDialogImage, 3);
                            tv_FlowerObjectTitleTv.setText("送花对象：");
                            tv_FlowerObjectContentTv.setText(item.getRecipient());
                        } else if ("2".equals(item.getType())) {
                            //蛋糕
                            mLaySideDish.setVisibility(View.GONE);
                            tv_ArrivalTimeTitleTv.setText("抵达时间：");
                            mLayRobbingTime.setVisibility(View.VISIBLE);
                            mLayClass.setVisibility(View.GONE);
                            mLaySpce.setVisibility(View.GONE);
                            mLayFlowerObject.setVisibility(View.VISIBLE);
                            mLayProductPhoto.setVisibility(View.VISIBLE);
                            GlideUtil.loadImgHui(getContext(), item.getPic(), mDialogImage, 3);
                            tv_FlowerObjectTitleTv.setText("蛋糕尺寸：");
                            tv_FlowerObjectContentTv.setText(item.getCake_size());
                            mRobbingTimeHead.setText("蛋糕分类：");
                            mRobbingTimeContent.setText(item.getCake_taste());
                        } else if ("3".equals(item.getType())) {
                            //员工
                            mLayFlowerObject.setVisibility(View.VISIBLE);
                            mLayProductPhoto.setVisibility(View.GONE);
                            mLaySideDish.setVisibility(View.GONE);
                            tv_ArrivalTimeTitleTv.setText("预约时间：");
                            mLayRobbingTime.setVisibility(View.VISIBLE);
                            tv_TypeTitleTv.setText("年　　龄：");
                            mLayClass.setVisibility(View.VISIBLE);
                            mLaySpce.setVisibility(View.VISIBLE);
                            tv_TypeContentTv.setText(item.getStart_age() + "-" + item.getEnd_age());
                            tv_SpecificationsTitleTv.setText("性　　别：");
                            tv_SpecificationsContentTv.setText("0".equals(item.getEmployee_sex()) ? "未知" : ("1".equals(item.getEmployee_sex()) ? "男" : "女"));
                            tv_FlowerObjectTitleTv.setText("需　　求：");
                            tv_FlowerObjectContentTv.setText(item.getDemand());
                            mRobbingTimeHead.setText("工作时长");
                            mRobbingTimeContent.setText(item.getStart_time() + "-" + item.getEnd_time());
                        } else {
                            //厨师
                            mLayFlowerObject.setVisibility(View.VISIBLE);
                            mLayProductPhoto.setVisibility(View.GONE);
                            mLaySideDish.setVisibility(View.VISIBLE);
                            tv_ArrivalTimeTitleTv.setText("预约时间：");
                            mLayRobbingTime.setVisibility(View.VISIBLE);
                            tv_TypeTitleTv.setText("做菜年限：");
                            mLayClass.setVisibility(View.VISIBLE);
                            mLaySpce.setVisibility(View.VISIBLE);
                            tv_TypeContentTv.setText(item.getExperience());
                            tv_SpecificationsTitleTv.setText("用餐人数：");
                            tv_SpecificationsContentTv.setText(item.getNumber());
                            tv_FlowerObjectTitleTv.setText("用餐时间：");
                            tv_FlowerObjectContentTv.setText(item.getMeal_time());
                            mRobbingTimeHead.setText("口　　味：");
                            mRobbingTimeContent.setText(item.getTaste());
                            mRobbingSideDishContent.setText(item.getSide_dish());
                        }
                        // Arrival time, distance, reference price and remark are filled for every
                        // type.
                        tv_ArrivalTimeContentTv.setText(item.getArrival_time());
                        tv_DistanceContentTv.setText(item.getDistance() + "km");
                        tv_ReferencePriceContentTv.setText(item.getMarket_price());
                        tv_RemarksContentTv.setText(item.getRemark());
                        // Must run after state is set above, because label and colors depend on
                        // it.
                        setDialogThemeColor();
                        mRobbingDialog.show();
                    }
                });

            }
        };
        mRefreshView.setAdapter(commonAdapter);
    }

    //启动计时器
    private Timer timer;
    /**
     * The TimerTask runs on the Timer's own thread. Sending an empty message moves updateTime onto
     * this handler's thread, the one the fragment was created on, before it touches the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateTime();
        }
    };

    /**
     * Creates at most one timer, so the call made after every load does not stack tickers. Ticks
     * start at once, repeat every 1000 ms, and run until onDestroyView cancels the timer.
     */
    public void start() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    /**
     * 每秒更新倒计时，倒计时结束的订单置为失效，并刷新列表
     */
    void updateTime() {
        // Only status-"0" rows change. For example, miao "2" becomes "1" and then "0" on the next
        // two ticks, and the tick after that sets status "2", so the row turns gray one second
        // after it shows 00:00. The adapter is notified on every tick, even when nothing changed.
        List<ServiceRobbingBean.ListBean> listBeans = commonAdapter.getDatas();
        for (ServiceRobbingBean.ListBean item : listBeans) {

            if ("0".equals(item.getRobbing_status())) {
                if (StringUtil.getInteger(item.getMiao()) > 0) {
                    item.setMiao((StringUtil.getInteger(item.getMiao()) - 1) + "");
                } else {
                    item.setRobbing_status("2");
                }
            }
        }
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 时间转换 将秒转为分、秒
     *
     * @param min 秒
     * @return 转换后显示的时间格式类型 分:秒
     */
    public static String timeParse(long min) {
        // Minutes are not capped at 59: 65 gives "01:05", and 3725 gives "62:05". Each part below
        // 10 gets one leading zero.
        String time = "";
        long minute = min / 60;
        long second = Math.round(min % 60);

        if (minute < 10) {
            time += "0" + minute;
        } else {
            time += minute;
        }
        time += ":";
        if (second < 10) {
            time += "0" + second;
        } else {
            time += second;
        }
        return time;
    }

    /**
     * Text color for expired or failed rows.
     */
    private void setGraytColor(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.service_gray));
    }

    /**
     * Text color for open or already-grabbed rows.
     */
    private void setSuccessColor(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.service_back));
    }

    @Override
    public void getRobbingSuccess(ServiceRobbingBean bean) {
        // On a refresh the old rows are cleared; otherwise the new page is appended. A null list
        // adds nothing, but the steps below still run.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        if (bean.getList() != null) {
            commonAdapter.addAllData(bean.getList());
        }
        // The menu icon is shown only while the list has at least one row.
        serviceRobbingMenuIv.setVisibility(commonAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        start();
        // Stores the mid from the response under "shop_mid".
        SPUtil.put(getContext(), "shop_mid", bean.getMid());
        // Passes the total row count, not the size of this page, to the base class.
        successAfter(commonAdapter.getItemCount());
    }

    @Override
    public void robbingSuccess(ResultBean bean) {
        // Closes the detail dialog, then reloads the list through the base class so the grabbed
        // order shows its new status.
        if (mRobbingDialog != null) {
            mRobbingDialog.dismiss();
        }
        startRefresh();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    /**
     * Cancelling and nulling the timer lets start create a fresh one if the view is rebuilt.
     * Clearing the handler drops queued ticks so updateTime does not run after the view is gone.
     * Both happen before super.onDestroyView.
     */
    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_servicerobbing;
    }

}
