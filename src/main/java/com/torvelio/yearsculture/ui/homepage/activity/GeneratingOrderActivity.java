/*
 * Checkout screen that shows the goods grouped by store and lets the buyer pick a delivery
 * address, a coupon per store, one platform coupon and a coin deduction. It recomputes the payable
 * total on the device and then submits the order. Data comes back through the presenter:
 * getGeneratingOrderinfoSucc loads the store rows and the baseline total,
 * getGeneratingOrderXuaninfoSucc receives the platform coupon list and applies the chosen one, and
 * getGeneratingOrderXiaSucc opens the payment screen after a successful submit. The store row
 * beans in commonAdapter hold the shared state: each keeps its coupon labels, its signed discount
 * strings and its remark, and every recalculation sums those discounts over all rows against the
 * server total in money. The coin deduction is kept apart in bi_money and nain_bi_money, so each
 * coupon recalculation subtracts it again, and setDeduction recomputes the coin cap after every
 * coupon change.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingCunponBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingOrdeCunBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingOrderBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingOrderInfoBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingXuan;
import com.torvelio.yearsculture.ui.homepage.bean.RemarksInfoBean;
import com.torvelio.yearsculture.ui.mine.activity.MineManageAddressActivity;
import com.torvelio.yearsculture.ui.mine.contract.GeneratingOrderConTract;
import com.torvelio.yearsculture.ui.mine.presenter.GeneratingOrderPresenter;
import com.torvelio.yearsculture.utils.DoubleUtil;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.BaseApp;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.system.InputUtil;
import com.yang.base.widgets.CircleImageView;
import com.yang.base.widgets.ListViewScroll;
import com.yang.base.widgets.dialog.BaseDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the View side of GeneratingOrderConTract. Every request on this screen goes out
 * through getPresenter(), and its results come back through the overridden Succ methods and
 * showErrorMsg.
 */
public class GeneratingOrderActivity extends BaseActivity<GeneratingOrderConTract.Presenter> implements GeneratingOrderConTract.View {
    /**
     * Outer list with one row per store (ListBean). Each row holds its own inner list of goods.
     */
    @BindView(R.id.act_generation_listview)
    ListViewScroll mListview;
    /**
     * Submit button. When the screen is opened with status "1", initView changes its label to the
     * donation text.
     */
    @BindView(R.id.act_generation_confirm)
            TextView tv_confrim;
    /**
     * The two filled-address blocks and the empty-address prompt below. getGeneratingOrderinfoSucc
     * shows only the prompt when the server address is null, and onActivityResult reverses that.
     * All three views open the address manager with request code 33.
     */
    @BindView(R.id.act_generation_address_one)
    LinearLayout ll_address_one;
    @BindView(R.id.act_generation_address_two)
    LinearLayout ll_address_two;
    @BindView(R.id.gerenra_ting_name)//收货人姓名
            TextView tv_name;
    @BindView(R.id.gerenra_ting_mobile)//收货人电话
            TextView tv_moblie;
    @BindView(R.id.gerenra_ting_address)//收货地址
            TextView tv_address;
    @BindView(R.id.gerenra_ting_selset_adress)
    LinearLayout ll_select_address;
    /**
     * Payable total display. Its text is read back as the current amount when platform coupons are
     * requested. The recalculations never let it show zero or less and write "0.01" instead.
     */
    @BindView(R.id.act_generation_money)//总金额
            TextView tv_money;
    @BindView(R.id.txt_money_content)//抵扣金额
            TextView mMoneyContent;
    /**
     * Coin entry point. Tapping it opens the coin dialog unless isClickMoney is set. setDeduction
     * writes the cap or shortage text here, and the coin dialog writes the applied "-¥" amount
     * here.
     */
    @BindView(R.id.cart_nian)//抵扣的年币
            TextView et_nian;
    /**
     * Empty-state layout, hidden as soon as the order data arrives.
     */
    @BindView(R.id.empty_null_layout)
    LinearLayout null_layout;
    /**
     * Input field and balance view of the coin dialog. They are assigned again each time
     * setmNianDialog builds a new dialog.
     */
    EditText et_number;
    TextView tv_money_nian;
    private int index = -1;
    private int length = 2;
    private boolean xuan_boo = false;
    private boolean comfrim_cex = false;
    /**
     * Each dialog handle is replaced by a new BaseDialog every time its builder runs. mDuCoupon
     * holds the platform coupon dialog built in setmDuCouponPullDialog.
     */
    private BaseDialog mApCoupon;//店铺优惠券
    private BaseDialog mDuCoupon;//平台优惠券
    private BaseDialog mShare;//年币
    /**
     * Launch extras read in initView. type, car_id and qianggou are passed into both the load
     * request and the submit request.
     */
    private String status;
    private String car_id;
    private String type;
    private String qianggou;
    /**
     * The row beans are the working state for coupon labels (One_moeny, Two_money), signed
     * discount strings (Jione_money for the store coupon, Jitwo_money for the platform coupon),
     * row totals and remarks. Every recalculation reads all rows.
     */
    private BaseCommonAdapter<GeneratingOrderBean.ListBean> commonAdapter;
    private BaseCommonAdapter<GeneratingOrderBean.ListBean.GoodsListBean> mListAdapter;
    /**
     * Rebuilt for each store coupon dialog and bound to that store's coupon list. The index flag
     * on each coupon bean marks the tapped choice.
     */
    private BaseCommonAdapter<GeneratingOrderBean.ListBean.CouponBean> mCouponAdapter;
    /**
     * Platform coupon list. Status "1" marks the selected coupon, and status "2" marks one that is
     * drawn greyed with no checkbox and cannot be tapped.
     */
    private BaseCommonAdapter<GeneratingXuan.CouponListBean> mPullCouponAdapter;
    private BaseCommonAdapter<GeneratingOrdeCunBean.CouponListBean> newmPullCouponAdapter;
    private List<String> mCouponList;
    private List<GeneratingOrderBean> mList;
    private List<RemarksInfoBean> bei_list;//备注
    private List<GeneratingOrdeCunBean.CouponListBean> new_List;
    /**
     * Comma-joined remark string sent on submit. It is emptied with setLength(0) before each
     * build, so repeated taps do not append to the earlier value.
     */
    private StringBuffer delete_id = new StringBuffer();
    private int xuan_index;//选择记录最后一次
    private int seled_id = -1;//已经选中
    private int xuan_index_two;//优惠
    /**
     * Position chosen in the last opened store coupon dialog. As a field it keeps its value across
     * dialogs and stores. cun_bool marks a choice that still needs confirming, and add_d_bool
     * marks a pending removal of an applied store coupon.
     */
    private int cun_index = -1;//选择记录最后一次
    private boolean cun_bool = false;
    private boolean add_d_bool = false;
    private boolean add_p_bool = false;
    /**
     * Server total taken from all_price. Each coupon recalculation starts again from this value
     * rather than from the displayed total, so applying the same coupon twice does not subtract
     * twice.
     */
    private String money;
    /**
     * Coin count sent with the order. The coin dialog's clear button sets it to null, and submit
     * turns null or empty into "" before sending.
     */
    private String nian_number = "";//记录年币数量
    private List<GeneratingCunponBean> mCunpon_list;//店铺优惠券
    /**
     * Platform coupon currently chosen. It is also set while the platform list binds an item with
     * status "1". It is passed as the first argument of every platform coupon request.
     */
    private String receive_id = "";//优惠券id
    /**
     * Store of the row the platform coupon dialog was last opened from. It is sent with both the
     * list request and the apply request.
     */
    private String store_id = "";//商铺
    /**
     * Sent as the status of the platform apply request: "1" applies receive_id and "2" releases
     * it. The none checkbox sets "2". The value also picks the branch in
     * getGeneratingOrderXuaninfoSucc.
     */
    private String xuan_cunpon = "1";//平台优惠券选中状态
    /**
     * True only from a tap on a row's platform coupon entry until the next platform reply. This
     * way the reply to a confirm request rebuilds the dialog without showing it again.
     */
    private boolean xiashi = true;//是否是下拉弹框
    /**
     * Set by the platform dialog's confirm, so only that reply recalculates the totals. The list
     * request from a row clears it.
     */
    private boolean shang_boo = false;
    private String z_money;//记录实际支付金额
    /**
     * Yuan value of the applied coins, subtracted after coupons in both recalculations. Example:
     * 16 coins at a rule of 2 give 8.0.
     */
    private double bi_money = 0;//减去的年币金额
    /**
     * Count last applied by the coin confirm. Confirming the same count again skips the
     * recalculation.
     */
    private String ji_nian_num = "";//不停的年币数量
    private boolean nain_bi = false;//是否编辑年币
    /**
     * Coins per yuan. It is parsed with Integer.parseInt wherever it is used, so the server rule
     * must be an integer string. The divisions by it are double divisions.
     */
    private String judge;//年币规则
    private double shen_num_n;//剩余年币
    /**
     * Amount of the chosen platform coupon. It is taken from the list when an item binds with
     * status "1" or is tapped, and setCalculationSumTwo writes it into the row labels.
     */
    private String man_money;//满多少减
    private String shang_moeny;
    private String nian_shen_n;
    /**
     * Coin balance from the server. The coin confirm rejects any count above it.
     */
    private int currenc;//用户年币多少
    /**
     * Row whose platform coupon entry was tapped last. setCalculationSumTwo applies or clears the
     * platform discount on this row.
     */
    private int item_id;
    private String item_money;//记录金额
    /**
     * Null until the load reply or an address result sets it. Submit refuses to run while it is
     * empty.
     */
    private String address_id;//地址id
    private List<String> pin_list;
    private List<String> din_list;
    /**
     * Platform coupon id string from the latest platform reply, sent unchanged on submit.
     */
    private String pin_coun_id;//平台店铺优惠id
    /**
     * Set when the load reply has discount_status "1". While it is set, tapping the coin entry
     * does nothing.
     */
    private boolean isClickMoney = false;
    /**
     * Largest yuan amount coins may cover: base times rate, formatted to at most two decimals and
     * shown in mMoneyContent.
     */
    private String ReMoney_zui;//年币最后可以抵用多少
    private boolean DeductionBoo = false;//是否可以抵扣
    /**
     * Fraction of nain_bi_money that coins may cover, parsed as a double.
     */
    private String nian_bi_Percentage;//年币百分比
    /**
     * Total after coupons and before coins. It starts as all_price, each coupon recalculation
     * rewrites it, and the coin dialog deducts from it.
     */
    private String nain_bi_money;//用来抵扣的商品金额
    private double OriginalMoney;//原价

    @Override
    public int getLayoutId() {
        return R.layout.act_generatingorder;
    }

    @Override
    public GeneratingOrderPresenter initPresenter() {
        return new GeneratingOrderPresenter(this);
    }

    @Override
    public void initView() {
        softKeyboardAdaptive();
        setTitle("确认订单");
        mList = new ArrayList<>();
        bei_list = new ArrayList<>();
        new_List = new ArrayList<>();
        pin_list = new ArrayList<>();
        din_list = new ArrayList<>();
        mCunpon_list = new ArrayList<>();
        setOncilk();
        mCouponList = new ArrayList<>();
        // Extras are optional. Without them, status, car_id, type and qianggou stay null and the
        // first load request carries nulls.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            status = bundle.getString("status");
            car_id = bundle.getString("id");
            type = bundle.getString("type");
            qianggou = bundle.getString("qianggou");
            // Status "1" switches the screen to donation mode: the button text changes and length
            // becomes 1.
            if (status.equals("1")) {
                length = 1;
                tv_confrim.setText("立即捐赠");
            }
        }
        // The adapter is attached here while still empty. The rows arrive with the load reply.
        setAdapterList();
        LogUtil.eSuper(car_id + "type" + type);
    }

    @Override
    public void requestData() {
        // Loads the order preview with a fixed "0" argument. address_id is null on the first call
        // and holds the picked id when onActivityResult calls this again.
        getPresenter().getGeneratingOrderinfo(car_id, type, "0", qianggou, address_id);
    }

    private void setAdapterList() {
        commonAdapter = new BaseCommonAdapter<GeneratingOrderBean.ListBean>(mContext, R.layout.item_list_gener_grder) {
            @Override
            protected void convert(BaseViewHolder holder, final GeneratingOrderBean.ListBean item, int i) {
                CircleImageView item_image = (CircleImageView) holder.getView(R.id.item_list_gener_grder_image);
                TextView title = (TextView) holder.getView(R.id.item_list_gener_grder_title);
                TextView coupon_number = (TextView) holder.getView(R.id.item_list_gener_grder_coupon_num);
                TextView coupon_pin_number = (TextView) holder.getView(R.id.item_list_gener_grder_coupon_pin_num);
                // Store coupon label. It shows a grey "0张" when the store has no coupons,
                // otherwise the coupon count. Once a coupon is applied, One_moeny holds the "-¥"
                // amount and replaces the count.
                if (item.getCoupon().size() == 0) {
                    coupon_number.setText("0张");
                    coupon_number.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
                } else {
                    if (StringUtil.isEmpty(item.getOne_moeny())) {
                        coupon_number.setText(item.getCoupon().size() + "张");
                        coupon_number.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
                    } else {
                        coupon_number.setText(item.getOne_moeny());
                        coupon_number.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
                    }
                }
                // Same rule for the platform coupon label, driven by Two_money. When
                // setCalculationSumTwo sets "" on the other rows, their count shows again.
                if (item.getPt_coupon().size() == 0) {
                    coupon_pin_number.setText("0张");
                    coupon_pin_number.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));

                } else {
                    if (StringUtil.isEmpty(item.getTwo_money())) {
                        coupon_pin_number.setText(item.getPt_coupon().size() + "张");
                        coupon_pin_number.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
                    } else {
                        coupon_pin_number.setText(item.getTwo_money());
                        coupon_pin_number.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
                    }
                }
                // A freight of "0" or an empty freight shows the free-freight text. Any other
                // value is shown after a yuan sign.
                if (item.getGoods_freight().equals("0")) {
                    holder.setText(R.id.item_list_gener_grder_yun, "免运费");
                } else {
                    holder.setText(R.id.item_list_gener_grder_yun, StringUtil.isEmpty(item.getGoods_freight()) ? "免运费" : "¥" + item.getGoods_freight());
                }
                EditText et_bei = (EditText) holder.getView(R.id.item_list_gener_grder_bei);
                if (et_bei.length() > 0) {
                    RemarksInfoBean remarksInfoBean = new RemarksInfoBean();
                    remarksInfoBean.setInfo(et_bei.getText().toString().trim());
                    remarksInfoBean.setId(item.getStore_id());
                    bei_list.add(remarksInfoBean);
                }
                // The watcher is rebound on each bind, so edits always go to the bean at the
                // position bound last.
                etTextNum(et_bei, item.getStore_id(), i);
                holder.setText(R.id.item_list_gener_grder_num, "共" + item.getGoods_list().size() + "件商品");
                // Zong_mony stays "0" until a recalculation sets it, so the raw Goods_price_sum
                // shows first. A negative figure is shown as ¥0.0. Example: a goods sum of 50 with
                // a 10 store coupon gives a Zong_mony of 40.0.
                if (item.getZong_mony().equals("0")) {
                    if (Double.valueOf(item.getGoods_price_sum()) < 0) {
                        holder.setText(R.id.item_list_gener_grder_money, "¥0.0");
                    } else {
                        holder.setText(R.id.item_list_gener_grder_money, "¥" + StringUtil.getTwoDouble(item.getGoods_price_sum()));
                    }
                } else {
                    if (Double.valueOf(item.getZong_mony()) < 0) {
                        holder.setText(R.id.item_list_gener_grder_money, "¥0.0");
                    } else {
                        holder.setText(R.id.item_list_gener_grder_money, "¥" + StringUtil.getTwoDouble(item.getZong_mony()));
                    }
                }
                GlideUtil.loadImgHui(mContext, item.getImg(), item_image, 3);
                title.setText(item.getName());
                ListViewScroll item_listView = (ListViewScroll) holder.getView(R.id.item_list_gener_grder_list);
                // Opens the store coupon dialog only when this store has coupons. position is this
                // row, and confirm uses it to write the choice back.
                holder.setOnClickListener(R.id.item_list_gener_grder_coupon, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        if (item.getCoupon().size() != 0) {
                            setmDuCouponDialog(item.getCoupon(), position);
                        }
                    }
                });
                // Records the row and requests the platform coupon list with type "1" and an empty
                // status, sending the displayed total as the amount. xiashi lets the reply show
                // the dialog, and shang_boo=false stops that reply from changing the totals.
                holder.setOnClickListener(R.id.item_list_gener_grder_coupon_ping, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        xiashi = true;
                        shang_boo = false;
                        store_id = commonAdapter.getItem(position).getStore_id();
                        item_id = position;
                        item_money = commonAdapter.getItem(position).getGoods_price_sum();
                        setConpon(receive_id, tv_money.getText().toString().trim(), "", store_id, "1");
                    }
                });
                // A new inner adapter is built for this store's goods on every bind. mListAdapter
                // ends up holding only the adapter of the row bound last.
                mListAdapter = new BaseCommonAdapter<GeneratingOrderBean.ListBean.GoodsListBean>(mContext, R.layout.item_list_gener_grder_two, item.getGoods_list()) {
                    @Override
                    protected void convert(BaseViewHolder holder, GeneratingOrderBean.ListBean.GoodsListBean item1, int i) {
                        ImageView img = (ImageView) holder.getView(R.id.cart_item_img);
                        GlideUtil.loadImgHui(mContext, item1.getGoods_image(), img, 2);
                        holder.setText(R.id.cart_item_name, item1.getGoods_name());
                        holder.setText(R.id.cart_item_sku, StringUtil.isEmpty(item1.getSku_name()) ? "无" : item1.getSku_name());
                        holder.setText(R.id.cart_item_money, "¥" + item1.getGoods_price());
                        holder.setText(R.id.cart_item_num, "x" + item1.getGoods_num());
                    }
                };
                item_listView.setAdapter(mListAdapter);
            }
        };
        mListview.setAdapter(commonAdapter);
    }

    /**
     * Rows are recycled, so the watcher added for an earlier row is kept in the view tag and
     * removed first. Without this step one EditText would write into several row beans. b_index is
     * captured per bind.
     */
    private void etTextNum(final EditText et_bei, final String b_id, final int b_index) {
        TextWatcher old = (TextWatcher) et_bei.getTag(R.id.item_list_gener_grder_bei);
        if (old != null) {
            et_bei.removeTextChangedListener(old);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // EtContent is what submit collects into the remark string. EtId stores the store
                // id next to it.
                commonAdapter.getItem(b_index).setEtContent(s.toString());
                commonAdapter.getItem(b_index).setEtId(b_id);

            }
        };
        et_bei.setTag(R.id.item_list_gener_grder_bei, watcher);
        et_bei.addTextChangedListener(watcher);
    }

    /**
     * Called once from initView. All three address views start the address manager for a result
     * with request code 33, which onActivityResult handles.
     */
    private void setOncilk() {
        ll_address_one.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(MineManageAddressActivity.class, 33);
            }
        });
        ll_address_two.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(MineManageAddressActivity.class, 33);
            }
        });
        ll_select_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MineManageAddressActivity.class, 33);
            }
        });
        et_nian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coin dialog opens only while isClickMoney is false, which the load reply
                // sets from discount_status.
                if (!isClickMoney) {
                    setmNianDialog();
                }
            }
        });
        tv_confrim.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // An address is required, so submit stops before anything is built.
                if (StringUtil.isEmpty(address_id)) {
                    showToast("请选择收货地址");
                    return;
                }
                delete_id.setLength(0);
                // Remarks are joined with commas in row order, one place per store, so a store
                // without a remark keeps its empty place and the next remark stays with its store.
                for (int i = 0; i < commonAdapter.getCount(); i++) {
                    if (i > 0) {
                        delete_id.append(",");
                    }
                    if (!StringUtil.isEmpty(commonAdapter.getItem(i).getEtContent())) {
                        delete_id.append(commonAdapter.getItem(i).getEtContent());
                    }
                }
                // Joins store coupon pairs as "storeId|receiveId" separated by commas. Unlike
                // remarks, rows without an applied store coupon are left out. Example: coupons 31
                // and 40 on the first and third rows, for stores 7 and 9, give "7|31,9|40".
                StringBuffer sher_id = new StringBuffer();
                for (int i = 0; i < commonAdapter.getCount(); i++) {
                    if (!StringUtil.isEmpty(commonAdapter.getItem(i).getDian_cun_id())) {
                        if (sher_id.length() > 0) {
                            sher_id.append(",");
                        }
                        sher_id.append(commonAdapter.getItem(i).getOrder_cun_id());
                        sher_id.append("|");
                        sher_id.append(commonAdapter.getItem(i).getDian_cun_id());
                    }
                }
                LogUtil.eSuper("店铺优惠券:" + sher_id.toString());
                // Nulls become empty strings before sending. nian_number is null after the coin
                // dialog's clear button.
                if (StringUtil.isEmpty(pin_coun_id)) {
                    pin_coun_id = "";
                }
                if (StringUtil.isEmpty(nian_number)) {
                    nian_number = ("");
                }
                LogUtil.eSuper("平台店铺券:" + pin_coun_id);
                getPresenter().getGeneratingOrderXiainfo(qianggou, type, car_id, address_id, delete_id.toString(), sher_id.toString(), pin_coun_id.toString(), nian_number);
            }
        });
    }


    /**
     * Builds a bottom dialog listing one store's coupons; post is that store's row. A tapped
     * choice waits in cun_index and cun_bool, and the none checkbox sets add_d_bool. The row
     * changes only when confirm is pressed.
     */
    private void setmDuCouponDialog(List<GeneratingOrderBean.ListBean.CouponBean> itemCoupon, final int post) {
        mApCoupon = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.order_mducoupon;
            }
        };
        mApCoupon.setCanCancelBack(false);
        mApCoupon.setGravity(Gravity.BOTTOM);
        mApCoupon.setAnimation(R.style.DialogBottomAnim);
        mApCoupon.show();
        LinearLayout dialog_layout = (LinearLayout) mApCoupon.getView(R.id.dialog_order_layout);
        ListView mListView = (ListView) mApCoupon.getView(R.id.dialog_order_list);
        TextView dialog_title = (TextView) mApCoupon.getView(R.id.dialog_order_name);
        int widthPixels = BaseApp.screenWidth;
        int heightPixels = BaseApp.screenHeight;
        // The dialog body takes the full screen width and half the screen height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels, heightPixels / 2);
        dialog_layout.setLayoutParams(layoutParams);
        dialog_title.setText("店铺优惠");
        mApCoupon.getView(R.id.dialog_order_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply runs before remove, so when both flags are set the removal wins and the
                // row ends with no store coupon. Applying stores receive_id in Dian_cun_id and the
                // store id in Order_cun_id, which submit joins into the store coupon string.
                if (cun_bool) {
                    setCalculationPriceTwo(mCouponAdapter.getItem(cun_index).getCoupon_money(), 0, post);
                    cun_bool = false;
                    commonAdapter.getItem(post).setDian_cun_id(mCouponAdapter.getItem(cun_index).getReceive_id());
                    commonAdapter.getItem(post).setOrder_cun_id(commonAdapter.getItem(post).getStore_id());
                }
                if (add_d_bool) {
                    Log.e("TAGTAG", String.valueOf(cun_index));
                    // Removal needs no coupon amount; the store discount itself is reset to "0".
                    setCalculationPriceTwo("0", 1, post);
                    add_d_bool = false;
                    commonAdapter.getItem(post).setDian_cun_id("");
                    commonAdapter.getItem(post).setOrder_cun_id("");
                }
                mApCoupon.dismiss();
            }
        });
        CheckBox mcheckBox = (CheckBox) mApCoupon.getView(R.id.dialog_order_checkbox);
        mcheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The none checkbox clears every item flag. It marks a removal only if some store
                // dialog has already had a tap, because cun_index starts at -1.
                if (mcheckBox.isChecked()) {
                    for (int i = 0; i < mCouponAdapter.getCount(); i++) {
                        mCouponAdapter.getDataByPosition(i).setIndex(false);
                    }
                    Log.e("TAGTAG", String.valueOf(add_p_bool));
                    if (cun_index != -1) {
                        add_d_bool = true;
                    }
                    mCouponAdapter.notifyDataSetChanged();
                }
            }
        });

        mCouponAdapter = new BaseCommonAdapter<GeneratingOrderBean.ListBean.CouponBean>(mContext, R.layout.item_list_order_mducoupon, itemCoupon) {
            @Override
            protected void convert(BaseViewHolder holder, GeneratingOrderBean.ListBean.CouponBean item, int i) {
                holder.setText(R.id.item_lsit_mducoupon_name, "满" + item.getCoupon_threshold_price() + "减" + item.getCoupon_money() + "元");
                CheckBox mCheckbox_item = (CheckBox) holder.getView(R.id.dialog_mcoupon_checkbox);
                // The checkbox mirrors the index flag stored on the coupon bean. Reopening this
                // store's dialog therefore shows the last tapped choice, even one that was never
                // confirmed.
                mCheckbox_item.setChecked(item.isIndex());
                holder.setOnClickListener(R.id.dialog_mcoupon_layout, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        // Single choice: only the tapped position keeps its flag, and the none box
                        // is unchecked.
                        cun_bool = true;
                        cun_index = position;
                        Log.e("TAGTAG", String.valueOf(position));
                        Log.e("TAGTAG", String.valueOf(mCouponAdapter.getCount()));
                        for (int i = 0; i < mCouponAdapter.getCount(); i++) {
                            mCouponAdapter.getDataByPosition(i).setIndex(i == position);
                        }
                        mCouponAdapter.notifyDataSetChanged();
                        mcheckBox.setChecked(false);
                    }
                });
            }
        };
        mListView.setAdapter(mCouponAdapter);
    }

    /**
     * Builds the platform coupon dialog from a reply and shows it only when xiashi is true.
     * Binding an item with status "1" sets receive_id and man_money, so the coupon the server
     * marked becomes the default choice. Confirm sends the apply or release request with type "2".
     */
    private void setmDuCouponPullDialog(List<GeneratingXuan.CouponListBean> coupon_list) {
        mDuCoupon = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.order_mducoupon;
            }
        };
        mDuCoupon.setCanCancelBack(false);
        mDuCoupon.setGravity(Gravity.BOTTOM);
        mDuCoupon.setAnimation(R.style.DialogBottomAnim);
        if (xiashi) {
            mDuCoupon.show();
        }
        LinearLayout dialog_layout = (LinearLayout) mDuCoupon.getView(R.id.dialog_order_layout);
        ListView mListView = (ListView) mDuCoupon.getView(R.id.dialog_order_list);
        TextView dialog_title = (TextView) mDuCoupon.getView(R.id.dialog_order_name);
        int widthPixels = BaseApp.screenWidth;
        int heightPixels = BaseApp.screenHeight;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels, heightPixels / 2);
        dialog_layout.setLayoutParams(layoutParams);
        dialog_title.setText("优惠券");
        mDuCoupon.getView(R.id.dialog_order_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent if no coupon was ever chosen. Otherwise shang_boo makes the next
                // reply recalculate, and xuan_cunpon decides whether receive_id is applied or
                // released.
                if (!StringUtil.isEmpty(receive_id)) {
                    shang_boo = true;
                    setConpon(receive_id, tv_money.getText().toString().trim(), xuan_cunpon, store_id, "2");
                }
                mDuCoupon.dismiss();
            }
        });
        CheckBox ccheckBox = (CheckBox) mDuCoupon.getView(R.id.dialog_order_checkbox);
        ccheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the selected status and switches the request status to "2". receive_id is
                // kept, so the release request still names the coupon.
                if (ccheckBox.isChecked()) {
                    for (int i = 0; i < mPullCouponAdapter.getCount(); i++) {
                        if (mPullCouponAdapter.getItem(i).getStatus().equals("1")) {
                            mPullCouponAdapter.getItem(i).setStatus("0");
                        }
                    }
                    xuan_cunpon = "2";
                    mPullCouponAdapter.notifyDataSetChanged();
                }
            }
        });
        mPullCouponAdapter = new BaseCommonAdapter<GeneratingXuan.CouponListBean>(mContext, R.layout.item_list_order_mducoupon, coupon_list) {
            @Override
            protected void convert(BaseViewHolder holder, GeneratingXuan.CouponListBean item, final int i) {
                holder.setText(R.id.item_lsit_mducoupon_name, "满" + item.getCoupon_threshold_price() + "减" + item.getCoupon_money() + "元");
                TextView type_veiw = (TextView) holder.getView(R.id.item_lsit_mducoupon_name);
                CheckBox mCheckbox_item = (CheckBox) holder.getView(R.id.dialog_mcoupon_checkbox);
                if (item.getStatus().equals("0")) {
                    mCheckbox_item.setChecked(false);
                } else if (item.getStatus().equals("1")) {
                    mCheckbox_item.setChecked(false);
                }
                type_veiw.setTextColor(ContextCompat.getColor(mContext, R.color.black_333));
                mCheckbox_item.setVisibility(View.VISIBLE);
                // Status "2" items are greyed and lose their checkbox, and the click handler below
                // ignores them.
                switch (item.getStatus()) {
                    case "0":
                        mCheckbox_item.setChecked(false);
                        break;
                    case "1":
                        receive_id = mPullCouponAdapter.getItem(i).getReceive_id();
                        man_money = mPullCouponAdapter.getItem(i).getCoupon_money();
                        mCheckbox_item.setChecked(true);
                        break;
                    case "2":
                        type_veiw.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
                        mCheckbox_item.setVisibility(View.GONE);
                        break;
                    default:
                        mCheckbox_item.setChecked(false);
                        break;
                }
                Double money_1 = Double.valueOf(money);
                Double num_1 = Double.valueOf(item.getCoupon_threshold_price());
                holder.setOnClickListener(R.id.dialog_mcoupon_layout, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        if ("2".equals(mPullCouponAdapter.getItem(position).getStatus())) {
                            return;
                        }
                        // Tapping a coupon makes it the only status "1" item and sets the request
                        // status back to apply.
                        receive_id = mPullCouponAdapter.getItem(position).getReceive_id();
                        man_money = mPullCouponAdapter.getItem(position).getCoupon_money();
                        xuan_cunpon = "1";
                        ccheckBox.setChecked(false);
                        for (int i = 0; i < mPullCouponAdapter.getCount(); i++) {
                            if (mPullCouponAdapter.getItem(i).getStatus().equals("1")) {
                                mPullCouponAdapter.getItem(i).setStatus("0");
                            }
                        }
                        mPullCouponAdapter.getItem(position).setStatus("1");
                        mPullCouponAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mListView.setAdapter(mPullCouponAdapter);
    }

    /**
     * Coin dialog with four actions: close, clear the applied coins, fill in the balance, and
     * confirm. Amounts use nain_bi_money, the total after coupons, as the base, and judge as coins
     * per yuan.
     */
    private void setmNianDialog() {
        mShare = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.order_nian_bi;
            }
        };
        mShare.setCanCancelBack(false);
        mShare.setGravity(Gravity.CENTER);
        mShare.show();
        // Close leaves all coin state as it was.
        mShare.findViewById(R.id.order_nian_deldect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShare.dismiss();
            }
        });
        mShare.findViewById(R.id.order_nian_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear: when coins are applied, the total goes back to nain_bi_money, or "0.01"
                // if that is zero or less, and bi_money, ji_nian_num and nain_bi are reset.
                // nian_number becomes null in both branches, so the order is submitted without
                // coins.
                InputUtil.hideKeyboard(et_number);
                nian_number = et_number.getText().toString().trim();
                if (nain_bi) {
                    double mnian_bi = Double.valueOf(nain_bi_money);
                    if (mnian_bi < 0 || mnian_bi == 0) {

                        tv_money.setText("0.01");
                    } else {
                        tv_money.setText(String.valueOf(mnian_bi));
                    }
                    et_nian.setText("请输入年币");
                    nian_number = null;
                    ji_nian_num = "";
                    bi_money = (0);
                    nain_bi = false;
                } else {
                    nian_number = null;
                }
                mShare.dismiss();
            }
        });
        mShare.findViewById(R.id.order_nian_whole).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fill-all: if the balance is worth more than the base, a is the surplus coin
                // count and the field is filled from DoubleUtil.sub_reduce(currenc, a). Example:
                // base 10, rule 2, balance 30 gives 10 − 30/2 = −5, so a = 5 × 2 = 10. Otherwise
                // the whole balance is filled in. The cap is checked only by confirm.
                Double doubles = Double.valueOf(currenc);
                int ruler = Integer.parseInt(judge);//拿到规则兑换的比例
                double nian_money = Double.valueOf(nain_bi_money) - doubles / ruler;
                if (nian_money < 0) {
                    double a = (nian_money * (-1)) * ruler;//计算出年币还款需要使用的年币
                    double str = Double.valueOf(currenc);//现在拥有的年币
                    shen_num_n = DoubleUtil.sub_reduce(str, doubles);//如果使用了多少年币，那剩余多少年币
                    shen_num_n = DoubleUtil.sum_pus(shen_num_n, a);
                    nian_shen_n = DoubleUtil.formatFloatNumber(shen_num_n);
                    LogUtil.e("总" + currenc + "输" + doubles + "多" + a + "最" + shen_num_n);
                    double mString = DoubleUtil.sub_reduce(currenc, a);
                    LogUtil.e(DoubleUtil.formatFloatNumber(mString) + "正确的");
                    et_number.setText(String.valueOf(DoubleUtil.formatFloatNumber(mString)));
                } else {
                    et_number.setText(String.valueOf(currenc));
                }
            }
        });
        mShare.findViewById(R.id.order_nian_confrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtil.hideKeyboard(et_number);
                nian_number = et_number.getText().toString().trim();
                // Confirm checks, in order: input present, not above the balance, an even count,
                // and not above the cap mNumber_bibi, which is base × rate × rule rounded to a
                // whole number. Example: base 85, rate 0.1, rule 2 give a cap of 17. Input 16
                // passes, deducts 8 and shows 77.
                int ruler = Integer.parseInt(judge);
                if (!StringUtil.isEmpty(nian_number)) {
                    Double doubles = Double.valueOf(nian_number);
                    double money = Double.valueOf(nain_bi_money);
                    double percentage = Double.valueOf(nian_bi_Percentage);
                    double nian_deduct = doubles / ruler;
                    double nian_money = money - nian_deduct;
                    int mNumber_bibi = Integer.parseInt(new DecimalFormat("##").format((money * percentage) * ruler));
                    int my_money = (int) Double.parseDouble(String.valueOf(doubles));
                    if (Double.parseDouble(String.valueOf(doubles)) > currenc) {
                        showToast("您还没有这么多年币哦!");
                    } else if (!(doubles % 2 == 0)) {
                        showToast("您输入的年币数量不对！");
                    } else {
                        Log.e("输入年币", mNumber_bibi + ":::::" + doubles);
                        if (mNumber_bibi >= my_money) {
                            // Confirming the count applied last leaves the totals as they are and
                            // only closes the dialog.
                            if (!ji_nian_num.equals(nian_number)) {
                                nain_bi = true;
                                // Input worth more than the base: the total is floored at "0.01".
                                // The applied count is reduced by the surplus a before it is
                                // stored in nian_number and ji_nian_num, and bi_money is that
                                // count divided by the rule.
                                if (nian_money < 0) {
                                    double a = (nian_money * (-1)) * ruler;//计算出年币还款需要使用的年币
                                    double str = Double.valueOf(currenc);//现在拥有的年币
                                    shen_num_n = DoubleUtil.sub_reduce(str, doubles);//如果使用了多少年币，那剩余多少年币
                                    shen_num_n = DoubleUtil.sum_pus(shen_num_n, a);
                                    nian_shen_n = DoubleUtil.formatFloatNumber(shen_num_n);
                                    LogUtil.e("总" + currenc + "输" + doubles + "多" + a + "最" + shen_num_n);
                                    tv_money.setText("0.01");
                                    Double mCurrenc_nian_bi_z = str - shen_num_n;
                                    et_nian.setText("-¥" + String.valueOf(mCurrenc_nian_bi_z / ruler));
                                    double mString = DoubleUtil.sub_reduce(doubles, a);
                                    LogUtil.e(DoubleUtil.formatFloatNumber(mString) + "正确的");
                                    nian_number = DoubleUtil.formatFloatNumber(mString);
                                    ji_nian_num = DoubleUtil.formatFloatNumber(mString);
                                    bi_money = (mString / ruler);
                                } else {
                                    // Usual case: total = base − input/rule, formatted to at most
                                    // two decimals, with "0.01" when the result is exactly zero.
                                    // bi_money keeps the yuan value so later coupon recalculations
                                    // subtract it again.
                                    Double mCurrenc_nian_bi = Double.valueOf(currenc);
                                    shen_num_n = DoubleUtil.sub_reduce(mCurrenc_nian_bi, doubles);
                                    LogUtil.e("总" + currenc + "输" + doubles + "最" + shen_num_n);

                                    LogUtil.e("全部金额" + nian_money);
                                    DecimalFormat df = new DecimalFormat("##.##");
                                    String filesize = df.format(nian_money);//返回的是String类型的
                                    if (nian_money == 0) {
                                        tv_money.setText("0.01");
                                    } else {
                                        tv_money.setText(filesize);
                                    }
                                    bi_money = (nian_deduct);
                                    et_nian.setText("-¥" + String.valueOf(nian_deduct));
                                    nian_number = (et_number.getText().toString().trim());
                                }
                            }
                            mShare.dismiss();
                        } else {
                            showToast("请不要输入大于" + mNumber_bibi + "年币");
                        }
                    }
                } else {
                    showToast("请输入年币数量！");
                }
            }
        });
        // These views are looked up after the listeners are set. The listeners read et_number only
        // when clicked, and by then it is assigned.
        tv_money_nian = (TextView) mShare.getView(R.id.order_nian_moeny);
        TextView tv_beizhu = (TextView) mShare.getView(R.id.order_nian_beizhu);
        et_number = (EditText) mShare.getView(R.id.order_nian_number);
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor after the last character whenever the text changes, including
                // when fill-all or the prefill sets it.
                et_number.setSelection(s.length());
            }
        });

        // The balance, the rule note and the last applied count prefill the dialog.
        tv_money_nian.setText("" + currenc);
        tv_beizhu.setText("只能输入2的倍数(" + judge + "可抵扣1元)");
        if (!StringUtil.isEmpty(nian_number)) {
            et_number.setText(nian_number);
        }
    }

    /**
     * The signed-in-elsewhere message sends the user through LoginDownlineUtil with no toast. One
     * specific stock message closes this screen and still shows its toast. Any other message is
     * only shown as a toast.
     */
    @Override
    public void showErrorMsg(String msg) {
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
            return;
        }
        if (msg.equals("测试-苹果库存不足")) {
            finish();
        }
        showToast(msg);
    }

    /**
     * Resets the screen from the server: the total and the coin base both start at all_price, the
     * rows are replaced, the address and coin rule are read, and setDeduction computes the coin
     * cap. It runs on first load and again after each address change. The new row beans then
     * replace any coupon and remark state held by the old ones.
     */
    @Override
    public void getGeneratingOrderinfoSucc(GeneratingOrderBean bean) {
        null_layout.setVisibility(View.GONE);
        money = bean.getAll_price();//记录实际支付金额
        if (!StringUtil.isEmpty(money)) {
            OriginalMoney = Double.parseDouble(money);
        }
        nain_bi_money = bean.getAll_price();
        nian_bi_Percentage = bean.getDiscount_rate();
        tv_money.setText(bean.getAll_price());
        mMoneyContent.setText(bean.getDiscount_desc());
        if ("1".equals(bean.getDiscount_status())) {
            isClickMoney = true;
        } else {
            isClickMoney = false;
        }
        // A null address string means no address on file, so only the select prompt is shown. The
        // name, phone and id below are still read from the address object.
        if (bean.getAddress().getAddress() == null) {
            ll_address_one.setVisibility(View.GONE);
            ll_address_two.setVisibility(View.GONE);
            ll_select_address.setVisibility(View.VISIBLE);
        }
        commonAdapter.clearData();
        commonAdapter.addAllData(bean.getList());
        for (int i = 0; i < bean.getList().size(); i++) {
            pin_list.add(bean.getList().get(i).getGoods_price_sum());
            din_list.add(bean.getList().get(i).getGoods_price_sum());
        }
        tv_name.setText(bean.getAddress().getTrue_name());
        tv_moblie.setText(bean.getAddress().getMob_phone());
        tv_address.setText(bean.getAddress().getAddress() + bean.getAddress().getArea_info());
        address_id = bean.getAddress().getAddress_id();
        judge = bean.getCurrency_rule();
        et_nian.setHint("请输入抵扣的年币(" + judge + "可抵扣一元)");
        currenc = bean.getCurrency();
        int mJudge = Integer.parseInt(judge);
        if (currenc < mJudge) {
            et_nian.setText("年币数量不足");
        }
        setDeduction();
    }

    /**
     * Handles platform coupon replies. A non-empty list rebuilds the dialog, which is shown only
     * after a row request. pin_coun_id is kept for submit, and xiashi is cleared so later replies
     * stay hidden. Totals are recalculated only after a dialog confirm: man_money is applied when
     * xuan_cunpon is "1" and cleared otherwise.
     */
    @Override
    public void getGeneratingOrderXuaninfoSucc(GeneratingXuan bean) {
        if (bean.getCoupon_list() != null && bean.getCoupon_list().size() != 0) {
            setmDuCouponPullDialog(bean.getCoupon_list());
        }
        pin_coun_id = bean.getStr();
        xiashi = false;
        if (shang_boo) {
            if (xuan_cunpon.equals("1")) {
                setCalculationSumTwo(man_money, 1);
            } else {
                setCalculationSumTwo(man_money, 2);
            }
        }
    }

    private void setCalculationPrice(String price, int bool, int post) {
        double mw_money = Double.valueOf(price);
        double mo_money = Double.valueOf(commonAdapter.getItem(post).getGoods_price_sum());
        if (bool == 0) {
            Double money = mo_money - mw_money;
            commonAdapter.getItem(post).setGoods_price_sum(money + "");
            commonAdapter.getItem(post).setOne_moeny("-¥" + price);
            commonAdapter.getItem(post).setType("1");
            commonAdapter.notifyDataSetChanged();
            LogUtil.e("店铺放入减的金额：" + money);
        } else {
            commonAdapter.getItem(post).setOne_moeny(null);
            Double money = mo_money + mw_money;
            commonAdapter.getItem(post).setGoods_price_sum(money + "");
            commonAdapter.getItem(post).setType("0");
            commonAdapter.notifyDataSetChanged();
            LogUtil.e("店铺放入加的金额：" + money);
        }
        double sum = 0;
        for (int i = 0; i < commonAdapter.getCount(); i++) {
            double nian_num = Double.valueOf(commonAdapter.getItem(i).getGoods_price_sum());
            LogUtil.e("店铺各个商家的金额：" + commonAdapter.getItem(i).getGoods_price_sum());
            sum = (sum + nian_num);
        }
        double jian_money_no = sum - bi_money;
        tv_money.setText("" + jian_money_no);
    }

    /**
     * Applies (bool 0) or removes (any other bool) a store coupon on row post, then rebuilds every
     * row total and the page total from the signed discount strings. The total is money plus all
     * discounts minus bi_money. Example: money 100, a store coupon of 10, a platform coupon of 5
     * and coins worth 8 give 100 − 15 − 8 = 77.
     */
    private void setCalculationPriceTwo(String price, int bool, int post) {
        double mw_money = Double.valueOf(price);
        double mo_money = Double.valueOf(commonAdapter.getItem(post).getGoods_price_sum());
        if (bool == 0) {
            LogUtil.e("减总金额：" + (mo_money - mw_money) + "优惠：" + mo_money + "初始" + price);
            commonAdapter.getItem(post).setOne_moeny("-¥" + price);
            commonAdapter.getItem(post).setJione_money("-" + price);
        } else {
            commonAdapter.getItem(post).setOne_moeny(null);
            LogUtil.e("加总金额：" + (mw_money + mo_money) + "优惠：" + mo_money + "初始" + price);
            commonAdapter.getItem(post).setJione_money("0");
        }
        double sum = 0;
        for (int i = 0; i < commonAdapter.getCount(); i++) {
            double jione_money = Double.valueOf(commonAdapter.getItem(i).getJione_money());
            double jitwo_money = Double.valueOf(commonAdapter.getItem(i).getJitwo_money());
            // Row total = goods sum + its two negative discount strings. Both strings must parse
            // as numbers on every row. Goods_price_sum itself is not changed, so applying again
            // does not stack.
            Double zong_money = Double.valueOf(commonAdapter.getItem(i).getGoods_price_sum()) + jione_money + jitwo_money;
            commonAdapter.getItem(i).setZong_mony(zong_money + "");
            LogUtil.e("店铺使用优惠券的金额：" + commonAdapter.getItem(i).getJione_money());
            LogUtil.e("平台使用优惠券的金额：" + commonAdapter.getItem(i).getJitwo_money());
            sum = (sum + jione_money + jitwo_money);
        }
        commonAdapter.notifyDataSetChanged();
        LogUtil.e("总金额金额：" + sum);
        double zong_money = DoubleUtil.sum_pus(Double.valueOf(money), sum);
        double jian_money = DoubleUtil.sub_reduce(zong_money, bi_money);
        LogUtil.e("商家实际金额" + money + "优惠券" + sum + "年币" + bi_money);
        // The coin base becomes the total after coupons, so the coin cap and the coin dialog
        // follow coupon changes.
        nain_bi_money = String.valueOf(zong_money);
        DecimalFormat df = new DecimalFormat("##.##");
        String filesize = df.format(jian_money);//返回的是String类型的
        // A zero or negative payable amount is shown as 0.01.
        if (jian_money < 0 || jian_money == 0) {
            tv_money.setText("0.01");
        } else {
            OriginalMoney = jian_money;
            tv_money.setText(filesize);
        }
        setDeduction();
    }

    /**
     * Recomputes the coin cap from nain_bi_money. The cap in coins is base × rate × rule, rounded
     * by DecimalFormat("##") with its default half-even rounding, and the cap in yuan is base ×
     * rate. Example: base 100, rate 0.1, rule 2 give 20 coins and 10 yuan. et_nian shows the cap
     * only when it is below the balance, otherwise the shortage text; either way any "-¥" label is
     * replaced.
     */
    private void setDeduction() {
        Double doubles = Double.valueOf(currenc);
        double money = Double.valueOf(nain_bi_money);
        double percentage = Double.valueOf(nian_bi_Percentage);
        int ruler = Integer.parseInt(judge);//拿到规则兑换的比例
        int mNumber_bibi = Integer.parseInt(new DecimalFormat("##").format((money * percentage) * ruler));
        String mString_y = new DecimalFormat("##.##").format((money * percentage));
        ReMoney_zui = mString_y;//抵扣最大
        if (mNumber_bibi < currenc) {
            et_nian.setText("最大输入" + mNumber_bibi + "年币");
            DeductionBoo = true;
        } else {
            DeductionBoo = false;
            et_nian.setText("年币不足");
        }
        mMoneyContent.setText("年币抵扣只能抵扣" + ReMoney_zui + "元");
    }

    /**
     * Applies (bool 1) or clears a platform coupon on row item_id. Applying also blanks the
     * platform labels on every other row, so afterwards only row item_id carries a platform
     * discount. Totals are then rebuilt the same way as in setCalculationPriceTwo, and
     * setDeduction refreshes the cap. The amount comes from man_money, which the caller also
     * passes as price.
     */
    private void setCalculationSumTwo(String price, int bool) {
        double price_money = Double.valueOf(price);
        double ping_mon = Double.valueOf(commonAdapter.getItem(item_id).getGoods_price_sum());
        if (bool == 1) {
            for (int i = 0; i < commonAdapter.getCount(); i++) {
                if (i == item_id) {
                    commonAdapter.getItem(item_id).setTwo_money("-¥" + man_money);
                    commonAdapter.getItem(item_id).setJitwo_money("-" + man_money);
                } else {
                    commonAdapter.getItem(i).setTwo_money("");
                    commonAdapter.getItem(i).setJitwo_money("0");
                }
                commonAdapter.notifyDataSetChanged();
            }
        } else {
            commonAdapter.getItem(item_id).setTwo_money(null);
            commonAdapter.getItem(item_id).setJitwo_money("0");
            commonAdapter.notifyDataSetChanged();
        }
        double sum = 0;
        for (int i = 0; i < commonAdapter.getCount(); i++) {
            double jione_money = Double.valueOf(commonAdapter.getItem(i).getJione_money());
            double jitwo_money = Double.valueOf(commonAdapter.getItem(i).getJitwo_money());
            Double zong_money = Double.valueOf(commonAdapter.getItem(i).getGoods_price_sum()) + jione_money + jitwo_money;
            commonAdapter.getItem(i).setZong_mony(zong_money + "");
            LogUtil.e("店铺使用优惠券的金额：" + commonAdapter.getItem(i).getJione_money());
            LogUtil.e("平台使用优惠券的金额：" + commonAdapter.getItem(i).getJitwo_money());
            sum = (sum + jione_money + jitwo_money);
        }
        LogUtil.e("总金额金额：" + sum);
        double zong_money = DoubleUtil.sum_pus(Double.valueOf(money), sum);
        double jian_money = DoubleUtil.sub_reduce(zong_money, bi_money);
        OriginalMoney = price_money;
        LogUtil.e("平台实际金额" + money + "优惠券" + sum + "年币" + bi_money + "最后" + jian_money);
        nain_bi_money = String.valueOf(zong_money);
        DecimalFormat df = new DecimalFormat("##.##");
        String filesize = df.format(jian_money);//返回的是String类型的
        if (jian_money < 0 || jian_money == 0) {
            tv_money.setText("0.01");
        } else {
            tv_money.setText(filesize);
        }
        setDeduction();
    }

    private void setCalculationSum(String price, int bool) {
        double mw_money = Double.valueOf(man_money);
        double mo_money = Double.valueOf(commonAdapter.getItem(item_id).getGoods_price_sum());
        if (bool == 1) {
            Double money = mo_money - mw_money;
            LogUtil.e("减" + mo_money + "-" + mw_money);
            commonAdapter.getItem(item_id).setGoods_price_sum(String.valueOf(money));
            commonAdapter.getItem(item_id).setTwo_money("-¥" + man_money);
            commonAdapter.getItem(item_id).setType("0");
            commonAdapter.notifyDataSetChanged();
            LogUtil.e("平台放入减的金额：" + money);
        } else {
            commonAdapter.getItem(item_id).setTwo_money(null);
            Double money = mo_money + mw_money;
            LogUtil.e("加" + mo_money + "+" + mw_money);
            commonAdapter.getItem(item_id).setGoods_price_sum(String.valueOf(money));
            LogUtil.e("平台放入加的金额：" + commonAdapter.getItem(item_id).getGoods_price_sum() + "算" + money);
            commonAdapter.getItem(item_id).setType("0");
            commonAdapter.notifyDataSetChanged();
        }
        double sum = 0;
        for (int i = 0; i < commonAdapter.getCount(); i++) {
            double nian_num = Double.valueOf(commonAdapter.getItem(i).getGoods_price_sum());
            LogUtil.e("平台各个商家的金额：" + commonAdapter.getItem(i).getGoods_price_sum());
            sum = (sum + nian_num);
        }
        double jian_money_no = sum - bi_money;
        tv_money.setText("" + jian_money_no);
    }


    /**
     * Submit succeeded: stores whether a payment password is set (paypwd "1"), sets the SPConfig
     * cay flag, and opens PaymentMethodActivity with the balance, pay_sn, pay_money and type "2".
     */
    @Override
    public void getGeneratingOrderXiaSucc(GeneratingOrderInfoBean bean) {
        if (bean.getPaypwd().equals("1")) {
            SPConfig.setPayword(true);
        } else {
            SPConfig.setPayword(false);
        }
        SPConfig.setCay(true);
        Bundle bundle = new Bundle();
        bundle.putString("money", bean.getBalance());
        bundle.putString("num", bean.getPay_sn());
        bundle.putString("price", bean.getPay_money());
        bundle.putString("type", "2");
        gotoActivity(PaymentMethodActivity.class, bundle);
    }

    /**
     * Address result for request code 33: shows the filled address, takes name, mobile, address,
     * area and id from the extras, then reloads the order with the new address_id. The reload goes
     * through getGeneratingOrderinfoSucc and replaces the rows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 33) {
            ll_address_one.setVisibility(View.VISIBLE);
            ll_address_two.setVisibility(View.VISIBLE);
            ll_select_address.setVisibility(View.GONE);
            tv_name.setText(data.getStringExtra("name"));
            tv_moblie.setText(data.getStringExtra("mobile"));
            String msg = data.getStringExtra("address") + " " + data.getStringExtra("area");
            com.torvelio.yearsculture.utils.LogUtil.getInstance().e(msg);
            com.torvelio.yearsculture.utils.LogUtil.getInstance().e(data.getStringExtra("area"));
            tv_address.setText(msg);
            address_id = data.getStringExtra("id");
            requestData();
        }
    }

    /**
     * Wrapper for the platform coupon request. Callers pass receive_id as user_id and the
     * displayed total as money. They send type "1" with an empty status from the row entry, and
     * type "2" with xuan_cunpon from the dialog confirm.
     */
    private void setConpon(String user_id, String money, String status, String store_id, String type) {
        getPresenter().getGeneratingCouponXuaninfo(user_id, money, status, store_id, type);
    }


    @Override
    public void getGeneratingCouponinfoSucc(GeneratingOrdeCunBean bean) {
    }

    private void setmNewDuCouponPullDialog(int post) {
        mDuCoupon = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.order_mducoupon;
            }
        };
        mDuCoupon.setCanCancelBack(false);
        mDuCoupon.setGravity(Gravity.BOTTOM);
        mDuCoupon.setAnimation(R.style.DialogBottomAnim);
        mDuCoupon.show();
        LinearLayout dialog_layout = (LinearLayout) mDuCoupon.getView(R.id.dialog_order_layout);
        ListView mListView = (ListView) mDuCoupon.getView(R.id.dialog_order_list);
        TextView dialog_title = (TextView) mDuCoupon.getView(R.id.dialog_order_name);
        int widthPixels = BaseApp.screenWidth;
        int heightPixels = BaseApp.screenHeight;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels, heightPixels / 2);
        dialog_layout.setLayoutParams(layoutParams);
        dialog_title.setText("优惠券");
        mDuCoupon.getView(R.id.dialog_order_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comfrim_cex) {
                    if (seled_id != -1) {
                        if (!StringUtil.isEmpty(newmPullCouponAdapter.getItem(seled_id).getGuan_id())) {
                            if (newmPullCouponAdapter.getItem(seled_id).getGuan_id().equals(commonAdapter.getItem(post).getStore_id())) {
                                newmPullCouponAdapter.getItem(seled_id).setGuan_id(null);
                            }
                        }
                    }
                    newmPullCouponAdapter.getItem(xuan_index).setGuan_id(commonAdapter.getItem(post).getStore_id());
                    comfrim_cex = false;
                }
                if (add_p_bool) {
                    add_p_bool = false;
                }
                mDuCoupon.dismiss();
            }
        });
        CheckBox mcheckBox = (CheckBox) mDuCoupon.getView(R.id.dialog_order_checkbox);
        mcheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mcheckBox.isChecked()) {
                    if (index == -1) {
                        return;
                    }
                    add_p_bool = true;
                    newmPullCouponAdapter.getItem(seled_id).setGuan_id(null);
                    index = -1;
                    newmPullCouponAdapter.notifyDataSetChanged();
                }
            }
        });
        newmPullCouponAdapter = new BaseCommonAdapter<GeneratingOrdeCunBean.CouponListBean>(mContext, R.layout.item_list_order_mducoupon, new_List) {
            @Override
            protected void convert(BaseViewHolder holder, GeneratingOrdeCunBean.CouponListBean item, final int i) {
                holder.setText(R.id.item_lsit_mducoupon_name, "满" + item.getCoupon_threshold_price() + "减" + item.getCoupon_money() + "元");
                TextView type_veiw = (TextView) holder.getView(R.id.item_lsit_mducoupon_name);
                CheckBox mCheckbox_item = (CheckBox) holder.getView(R.id.dialog_mcoupon_checkbox);
                if (StringUtil.isEmpty(item.getGuan_id())) {
                    if (index == i) {
                        mCheckbox_item.setChecked(true);
                    } else {
                        mCheckbox_item.setChecked(false);
                    }
                } else {
                    if (comfrim_cex) {
                        if (index == i) {
                            mCheckbox_item.setChecked(true);
                        } else {
                            mCheckbox_item.setChecked(false);
                        }
                    } else {
                        if (item.getGuan_id().equals(commonAdapter.getItem(post).getStore_id())) {
                            mCheckbox_item.setChecked(true);
                            seled_id = i;
                        } else {
                            type_veiw.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
                            mCheckbox_item.setVisibility(View.GONE);
                        }
                    }
                }
                holder.setOnClickListener(R.id.dialog_mcoupon_layout, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        comfrim_cex = true;
                        xuan_index = position;
                        index = position;
                        newmPullCouponAdapter.notifyDataSetChanged();
                        mcheckBox.setChecked(false);
                    }
                });
            }
        };
        mListView.setAdapter(newmPullCouponAdapter);
        LogUtil.eSuper("two长度：" + newmPullCouponAdapter.getCount());
    }
}
