/*
 * Shows one service order's details to either the buying user or the merchant, and offers the
 * action that fits the order's current status. initView reads the order identifiers from the
 * launching Intent. onResume calls getData, which asks the presenter for the details.
 * getOrdersDetailsSuccess stores the reply in bean, fills the views and relabels the two action
 * buttons, and the button listeners branch on the same type and status to open other screens or
 * send presenter requests. Each successful action posts an EventBean(0) and reloads. For unpaid
 * user orders, a once-a-second Timer posts to handler, and updateTime counts down the remaining
 * time kept in bean.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.EventBean;
import com.torvelio.yearsculture.ui.templeThirdParties.PaymentMethodBMActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.FlowerOrderDetailsBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.OrderDetailsInfoBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.FlowerOrderDetailsContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.FlowerOrderDetailsPresenter;
import com.torvelio.yearsculture.utils.EventBusUtil;
import com.torvelio.yearsculture.utils.PhoneUtil;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.squareup.picasso.Picasso;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.ListViewScroll;
import com.yang.base.widgets.RoundImageView;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述： 订单详情
 */
public class FlowerOrderDetailsActivity extends BaseActivity<FlowerOrderDetailsContract.Presenter>
        implements FlowerOrderDetailsContract.View {

    /**
     * Keys of the extras read in initView; the five values arrive as strings in the launching
     * Intent's Bundle.
     */
    public static final String KEY_TYPE = "type";
    public static final String ID = "ID";
    public static final String OID = "OID";
    public static final String STYPE = "STYPE";
    public static final String NEWS_ID = "NEWS_ID";
    /**
     * Only TYPE_USER is ever compared in this class, so a null or any other type value gets the
     * merchant-side behaviour.
     */
    public static final String TYPE_USER = "user";//用户端
    public static final String TYPE_BUSINESS = "business";//商家端

    /**
     * Filled once in initView; id, oid and sType become the id, oid and type parameters of every
     * details request, and newsId is sent only when it is non-empty.
     */
    private String type;
    private String id;
    private String oid;
    private String sType;
    private String newsId;

    @BindView(R.id.flower_order_details_consignee_name_tv)
    TextView mFlowerOrderDetailsConsigneeNameTv;
    @BindView(R.id.flower_order_details_consignee_phone_tv)
    TextView mFlowerOrderDetailsConsigneePhoneTv;
    @BindView(R.id.flower_order_details_address)
    TextView mFlowerOrderDetailsAddress;
    @BindView(R.id.flower_order_details_store_logo_riv)
    RoundImageView mFlowerOrderDetailsStoreLogoRiv;
    @BindView(R.id.flower_order_details_store_name_tv)
    TextView mFlowerOrderDetailsStoreNameTv;
    @BindView(R.id.order_details_store_lvs)
    ListViewScroll orderDetailsStoreLvs;
    @BindView(R.id.flower_order_details_total_money_tv)
    TextView mFlowerOrderDetailsTotalMoneyTv;
    @BindView(R.id.flower_order_details_state_tv)
    TextView mFlowerOrderDetailsStateTv;
    @BindView(R.id.flower_order_details_state_explain_tv)
    TextView mFlowerOrderDetailsStateExplainTv;
    @BindView(R.id.flower_order_details_number_tv)
    TextView mFlowerOrderDetailsNumberTv;
    @BindView(R.id.flower_order_details_create_time_tv)
    TextView mFlowerOrderDetailsCreateTimeTv;
    @BindView(R.id.flower_order_details_distribution_type_tv)
    TextView mFlowerOrderDetailsDistributionTypeTv;
    @BindView(R.id.flower_order_details_pay_type_tv)
    TextView mFlowerOrderDetailsPayTypeTv;
    /**
     * The two action buttons; their label, colour and visibility are reset from each details
     * response, and their click handlers in initAdapter branch on the same status values.
     */
    @BindView(R.id.txt_refuse)
    TextView mRefuse;
    @BindView(R.id.txt_agree)
    TextView mAgree;
    @BindView(R.id.lay_status)
    LinearLayout mStatus;
    @BindView(R.id.flower_order_details_store_call_phone_iv)
    ImageView mFlowerOrderDetailsStoreCallPhoneIv;
    /**
     * Row holding the product picture; it is made visible only for order types 1 and 2 and hidden
     * for types 3 and 4.
     */
    @BindView(R.id.lay_product_photo)
    LinearLayout mProductPhoto;
    @BindView(R.id.dialog_image)
    ImageView mDialogImage;

    /**
     * Holds the label/value rows for the type-specific order fields, which are shown in
     * orderDetailsStoreLvs.
     */
    private BaseCommonAdapter<OrderDetailsInfoBean> mCommonAdapter;
    /**
     * Latest details response, null until the first getOrdersDetailsSuccess; the phone, picture
     * and store-name/logo handlers ignore taps while it is null, and updateTime changes its
     * remaining-time fields between reloads.
     */
    private FlowerOrderDetailsBean bean;

    @Override
    public FlowerOrderDetailsContract.Presenter initPresenter() {
        // Passing this activity lets the presenter report back through the View callbacks
        // implemented below.
        return new FlowerOrderDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flower_order_details;
    }

    /**
     * Left empty; the request is made from onResume instead, so it runs again each time the screen
     * returns to the foreground.
     */
    @Override
    public void requestData() {
    }

    @Override
    public void initView() {
        setTitle("订单详情");
        // Without an extras Bundle all five fields stay null; type then acts as the merchant side,
        // and the request carries null identifiers.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString(KEY_TYPE);
            id = bundle.getString(ID);
            oid = bundle.getString(OID);
            sType = bundle.getString(STYPE);
            newsId = bundle.getString(NEWS_ID);
        }
        // The dial button is offered only to the user side, where it rings the store of this
        // order.
        if (TYPE_USER.equals(type)) {
            mFlowerOrderDetailsStoreCallPhoneIv.setVisibility(View.VISIBLE);
        } else {
            mFlowerOrderDetailsStoreCallPhoneIv.setVisibility(View.GONE);
        }
        mFlowerOrderDetailsStoreCallPhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    PhoneUtil.call(mContext, bean.getStore_phone(), Intent.ACTION_DIAL);
                }
            }
        });
        mDialogImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (bean == null) {
                    return;
                }
                // ShowLargerActivity receives a one-item list holding the product picture address
                // and opens at index 0.
                Bundle bundle = new Bundle();
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(bean.getPic());
                bundle.putStringArrayList("TouchImageList", imgList);
                bundle.putInt("TouchImagePosition", 0);
                Intent intent = new Intent(mContext, ShowLargerActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        initAdapter();
        // On the user side, a tap on the store logo opens StoreManagementActivity in details mode
        // for this order's store and mid. On the merchant side the tap does nothing.
        findViewById(R.id.flower_order_details_store_logo_riv).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (TYPE_USER.equals(type)) {//进入商家详情
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("keyType", "business");
                        bundle.putString("STORE_ID", bean.getStore_id());
                        bundle.putString("MID", bean.getMid());
                        bundle.putBoolean("IS_DETAILS", true);
                        gotoActivity(StoreManagementActivity.class, bundle);
                    }
                }
            }
        });
        // Store-name taps follow the same rules as the logo tap above, with identical extras.
        findViewById(R.id.flower_order_details_store_name_tv).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (TYPE_USER.equals(type)) {//进入商家详情
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("keyType", "business");
                        bundle.putString("STORE_ID", bean.getStore_id());
                        bundle.putString("MID", bean.getMid());
                        bundle.putBoolean("IS_DETAILS", true);
                        gotoActivity(StoreManagementActivity.class, bundle);
                    }
                }
            }
        });
    }


    private void initAdapter() {
        // Each list row binds one OrderDetailsInfoBean, putting its title and content into the
        // item layout's two text views.
        mCommonAdapter = new BaseCommonAdapter<OrderDetailsInfoBean>(mContext, R.layout.order_details_store_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, OrderDetailsInfoBean bean, int position) {
                TextView titleTv = holder.getView(R.id.order_details_store_item_name);
                TextView contentTv = holder.getView(R.id.order_details_store_item_content);
                titleTv.setText(bean.getTitle());
                contentTv.setText(bean.getContent());
            }
        };
        orderDetailsStoreLvs.setAdapter(mCommonAdapter);
        // On the user side, only an unpaid order (status 0) reacts, with a prompt to give up
        // payment. On the merchant side, any tap opens ExamineRefuseActivity for this order's id.
        findViewById(R.id.txt_refuse).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                //拒绝
                if (TYPE_USER.equals(type)) {
                    if ("0".equals(bean.getStatus())) {
                        // When confirm is true the dialog only closes and the order stays unpaid.
                        // Otherwise setCancelOrder is sent with the stored key, the order type and
                        // oid, and its success callback reloads the page.
                        new CommonDialog(mContext, "你确定取消支付吗？", new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                } else {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("key", SPConfig.isKey());
                                    map.put("type", bean.getType());
                                    map.put("oid", bean.getOid());
                                    getPresenter().setCancelOrder(map);
                                    dialog.dismiss();
                                }
                            }
                        })
                                .setPositiveButton("继续支付")
                                .setNegativeButton("狠心放弃")
                                .show();
                    }
                } else {
                    ExamineRefuseActivity.show(FlowerOrderDetailsActivity.this, bean.getId());
                }
            }
        });
        // The action depends on type and status and matches the label getOrdersDetailsSuccess gave
        // the button. A status with no branch here makes the tap do nothing.
        findViewById(R.id.txt_agree).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                //同意
                if (TYPE_USER.equals(type)) {
                    if ("0".equals(bean.getStatus())) {//去支付
                        // The payment screen gets type "1", the order type as stype,
                        // getAvailable_predeposit as money, the order amount as price, and the
                        // trade number and mid.
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        bundle.putString("stype", bean.getType());
                        bundle.putString("money", bean.getAvailable_predeposit());
                        bundle.putString("price", bean.getBidder());
                        bundle.putString("order", bean.getOut_trade_no());
                        bundle.putString("mid", bean.getMid());
                        gotoActivity(PaymentMethodBMActivity.class, bundle);
                    } else if ("1".equals(bean.getStatus())) {//申请退款
                        ApplyRefundActivity.show(FlowerOrderDetailsActivity.this, bean.getBidder(), bean.getType(), bean.getOid());
                    } else if ("3".equals(bean.getStatus())) {//去评价
                        String describe = "";
                        if ("1".equals(bean.getType())) {//鲜花
                            describe = bean.getFlower_type();
                        } else if ("2".equals(bean.getType())) {//蛋糕
                            describe = bean.getCake_shape();
                        } else if ("3".equals(bean.getType())) {//家政
                            describe = bean.getDemand() + "　" + bean.getStart_age() + "-" + bean.getEnd_age();
                        } else if ("4".equals(bean.getType())) {//私厨
                            describe = bean.getExperience() + "年　" + bean.getTaste();
                        }
                        CivilianServiceCommentActivity.show(FlowerOrderDetailsActivity.this, bean.getLogo(), bean.getMerchants_name(),
                                describe, bean.getId(), bean.getMid());
                    } else if ("4".equals(bean.getStatus())) {//退款进度
                        // Statuses 4 and 5 both open the refund progress screen with the same
                        // order type, id and oid.
                        FlowerOrderRefundProgressActivity.show(FlowerOrderDetailsActivity.this, bean.getType(), bean.getId(),bean.getOid());
                    } else if ("5".equals(bean.getStatus())) {//退款成功
                        FlowerOrderRefundProgressActivity.show(FlowerOrderDetailsActivity.this, bean.getType(), bean.getId(),bean.getOid());
                    } else if ("6".equals(bean.getStatus())) {//已评价
                        showToast("该商品已完成");
                    }
                } else {
                    // On the merchant side, statuses 1 and 7 both send setDistribution, and status
                    // 2 sends setconfirm. Each request carries the stored key, this order's id and
                    // the merchant's own mid from SPConfig, not the mid from the response.
                    if ("1".equals(bean.getStatus())) {//开始配送
                        Map<String, Object> map = new HashMap<>();
                        map.put("key", SPConfig.isKey());
                        map.put("id", bean.getId());
                        map.put("mid", SPConfig.getMid());
                        getPresenter().setDistribution(map);
                    } else if ("2".equals(bean.getStatus())) {//确认送达
                        Map<String, Object> map = new HashMap<>();
                        map.put("key", SPConfig.isKey());
                        map.put("id", bean.getId());
                        map.put("mid", SPConfig.getMid());
                        getPresenter().setconfirm(map);
                    } else if ("4".equals(bean.getStatus())) {//同意退款
                        // The refund is sent only when confirm is true. It is keyed by the trade
                        // number and the merchant's mid, not by the order id.
                        new CommonDialog(mContext, "确定要退款给用户吗？", new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("key", SPConfig.isKey());
                                    map.put("mid", SPConfig.getMid());
                                    map.put("out_trade_no", bean.getOut_trade_no());
                                    getPresenter().refund(map);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        })
                                .setPositiveButton("确定")
                                .setNegativeButton("取消")
                                .show();
                    } else if ("5".equals(bean.getStatus())) {

                    } else if ("7".equals(bean.getStatus())) {//开始配送
                        Map<String, Object> map = new HashMap<>();
                        map.put("key", SPConfig.isKey());
                        map.put("id", bean.getId());
                        map.put("mid", SPConfig.getMid());
                        getPresenter().setDistribution(map);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on every resume picks up changes made on screens opened from here, such as
        // payment, refund, review or refusal.
        getData();
        super.onResume();
    }

    /**
     * Builds the details request from the stored extras. The user side omits mid, the merchant
     * side adds its own mid, and news_id is included only when one was passed in.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("id", id);
        map.put("oid", oid);
        map.put("type", sType);
        if(!TextUtils.isEmpty(newsId)){
            map.put("news_id", newsId);
        }
        if (!TYPE_USER.equals(type)) {
            map.put("mid", SPConfig.getMid());
        }
        getPresenter().getOrdersDetails(map);
    }

    @Override
    public void getOrdersDetailsSuccess(FlowerOrderDetailsBean bean) {
        // Stored first so that the click handlers and updateTime work from the latest status and
        // countdown values.
        this.bean = bean;
        List<OrderDetailsInfoBean> list = new ArrayList<>();
        // The order type decides whether the photo row shows and which rows are listed. For
        // example, type 2 shows the photo and four rows (size, category, arrival time, message). A
        // type outside 1 to 4 leaves the photo row as it was and builds an empty list.
        if ("1".equals(bean.getType())) {
            mProductPhoto.setVisibility(View.VISIBLE);
            GlideUtil.loadImgHui(this, bean.getPic(), mDialogImage,3);
            list.add(new OrderDetailsInfoBean("推荐类型：", bean.getFlower_type()));
            // The purpose row is listed only for the user side, so the merchant sees three rows
            // for type 1 and the user four.
            if (TYPE_USER.equals(type)) {
                list.add(new OrderDetailsInfoBean("送花用途：", bean.getRecipient()));
            }
            list.add(new OrderDetailsInfoBean("抵达时间：", bean.getArrival_time()));
            list.add(new OrderDetailsInfoBean("留　　言：", bean.getRemark()));
        } else if ("2".equals(bean.getType())) {
            mProductPhoto.setVisibility(View.VISIBLE);
            GlideUtil.loadImgHui(this, bean.getPic(), mDialogImage,3);
            list.add(new OrderDetailsInfoBean("蛋糕尺寸：", bean.getCake_size()));
            list.add(new OrderDetailsInfoBean("蛋糕分类：", bean.getCake_taste()));
            list.add(new OrderDetailsInfoBean("抵达时间：", bean.getArrival_time()));
            list.add(new OrderDetailsInfoBean("留　　言：", bean.getRemark()));
        } else if ("3".equals(bean.getType())) {
            mProductPhoto.setVisibility(View.GONE);
            // Age and working time are shown as start-end pairs, e.g. ages 25 and 45 display as
            // "25-45".
            list.add(new OrderDetailsInfoBean("年　　龄：", bean.getStart_age() + "-" + bean.getEnd_age()));
            // Sex code "1" maps to the male label, "2" to the female label, and anything else,
            // including null, to the unknown label.
            list.add(new OrderDetailsInfoBean("性　　别：", "1".equals(bean.getEmployee_sex()) ? "男" : ("2".equals(bean.getEmployee_sex()) ? "女" : "未知")));
            list.add(new OrderDetailsInfoBean("需　　求：", bean.getDemand()));
            list.add(new OrderDetailsInfoBean("工作时间：", bean.getStart_time() + "-" + bean.getEnd_time()));
            list.add(new OrderDetailsInfoBean("预约时间：", bean.getArrival_time()));
            list.add(new OrderDetailsInfoBean("留　　言：", bean.getRemark()));
        } else if ("4".equals(bean.getType())) {
            mProductPhoto.setVisibility(View.GONE);
            list.add(new OrderDetailsInfoBean("口　　位：", bean.getTaste()));
            list.add(new OrderDetailsInfoBean("年　　限：", bean.getExperience() + "年"));
            list.add(new OrderDetailsInfoBean("用餐人数：", bean.getNumber() + "人"));
            list.add(new OrderDetailsInfoBean("用餐时间：", bean.getMeal_time()));
            list.add(new OrderDetailsInfoBean("是否配菜：", bean.getSide_dish()));
            list.add(new OrderDetailsInfoBean("抵达时间：", bean.getArrival_time()));
            list.add(new OrderDetailsInfoBean("留　　言：", bean.getRemark()));
        }
        // Rows are added only while the adapter holds nothing, so reloads after an action keep the
        // rows from the first response instead of appending a second copy.
        if (StringUtil.isListEmpty(mCommonAdapter.getAllData())) {
            mCommonAdapter.addAllData(list);
            mCommonAdapter.notifyDataSetChanged();
        }
        mFlowerOrderDetailsConsigneeNameTv.setText(bean.getName());
        mFlowerOrderDetailsConsigneePhoneTv.setText(bean.getMobile());
        mFlowerOrderDetailsAddress.setText(bean.getAddress());
        // An empty logo is swapped for a fixed non-empty string before loading, and both the
        // placeholder and the error image are the default round picture.
        Picasso.with(this)
                .load(TextUtils.isEmpty(bean.getLogo()) ? "123" : bean.getLogo())
                .placeholder(R.mipmap.moren_yuan).error(R.mipmap.moren_yuan)
                .into(mFlowerOrderDetailsStoreLogoRiv);
        mFlowerOrderDetailsStoreNameTv.setText(bean.getStore_name());
        mFlowerOrderDetailsTotalMoneyTv.setText(bean.getBidder());
        mFlowerOrderDetailsNumberTv.setText(bean.getOut_trade_no());
        mFlowerOrderDetailsCreateTimeTv.setText(DateUtil.timeStampStrtimeType(bean.getAdd_time(), true));
        // Pay type "0" shows balance payment and "1" the first online label. Every other value,
        // including null, gets the second online label.
        mFlowerOrderDetailsPayTypeTv.setText("0".equals(bean.getPay_type()) ? "余额支付" : ("1".equals(bean.getPay_type()) ? "微信" : "支付宝"));
        // Status text and description are shown as the server sends them; the unpaid user branch
        // below then appends a countdown to the description.
        mFlowerOrderDetailsStateTv.setText(bean.getOrder_status());
        mFlowerOrderDetailsStateExplainTv.setText(bean.getDescribe());

        // Every branch must set both buttons, because the views keep the label, colour and
        // visibility from any earlier response. A status with no branch leaves them as they were.
        if (TYPE_USER.equals(type)) {
            if ("0".equals(bean.getStatus())) {//待支付//取消订单
                mAgree.setText("去付款");
                mAgree.setTextColor(Color.parseColor("#FF0000"));
                mAgree.setBackgroundResource(R.drawable.red_border_5dp_bg);
                mRefuse.setText("取消订单");
                // Pay and cancel show only while payment time remains. For example,
                // remaining_pay_time "90" appends DateUtil.secondsFormat(90) to the description,
                // while an empty value or "0" hides both buttons.
                if (!TextUtils.isEmpty(bean.getRemaining_pay_time())
                        && !"0".equals(bean.getRemaining_pay_time())) {
                    mAgree.setVisibility(View.VISIBLE);
                    mRefuse.setVisibility(View.VISIBLE);
                    mFlowerOrderDetailsStateExplainTv.setText(bean.getDescribe()+"　"+
                            DateUtil.secondsFormat(StringUtil.getInteger(bean.getRemaining_pay_time())));
                } else {
                    mAgree.setVisibility(View.GONE);
                    mRefuse.setVisibility(View.GONE);
                }
                // start ignores calls while a timer exists, so each reload in this state reuses
                // the single running timer.
                start();
            } else if ("1".equals(bean.getStatus())) {//待发货//申请退款
                // The refund button shows only while remaining_refund_time is non-empty and not
                // "0"; the cancel button is always hidden in this state.
                if (!TextUtils.isEmpty(bean.getRemaining_refund_time())
                        && !"0".equals(bean.getRemaining_refund_time())) {
                    mAgree.setVisibility(View.VISIBLE);
                }else{
                    mAgree.setVisibility(View.GONE);
                }
                mAgree.setText("退款");
                mAgree.setTextColor(Color.parseColor("#FF0000"));
                mAgree.setBackgroundResource(R.drawable.red_border_5dp_bg);
                mRefuse.setVisibility(View.GONE);
            } else if ("2".equals(bean.getStatus())) {//待收货
                mAgree.setVisibility(View.GONE);
                mRefuse.setVisibility(View.GONE);
            } else if ("3".equals(bean.getStatus())) {//待评价//去评价
                mAgree.setText("去评价");
                mAgree.setTextColor(Color.parseColor("#FF0000"));
                mAgree.setBackgroundResource(R.drawable.red_border_5dp_bg);
                mAgree.setVisibility(View.VISIBLE);
                mRefuse.setVisibility(View.GONE);
            } else if ("4".equals(bean.getStatus())) {//退款进度//查看退款进度
                mAgree.setText("退款进度");
                mAgree.setTextColor(Color.parseColor("#999999"));
                mAgree.setBackgroundResource(R.drawable.gray_border_5dp_bg);
                mAgree.setVisibility(View.VISIBLE);
                mRefuse.setVisibility(View.GONE);
            } else if ("5".equals(bean.getStatus())) {//退款成功
                mAgree.setText("退款成功");
                mAgree.setTextColor(Color.parseColor("#999999"));
                mAgree.setBackgroundResource(R.drawable.gray_border_5dp_bg);
                mAgree.setVisibility(View.VISIBLE);
                mRefuse.setVisibility(View.GONE);
            } else if ("6".equals(bean.getStatus())) {//已评价
                mAgree.setText("已评价");
                mAgree.setTextColor(Color.parseColor("#999999"));
                mAgree.setBackgroundResource(R.drawable.gray_border_5dp_bg);
                mAgree.setVisibility(View.VISIBLE);
                mRefuse.setVisibility(View.GONE);
            } else if ("7".equals(bean.getStatus())) {//已取消
                mAgree.setVisibility(View.GONE);
                mRefuse.setVisibility(View.GONE);
            }
        } else { //商家端
            // On the merchant side mRefuse is shown only for status 4, where the pair becomes
            // agree and refuse for a refund request.
            if ("1".equals(bean.getStatus())) {//待配送//开始配送
                mAgree.setText("开始配送");
                mAgree.setVisibility(View.VISIBLE);
                mRefuse.setVisibility(View.GONE);
                mAgree.setTextColor(Color.parseColor("#FF0000"));
                mAgree.setBackgroundResource(R.drawable.red_border_5dp_bg);
            } else if ("2".equals(bean.getStatus())) {//配送中//确认到达
                mAgree.setText("确认到达");
                mAgree.setTextColor(Color.parseColor("#FF0000"));
                mAgree.setBackgroundResource(R.drawable.red_border_5dp_bg);
                mAgree.setVisibility(View.VISIBLE);
                mRefuse.setVisibility(View.GONE);
            } else if ("3".equals(bean.getStatus())) {//已完成
                mAgree.setVisibility(View.GONE);
                mRefuse.setVisibility(View.GONE);
            } else if ("4".equals(bean.getStatus())) {//审核（同意/拒绝）
                mAgree.setText("同意");
                mRefuse.setText("拒绝");
                mAgree.setTextColor(Color.parseColor("#FF0000"));
                mAgree.setBackgroundResource(R.drawable.red_border_5dp_bg);
                mRefuse.setVisibility(View.VISIBLE);
                mRefuse.setVisibility(View.VISIBLE);
            } else if ("5".equals(bean.getStatus())) {//退款成功
                mAgree.setText("退款成功");
                mAgree.setVisibility(View.GONE);
                mRefuse.setVisibility(View.GONE);
            } else if ("6".equals(bean.getStatus())) {
                mAgree.setVisibility(View.GONE);
                mRefuse.setVisibility(View.GONE);
            } else if ("7".equals(bean.getStatus())) {//开始配送
                mAgree.setText("开始配送");
                mAgree.setTextColor(Color.parseColor("#FF0000"));
                mAgree.setBackgroundResource(R.drawable.red_border_5dp_bg);
                mAgree.setVisibility(View.VISIBLE);
                mRefuse.setVisibility(View.GONE);
            }
        }
        // The delivery method label is the same fixed text for every order.
        mFlowerOrderDetailsDistributionTypeTv.setText("商家配送");
    }

    /**
     * Each action callback shows a toast and posts EventBean(0) through EventBusUtil, then reloads
     * this order so that the buttons match the new status.
     */
    @Override
    public void refundSuccess(ResultBean bean) {
        showToast("同意退款成功");
        EventBusUtil.post(new EventBean(0));
        getData();
    }

    /**
     * Follows the same toast, event and reload order as refundSuccess, after a start-delivery
     * request.
     */
    @Override
    public void setDistributionSuccess(ResultBean bean) {
        showToast("开始配送成功");
        EventBusUtil.post(new EventBean(0));
        getData();
    }

    /**
     * Follows the same pattern, after the merchant confirms delivery.
     */
    @Override
    public void setconfirmSuccess(ResultBean bean) {
        showToast("确认送达成功");
        EventBusUtil.post(new EventBean(0));
        getData();
    }

    /**
     * Follows the same pattern, after the user gives up an unpaid order.
     */
    @Override
    public void setCancelOrder(ResultBean bean) {
        showToast("取消订单成功");
        EventBusUtil.post(new EventBean(0));
        getData();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Any failed presenter request only shows its message; the page keeps the state it already
        // had.
        showToast(msg);
    }

    /**
     * The Timer is created by start and cancelled in onDestroy. Its task runs on a background
     * thread, so it only posts to handler; handler, built without a Looper argument, runs
     * updateTime on the thread that created the activity, where views may be changed.
     */
    private Timer timer;
    /**
     * Limits the refund countdown to a single reload when it reaches zero; nothing sets it back to
     * true.
     */
    boolean isTimeRefresh = true;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateTime();
        }
    };

    /**
     * Runs on each timer tick, on the user side only. For status 0 it lowers remaining_pay_time in
     * bean by one and redraws the countdown, so "60" becomes "59"; once the value is not above
     * zero it calls getData. For status 1 it lowers remaining_refund_time without redrawing, and
     * at zero reloads once.
     */
    void updateTime() {
        if (TYPE_USER.equals(type)) {
            if ("0".equals(bean.getStatus())) {//待支付
                if(StringUtil.getInteger(bean.getRemaining_pay_time())>0){
                    int second = StringUtil.getInteger(bean.getRemaining_pay_time()) - 1;
                    bean.setRemaining_pay_time(String.valueOf(second));
                    mFlowerOrderDetailsStateExplainTv.setText(bean.getDescribe()+"　"+
                            DateUtil.secondsFormat(StringUtil.getInteger(bean.getRemaining_pay_time())));
                 }else{
                    getData();
                }
            } else if ("1".equals(bean.getStatus())) {//待发货//申请退款
                if(StringUtil.getInteger(bean.getRemaining_refund_time())>0){
                    int second = StringUtil.getInteger(bean.getRemaining_refund_time()) - 1;
                    bean.setRemaining_refund_time(String.valueOf(second));
                }else{
                    //只执行一次刷新操作
                    if(isTimeRefresh){
                        isTimeRefresh = false;
                        getData();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the schedule of further ticks, and clearing the field lets a later
        // start create a fresh timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    public void start() {
        // Returns early while a timer already exists, so repeated details responses never stack
        // more than one once-per-second timer.
        if (timer == null) {
        } else {
            return;
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The message carries no data; updateTime reads everything it needs from bean.
                handler.sendEmptyMessage(0);
            }
        };
        //每秒调用一次
        timer.schedule(timerTask, 0, 1000);
    }

}
