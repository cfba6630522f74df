/*
 * Shows one after-sale refund request to the seller and lets the seller act on it. initView reads
 * the id from the intent, builds the goods list, wires the agree, refuse and chat buttons, and
 * prepares the payment-password dialog. onResume requests the details through the presenter each
 * time the screen comes back, and getAfterSaleDetailsSuccess fills the views and stores the buyer
 * fields the chat button needs. Agreeing opens a confirmation and then the password dialog, whose
 * finished input sends the decision map through refuseReason. refuseReasonSuccess shows a toast
 * and closes the screen.
 */
package com.torvelio.yearsculture.ui.shopOrder.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.huan.ChatActivity;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.activity.MineBackApayPassWordActivity;
import com.torvelio.yearsculture.ui.mine.bean.RefundAfterInfoBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.RefundAfterDetailsBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.AfterSaleDetailsContract;
import com.torvelio.yearsculture.ui.shopOrder.presenter.AfterSaleDetailsPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.MultiImageView;
import com.torvelio.yearsculture.widget.OnPasswordInputFinish;
import com.torvelio.yearsculture.widget.PasswordView;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *    desc   : 售后
 */
public class AfterSaleActivity extends BaseActivity<AfterSaleDetailsContract.Presenter> implements AfterSaleDetailsContract.View {
    /**
     * Intent extra key shared by show() and initView; the value read back is later sent to the
     * server as refund_id.
     */
    private static final String ORDER_ID = "ORDER_ID";
    @BindView(R.id.txt_order_type)
    TextView mOrderType;
    @BindView(R.id.txt_order_content)
    TextView mOrderContent;
    @BindView(R.id.txt_agree)
    TextView mAgree;
    @BindView(R.id.txt_refund)
    TextView mRefund;
    @BindView(R.id.goods_recycler)
    RecyclerView mGoodsRecycler;
    @BindView(R.id.txt_pay_type)
    TextView mPayType;
    @BindView(R.id.txt_reason_yx)
    TextView mReasonYx;
    @BindView(R.id.txt_words)
    TextView mWords;
    @BindView(R.id.txt_total_price)
    TextView mTotalPrice;
    @BindView(R.id.txt_total_price_int)
    TextView mTotalPriceInt;
    @BindView(R.id.txt_create_time)
    TextView mCreateTime;
    @BindView(R.id.txt_order_number)
    TextView mOrderNumber;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_phone)
    TextView mPhone;
    @BindView(R.id.txt_address)
    TextView mAddress;
    @BindView(R.id.txt_order_remark)
    TextView mOrderRemark;
    @BindView(R.id.txt_order_numbers)
    TextView mOrderNumbers;
    @BindView(R.id.lay_refund_im)
    LinearLayout mRefundIm;
    @BindView(R.id.item_all_eva__multiImagView)
    MultiImageView mMultiImageView;
    @BindView(R.id.txt_reason)
    TextView mReason;
    @BindView(R.id.lay_reason)
    LinearLayout mLayReason;
    @BindView(R.id.lay_words)
    LinearLayout mLayWords;
    /**
     * Rows for the goods in this request, replaced whenever a details response carries a goods
     * list.
     */
    private CommonAdapter<RefundAfterInfoBean.GoodsListBean> mAdapter;
    private PasswordView passwordView;
    /**
     * Bottom payment-password dialog, created once in setDialogPay and shown only after the agree
     * confirmation is accepted.
     */
    private BaseDialog mDialog;
    /**
     * Overwritten in initView by the intent extra, which is null when the extra is absent.
     */
    private String orderId = "";
    private String phone = "";//联系电话
    /**
     * Chat target fields: when details arrive, user_id is filled from the buyer's phone field and
     * the other two from the buyer's name and avatar; until then they hold the initial values set
     * here.
     */
    String user_id = "";
    String store_name = "示例店铺";
    String store_photo = "123";

    private String order_sn="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    public AfterSaleDetailsContract.Presenter initPresenter() {
        return new AfterSaleDetailsPresenter(this);
    }

    /**
     * Starts the screen for one refund; the id given here is what getData later sends as refund_id
     * and what the refuse screen receives.
     */
    public static void show(Context context, String orderId) {
        Intent intent = new Intent(context, AfterSaleActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle("订单详情");
        orderId = getIntent().getStringExtra(ORDER_ID);
        // mAdapter stays null until initAdapter runs, and getAfterSaleDetailsSuccess writes into
        // it.
        initAdapter();
        findViewById(R.id.txt_agree).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Both branches dismiss the confirmation; only confirming opens the password
                // dialog, and the decision itself is sent only after a password is entered there.
                new CommonDialog(mContext, "你确定同意该退款申请吗？", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            if (mDialog != null)
                                mDialog.show();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).show();
            }
        });
        // Refusing is handed to RefundReasonActivity with the same id; when that screen returns,
        // onResume reloads the details so the new state shows.
        findViewById(R.id.txt_refund).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                //拒绝退款
                RefundReasonActivity.show(AfterSaleActivity.this, orderId);
            }
        });
        findViewById(R.id.lay_chat).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // user_id starts empty, so chat opens only after the details have loaded.
                if (!StringUtil.isEmpty(user_id)) {
                    Bundle bd = new Bundle();
                    // Chat opens with chatType 1 and the buyer fields stored by the last details
                    // response.
                    bd.putInt("chatType", 1);
                    bd.putString("userId", user_id);
                    bd.putString("name", store_name);
                    bd.putString("portrait", store_photo);
                    gotoActivity(ChatActivity.class, bd);
                }
            }
        });
        // The dialog is built here, once per screen, so from this point the agree handler finds it
        // non-null.
        setDialogPay();
    }

    /**
     * Builds the request from the stored login key and the refund id; a null or empty orderId is
     * sent as it is.
     */
    void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("refund_id", orderId);
        ((AfterSaleDetailsContract.Presenter) getPresenter()).getAfterSaleDetails(map);
    }

    /**
     * Left empty because loading happens in onResume through getData.
     */
    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        // Reloading on every resume keeps the status current after returning from the refuse,
        // chat, goods or password-reset screens.
        getData();
        super.onResume();
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<RefundAfterInfoBean.GoodsListBean>(mContext, R.layout.cell_all_order_goods) {
            @Override
            protected void convert(ViewHolder holder, RefundAfterInfoBean.GoodsListBean bean, int position) {
                GlideUtil.loadImgHui(mContext, bean.getGoods_image(), (ImageView) holder.getView(R.id.roundImage), 3);
                // "规格：" and the spec, or "规格：默认 " when there is none, is followed by the quantity.
                holder.setText(R.id.txt_unit, (TextUtils.isEmpty(bean.getGoods_spec()) ? "规格：默认 " : "规格：" + bean.getGoods_spec() + " ") + "数量：" + bean.getGoods_num());
                // Example: spec "红色" and quantity 2 give "规格：红色 数量：2" on the unit line and "x2"
                // here.
                holder.setText(R.id.txt_count, "x" + bean.getGoods_num());
                holder.setText(R.id.txt_price, "¥" + bean.getGoods_price());
                holder.setText(R.id.txt_name, bean.getGoods_name());
            }
        };
        mGoodsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mGoodsRecycler.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.trans));
        mGoodsRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // goods_state decides what a tap does. "0" shows a delisted toast, and "1" opens
                // the goods page with status "2" and an empty time. Any other value, including
                // null, shows a banned toast.
                if ("0".equals(mAdapter.getDataByPosition(position).getGoods_state())) {
                    showToast("该商品已下架");
                } else if ("1".equals(mAdapter.getDataByPosition(position).getGoods_state())) {
                    Bundle bd = new Bundle();
                    bd.putString("good_id", mAdapter.getDataByPosition(position).getGoods_id());
                    bd.putString("status", "2");
                    bd.putString("time", "");
                    gotoActivity(HomePageGoodsDetailsActivity.class, bd);
                } else {
                    showToast("该商品已禁售");
                }
            }
        });
    }

    @Override
    public void showErrorMsg(String message) {
        // Only this exact message logs the user out through LoginDownlineUtil; every other error
        // is shown as a toast.
        if ("账号已在其他设备登录".equals(message)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(message);
        }
    }

    private void setDialogPay() {
        mDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_pay_password;
            }
        };
        // The dialog sits at the bottom of the screen, and its back control closes it without
        // sending anything.
        mDialog.setGravity(Gravity.BOTTOM);
        mDialog.findViewById(R.id.pop_pay_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        passwordView = (PasswordView) mDialog.findViewById(R.id.pop_pay_view);
        // The forgot-password link opens MineBackApayPassWordActivity with type "1" instead of
        // submitting.
        passwordView.OnWangjilListener(new PasswordView.OnWangjilListener() {
            @Override
            public void onCancel(View view) {
                Bundle bd = new Bundle();
                bd.putString("type", "1");
                gotoActivity(MineBackApayPassWordActivity.class, bd);
            }
        });
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            /**
             * 完成输入支付密码
             * @param textView 父容器
             * @param textViews 子view
             * */
            @Override
            public void inputFinish(TextView textView, TextView[] textViews) {
                // qing() is called before getStrPassword(), so the password sent is whatever
                // getStrPassword() returns after that call; the dialog is closed before the
                // request goes out.
                passwordView.qing();
                mDialog.dismiss();
                String password = passwordView.getStrPassword();
                Map<String, Object> map = new HashMap<>();
                map.put("key", SPConfig.isKey());
                map.put("refund_id", orderId);
                // status "2", the password and an empty message are sent through refuseReason,
                // whose success callback reports the refund as agreed and closes the screen.
                map.put("status", "2");
                map.put("pay_password", password);
                map.put("message", "");
                ((AfterSaleDetailsContract.Presenter) getPresenter()).refuseReason(map);
            }
        });
    }

    /**
     * Left empty; on this screen only refuseReasonSuccess reacts to a submitted decision.
     */
    @Override
    public void refundPassSuccess(ResultBean bean) {
    }

    @Override
    public void refuseReasonSuccess(ResultBean bean) {
        showToast("退款同意");
        finish();
    }

    @Override
    public void getAfterSaleDetailsSuccess(RefundAfterDetailsBean bean) {
        // A null goods list keeps the previous rows, while a non-null one, even an empty one,
        // replaces them.
        if (bean.getGoods_list() != null) {
            mAdapter.clearData();
            mAdapter.addAllData(bean.getGoods_list());
        }
        // The refund-photo block is shown only for a non-empty picture list and hidden otherwise.
        if (StringUtil.isListNotEmpty(bean.getPic_info())) {
            mRefundIm.setVisibility(View.VISIBLE);
            mMultiImageView.setList(bean.getPic_info());
            mMultiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    {
                        Bundle bundle = new Bundle();
                        // A fresh copy of the pictures goes to ShowLargerActivity under
                        // TouchImageList, with the tapped index under TouchImagePosition.
                        ArrayList<String> listimg = new ArrayList<>();
                        listimg.clear();
                        listimg.addAll(bean.getPic_info());
                        bundle.putStringArrayList("TouchImageList", listimg);
                        bundle.putInt("TouchImagePosition", position);
                        Intent intent = new Intent(mContext, ShowLargerActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        } else {
            mRefundIm.setVisibility(View.GONE);
        }
        // These replace the chat fields' initial values; the chat button checks user_id, so an
        // empty buyer phone keeps chat closed.
        user_id = bean.getBuyer_phone();
        store_name = bean.getBuyer_name();
        store_photo = bean.getBuyer_avatar();
        order_sn = bean.getOrder_sn();
        // seller_state picks the header and buttons. "1" is pending, with agree and refuse shown;
        // "2" is refunded; "3" is refused, with the seller's message shown; "30" is cancelled by
        // the buyer. Any other value leaves these views as they were.
        if ("1".equals(bean.getSeller_state())) {
            mOrderType.setText("退款中");
            mOrderContent.setText("买家发起了退款申请，请及时处理，剩余时间3天");
            mAgree.setVisibility(View.VISIBLE);
            mRefund.setVisibility(View.VISIBLE);
            mAgree.setText("同意");
            mLayReason.setVisibility(View.GONE);
        } else if ("2".equals(bean.getSeller_state())) {
            mOrderType.setText("退款成功");
            mOrderContent.setText("您已成功退款给买家");
            mAgree.setVisibility(View.GONE);
            mRefund.setVisibility(View.GONE);
            mLayReason.setVisibility(View.GONE);
        } else if ("3".equals(bean.getSeller_state())) {
            mOrderType.setText("已拒绝");
            mOrderContent.setText("您已拒绝了买家的申请，订单将继续进行");
            mAgree.setVisibility(View.GONE);
            mRefund.setVisibility(View.GONE);
            mLayReason.setVisibility(View.VISIBLE);
            mReason.setText(bean.getSeller_message());
        } else if ("30".equals(bean.getSeller_state())) {
            mOrderType.setText("用户已取消申请");
            mOrderContent.setText("订单将继续进行");
            mAgree.setVisibility(View.GONE);
            mRefund.setVisibility(View.GONE);
            mLayReason.setVisibility(View.GONE);
        }

        // zf_type "1", "2" and "3" map to balance, WeChat Pay and Alipay; any other value leaves
        // the previous text.
        if ("1".equals(bean.getZf_type())) {
            mPayType.setText("余额支付");
        } else if ("2".equals(bean.getZf_type())) {
            mPayType.setText("微信支付");
        } else if ("3".equals(bean.getZf_type())) {
            mPayType.setText("支付宝支付");
        }
        mReasonYx.setText("退款原因：" + bean.getBuyer_message());
        mWords.setText("退款说明：" + bean.getReason_info());
        // The same amount fills both price views; for example, refund_amount "99.00" shows
        // "¥99.00" in each.
        mTotalPrice.setText("¥" + bean.getRefund_amount());
        mTotalPriceInt.setText("¥" + bean.getRefund_amount());
        mCreateTime.setText("下单时间：" + DateUtil.timeStampStrtimeType(bean.getAdd_time(), true));
        mOrderNumber.setText(bean.getOrder_sn());
        mOrderNumbers.setText(bean.getOrder_sn());
        // Every receiver field is read through getAddress_info(), so the response must carry an
        // address object.
        mAddress.setText(bean.getAddress_info().getSh_address());
        mName.setText(bean.getAddress_info().getSh_name());
        // The receiver phone is stored in phone as well as shown.
        phone = bean.getAddress_info().getSh_phone();
        mPhone.setText(bean.getAddress_info().getSh_phone());
        mOrderRemark.setText(bean.getRemarks());
    }


}
