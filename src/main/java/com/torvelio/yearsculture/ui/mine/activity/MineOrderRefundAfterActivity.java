/*
 * Shows the details of one refund and lets the user cancel it, check its progress, call the
 * seller, or open the store or a product. initView reads the type and refund_id extras, adjusts
 * the shared order-details layout to the refund state, and wires up the listeners and the list
 * adapter. requestData then sends that ID to the presenter, so it relies on initView having run
 * first. The presenter answers through getgetRefundAfterinfoSucc, which fills the views and stores
 * store_id and phone for the click handlers, and through getRefundAftercancelSucc after a cancel;
 * errors arrive in showErrorMsg.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.CommodityShopsActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.RefundAfterBean;
import com.torvelio.yearsculture.ui.mine.bean.RefundAfterInfoBean;
import com.torvelio.yearsculture.ui.mine.contract.RefundAfterConTract;
import com.torvelio.yearsculture.ui.mine.presenter.RefundAfterPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.ScrollListView;
import com.torvelio.yearsculture.widget.click.OnItemSafeClick;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.CircleImageView;

public class MineOrderRefundAfterActivity extends BaseActivity<RefundAfterConTract.Presenter> implements RefundAfterConTract.View {
    @BindView(R.id.order_details_list_list)
    ScrollListView order_details_list_list;
    @BindView(R.id.mine_order_derails_cancel)
    TextView tv_cancel;
    @BindView(R.id.mine_order_derails_confrim)
    TextView tv_confrim;
    @BindView(R.id.mine_order_derails_title)
    TextView tv_title;
    @BindView(R.id.mine_order_derails_time)
    TextView tv_time;
    @BindView(R.id.mine_order_derails_cancel_confirm)
    LinearLayout ll_layout;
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
    @BindView(R.id.order_details_tv_name)
    TextView tv_name;
    @BindView(R.id.order_details_tv_phone)
    TextView tv_phone;
    @BindView(R.id.order_details_tv_address)
    TextView tv_address;
    @BindView(R.id.order_details_layout_phone)
    LinearLayout ll_phone;
    @BindView(R.id.empty_null_layout)
    LinearLayout empty_null_layout;
    @BindView(R.id.mine_order_derails_money_title)
    TextView tv_money_title;
    @BindView(R.id.mine_order_derails_money_time)
    TextView tv_money_time;
    @BindView(R.id.mine_order_derails_money_title_layout)
    LinearLayout ll_money_title_layout;
    @BindView(R.id.mine_order_derails_zhon_money_layout)
    LinearLayout ll_zhon_money;
    @BindView(R.id.mine_order_derails_yun_money_layout)
    LinearLayout ll_yun_money;
    @BindView(R.id.mine_order_derails_dianyou_money_layout)
    LinearLayout ll_dian_money;
    @BindView(R.id.mine_order_derails_nianyou_money_layout)
    LinearLayout ll_nain_money;
    @BindView(R.id.lay_content)
    LinearLayout mLayContent;
    /**
     * Backs the product list; it is built once in initListView and filled when the refund info
     * arrives.
     */
    private BaseCommonAdapter<RefundAfterInfoBean.GoodsListBean> list_adapter = null;
    /**
     * type is the refund state taken from the intent, and order_id holds the refund_id extra.
     * phone and store_id stay null until the refund info arrives, so the call and store handlers
     * only show a toast before then.
     */
    private String type, order_id, phone, store_id;

    @Override
    public RefundAfterPresenter initPresenter() {
        return new RefundAfterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        // Reuses the order-details layout; initView hides or relabels the parts that do not apply
        // to a refund.
        return R.layout.act_mine_order_details;
    }

    @Override
    public void initView() {
        setTitle("订单详情");
        // Hides the lay_content block and the four sum rows below, and shows the money row
        // relabelled as refund amount and refund time.
        mLayContent.setVisibility(View.GONE);
        tv_money_title.setText("退款金额");
        tv_money_time.setText("退款时间");
        Intent i = getIntent();
        type = i.getStringExtra("type");
        order_id = i.getStringExtra("refund_id");
        ll_money_title_layout.setVisibility(View.VISIBLE);
        ll_zhon_money.setVisibility(View.GONE);
        ll_yun_money.setVisibility(View.GONE);
        ll_dian_money.setVisibility(View.GONE);
        ll_nain_money.setVisibility(View.GONE);
        // Only types 7 (refund pending), 8 (refund succeeded) and 9 (refund failed) change the
        // header; any other value leaves the layout's default texts. In state 7 both buttons stay,
        // with cancel styled red and progress grey; in states 8 and 9 only the progress button
        // remains.
        switch (type) {
            case "7":
                tv_title.setText("退款中");
                tv_time.setText("正等待商家同意退款");
                tv_confrim.setText("退款进度");
                tv_cancel.setText("取消退款");
                tv_confrim.setTextColor(ContextCompat.getColor(mContext, R.color.home_tab_nomal));
                tv_confrim.setBackgroundResource(R.drawable.order_status_hui);
                tv_cancel.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                tv_cancel.setBackgroundResource(R.drawable.order_status_red);
                break;
            case "8":
                tv_title.setText("退款成功");
                // For state 8, getgetRefundAfterinfoSucc later overwrites this text with where the
                // money went, once the payment type is known.
                tv_time.setText("订单金额已退到余额，请注意查收");
                tv_cancel.setVisibility(View.GONE);
                tv_confrim.setText("退款进度");
                break;
            case "9":
                tv_title.setText("退款失败");
                tv_time.setText("退款原因不明！");
                tv_cancel.setVisibility(View.GONE);
                tv_confrim.setText("退款进度");
                break;


        }
        setOnCilck();
        initListView();


    }

    //数据
    @Override
    public void requestData() {
        // order_id is the refund_id extra read in initView; the answer comes back in
        // getgetRefundAfterinfoSucc.
        getPresenter().getgetRefundAfterinfo(order_id);
    }

    private void setOnCilck() {
        //进入店铺
        findViewById(R.id.lay_container).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // store_id is empty until the refund info has loaded, or when the response carries
                // none; either case shows a toast instead of opening the store.
                if (!StringUtil.isEmpty(store_id)) {
                    Bundle b = new Bundle();
                    b.putString("store_id ", store_id);
                    gotoActivity(CommodityShopsActivity.class, b);
                } else showToast("改店铺已下架！");

            }
        });

        //退款 进度
        tv_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("order_id", order_id);
                // The refund ID is passed on under the key order_id.
                gotoActivity(RefundProgressActivity.class, b);
            }
        });

        //取消退款
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only asks for confirmation; the cancel request is sent from the dialog.
                setDialog(1);
            }
        });

        //联系卖家
        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phone is null until the refund info has loaded, so a tap before then only shows
                // this toast.
                if (StringUtil.isEmpty(phone)) {
                    showToast("该卖家未提供号码,请您去联系卖家！");
                } else
                    setDialog(2);
            }
        });
    }

    private void initListView() {
        list_adapter = new BaseCommonAdapter<RefundAfterInfoBean.GoodsListBean>(mContext
                , R.layout.item_mine_order_list_three) {

            @Override
            protected void convert(BaseViewHolder helper, RefundAfterInfoBean.GoodsListBean item, int pos) {
                ImageView iv_image = helper.getView(R.id.item_order_list_two_img);
                TextView tv_name = helper.getView(R.id.item_order_list_two_tv_title);
                TextView tv_spec = helper.getView(R.id.item_order_list_two_tv_speci);
                TextView tv_price = helper.getView(R.id.item_order_list_two_tv_price);
                TextView tv_number = helper.getView(R.id.item_order_list_two_tv_number);
                TextView tv_check = helper.getView(R.id.item_order_list_two_tv_tui);
                // The per-item after-sales button is hidden on this screen.
                tv_check.setVisibility(View.GONE);

                tv_check.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        gotoActivity(ApplyForAfterSalesActivity.class);
                    }
                });
                GlideUtil.loadImgHui(mContext, item.getGoods_image(), iv_image, 2);
                tv_name.setText(item.getGoods_name());
                tv_spec.setText(item.getGoods_spec());
                // Price and quantity get a prefix; for example, a price of 12.5 and a count of 2
                // show as ¥12.5 and x2.
                tv_price.setText("¥" + item.getGoods_price());
                tv_number.setText("x" + item.getGoods_num());
            }
        };
        // The handling is done in onItemClick itself; safeClick is left empty.
        order_details_list_list.setOnItemClickListener(new OnItemSafeClick() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A goods_state of 0 shows a delisted toast and 1 opens the product page with
                // status 2 and an empty time. Any other value is reported as banned from sale.
                if ("0".equals(list_adapter.getDataByPosition(position).getGoods_state()))
                    showToast("该商品已下架");
                else if ("1".equals(list_adapter.getDataByPosition(position).getGoods_state())) {
                    Bundle b = new Bundle();
                    b.putString("good_id", list_adapter.getDataByPosition(position).getGoods_id());
                    b.putString("status", "2");
                    b.putString("time", "");
                    gotoActivity(HomePageGoodsDetailsActivity.class, b);
                } else
                    showToast("该商品已禁售");

            }
        });
        order_details_list_list.setAdapter(list_adapter);
    }

    /**
     * Here type is the parameter, which shadows the field. A value of 1 asks whether to cancel the
     * refund, and 2 asks whether to call, with the stored phone appended. Any other value leaves
     * title null.
     */
    private void setDialog(final int type) {
        String title = null;
        if (type == 1) {
            title = "你确定取消退款吗？";
        } else if (type == 2) {
            title = "你确定拨打客服电话？" + phone;
        }

        CommonDialog dialog = new CommonDialog(mContext, title, new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    switch (type) {
                        case 1:
                            //取消退款
                            getPresenter().getRefundAftercancel(order_id);
                            break;
                        case 2:
                            //打客服电话
                            call(phone);
                            break;
                    }

                    // The dialog is dismissed whether or not the user confirmed; on confirm, the
                    // chosen action is started first.
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showErrorMsg(String msg) {
        // This exact message means the account was signed in on another device, so it triggers the
        // forced logout instead of a toast.
        String str="账号已在其他设备登录";
        if(str.equals(msg)){
            LoginDownlineUtil.downline(this);
        }else {
            showToast(msg);
        }
    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still places
        // the call and no call permission is used.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    public void getRefundAfterSucc(RefundAfterBean result) {


    }

    @Override
    public void getRefundAftercancelSucc(ResultBean resultBean) {
        showToast("取消退款成功");
        // RESULT_OK tells the calling screen that the refund was cancelled before this screen
        // closes.
        setResult(RESULT_OK, null);
        finish();
    }

    @Override
    public void getgetRefundAfterinfoSucc(RefundAfterInfoBean result) {
        // Hides the empty-state view and fills the recipient name, phone and address from
        // address_info.
        empty_null_layout.setVisibility(View.GONE);
        tv_name.setText(result.getAddress_info().getSh_name());
        tv_phone.setText(result.getAddress_info().getSh_phone());
        tv_address.setText(result.getAddress_info().getSh_address());
        store_id = result.getStore_id();
        // A null goods list leaves the list untouched; otherwise the items are appended to
        // whatever the adapter already holds.
        if (result.getGoods_list() != null)
            list_adapter.addAllData(result.getGoods_list());
        tv_money.setText("¥" + result.getRefund_amount());
        GlideUtil.loadImgHui(mContext, result.getStore_avatar(), iv_image, 3);
        tv_order_name.setText(result.getStore_name());
        tv_number.setText(result.getRefund_sn());
        String time = DateUtil.timeStampStrtimeType(result.getAdd_time(), true);
        tv_order_time.setText(time);
        // zf_type values 1, 2 and 3 show as balance, WeChat and Alipay payment, and any other
        // value shows as unpaid. In state 8, the header line then names where the refund went:
        // balance for 1, WeChat for 2, and Alipay for any other value.
        if (result.getZf_type().equals("1"))
            tv_type.setText("余额支付");
        else if (result.getZf_type().equals("2"))
            tv_type.setText("微信支付");
        else if (result.getZf_type().equals("3"))
            tv_type.setText("支付宝支付");
        else
            tv_type.setText("未支付");

        //退款是 退到哪里
        if ("8".equals(type))
            tv_time.setText(result.getZf_type().equals("1") ? "订单金额已退到余额，请注意查收" :
                    (result.getZf_type().equals("2") ? "订单金额已退到微信，请注意查收" : "订单金额已退到支付宝，请注意查收"));

        // The phone is stored last; from this point on, the contact-seller row dials this store
        // phone after confirmation.
        phone = result.getStore_phone();
    }


}
