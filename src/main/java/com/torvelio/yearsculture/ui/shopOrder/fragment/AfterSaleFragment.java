/*
 * Shows a paged list of after-sale refund requests and lets the seller open a request's details,
 * open the refund-reason screen, or approve it. requestData sends the key, page values and a
 * keyword taken from a parent OrderCenterFragment to the presenter, and getAfterSaleListSuccess
 * fills the adapter and updates two badge views on that parent. Approval runs in two steps: a
 * confirm dialog stores the row's refund id in orderId and opens the bottom password dialog, then
 * finishing the password sends refuseReason with that id. orderId is the state the two steps
 * share, so it must be set before mDialog is shown.
 */
package com.torvelio.yearsculture.ui.shopOrder.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.activity.MineBackApayPassWordActivity;
import com.torvelio.yearsculture.ui.shopOrder.activity.AfterSaleActivity;
import com.torvelio.yearsculture.ui.shopOrder.activity.RefundReasonActivity;
import com.torvelio.yearsculture.ui.shopOrder.bean.AfterSaleBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.AfterSaleContract;
import com.torvelio.yearsculture.ui.shopOrder.presenter.AfterSalePresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.OnPasswordInputFinish;
import com.torvelio.yearsculture.widget.PasswordView;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;

public class AfterSaleFragment extends BaseFragmentRefresh<AfterSaleContract.Presenter, RecyclerView> implements AfterSaleContract.View {

    private CommonAdapter<AfterSaleBean.ListBean> mAdapter;
    /**
     * Bottom password dialog, built once in setDialogPay and reused for every approval.
     */
    private BaseDialog mDialog;
    private PasswordView passwordView;
    /**
     * Refund id of the request being approved, written by the confirm dialog and read when the
     * password is finished; it keeps its last value after the dialog is closed.
     */
    private String orderId;
    @Override
    public AfterSaleContract.Presenter initPresenter() {
        return new AfterSalePresenter(this);
    }

    /**
     * Puts keyName in the argument bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static AfterSaleFragment newInstance(String keyName) {
        Bundle args = new Bundle();
        args.putString("keyName",keyName);
        AfterSaleFragment fragment = new AfterSaleFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        initAdapter();
        setDialogPay();
    }

    /**
     * Skips the refresh while isPresenterNotNull reports no presenter, so a parent can call this
     * at any time without a failing request.
     */
    public void refreshData() {
        if (isPresenterNotNull()){
            startRefresh();
        }
    }

    @Override
    public void requestData() {
        Map<String,Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        // The "page" entry gets getPage() and "curpage" gets getPageSize(), in that pairing.
        map.put("page",getPage());
        map.put("curpage",getPageSize());
        // The keyword comes from the parent's name field only when the parent is an
        // OrderCenterFragment; otherwise an empty keyword is sent.
        if(getParentFragment() instanceof OrderCenterFragment ){
            map.put("keyword",((OrderCenterFragment) getParentFragment()).name);
        }else{
            map.put("keyword","");
        }

        getPresenter().getAfterSaleList(map);
    }

    @Override
    public void refuseReasonSuccess(ResultBean result) {
        showToast("同意成功");
        startRefresh();
    }

    @Override
    public void getAfterSaleListSuccess(AfterSaleBean data) {

        // A refresh clears the list so the first page replaces the old rows; a later page is
        // appended. successAfter then gets the total row count, not the size of this page.
        if(isRefresh()){
            mAdapter.clearData();
        }
        if (data.getList()!=null){
            mAdapter.addAllData(data.getList());
        }
        successAfter(mAdapter.getItemCount());

        // Badges are only updated when the reply carries a badge object, the parent is an
        // OrderCenterFragment and both parent views exist. Each badge is hidden when its value is
        // empty or "0"; a value such as "3" makes the view visible and shows "3".
        if(StringUtil.isNotEmptyOb(data.getBadge())&& getParentFragment() instanceof OrderCenterFragment){
            OrderCenterFragment  parentFragment = (OrderCenterFragment) getParentFragment();
            if (parentFragment.mOne!=null&&parentFragment.mTwo!=null){
                if (TextUtils.isEmpty(data.getBadge().getSenGoodsBadge())||"0".equals(data.getBadge().getSenGoodsBadge())){
                    parentFragment.mOne.setVisibility(View.GONE);
                }else {
                    parentFragment.mOne.setVisibility(View.VISIBLE);
                    parentFragment.mOne.setText(data.getBadge().getSenGoodsBadge());
                }
                if (TextUtils.isEmpty(data.getBadge().getAfterSaleBadge())||"0".equals(data.getBadge().getAfterSaleBadge())){
                    parentFragment.mTwo.setVisibility(View.GONE);
                }else {
                    parentFragment.mTwo.setVisibility(View.VISIBLE);
                    parentFragment.mTwo.setText(data.getBadge().getAfterSaleBadge());
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_after_sale;
    }


    private void initAdapter() {
        mAdapter = new CommonAdapter<AfterSaleBean.ListBean>(mContext, R.layout.cell_after_sale) {
            @Override
            protected void convert(ViewHolder holder, AfterSaleBean.ListBean data, int position) {
                // With goods_num 2 the text is "共2件商品 退款金额：", followed on screen by the refund
                // amount in txt_total_price.
                holder.setText(R.id.txt_total_goods_count,String.format("共%s件商品 退款金额：",data.getGoods_num()));
                holder.setText(R.id.txt_shop_name,data.getStore_name());
                holder.setText(R.id.txt_total_price,"¥"+data.getRefund_amount());
                GlideUtil.loadImgHui(mContext, data.getGoods_image(), (ImageView) holder.getView(R.id.roundImage),3);
                // With no spec and 2 goods the text is "规格：默认 数量：2". With spec "红色" it is
                // "规格：红色 数量：2".
                holder.setText(R.id.txt_unit, (TextUtils.isEmpty(data.getGoods_spec())?"规格：默认 ":"规格："+data.getGoods_spec()+" ")+"数量："+data.getGoods_num());
                holder.setText(R.id.txt_name,data.getGoods_name());
                holder.setText(R.id.txt_count,"X "+data.getGoods_num());
                holder.setText(R.id.txt_price,"¥"+data.getGoods_price());
                TextView tv_type = (TextView) holder.getView(R.id.txt_order_type);
                TextView txt_refund = (TextView) holder.getView(R.id.txt_refund);
                TextView txt_agree = (TextView) holder.getView(R.id.txt_agree);
                // refund and agree buttons only show while the refund is still in progress
                switch (data.getSeller_state()){
                    case "1":
                        tv_type.setText("退款中");
                        txt_refund.setVisibility(View.VISIBLE);
                        txt_agree.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        tv_type.setText("退款完成");
                        txt_refund.setVisibility(View.GONE);
                        txt_agree.setVisibility(View.GONE);
                        break;
                    case "3":
                        tv_type.setText("退款失败");
                        txt_refund.setVisibility(View.GONE);
                        txt_agree.setVisibility(View.GONE);
                        break;
                    default:
                        tv_type.setText("退款中");
                        txt_refund.setVisibility(View.VISIBLE);
                        txt_agree.setVisibility(View.VISIBLE);
                        break;
                }



                holder.setOnClickListener(R.id.txt_refund, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int pos) {
                        // Uses the refund id of the row this view was bound to, captured from
                        // data.
                        RefundReasonActivity.show(getContext(),data.getRefund_id());
                    }
                });

                holder.setOnClickListener(R.id.txt_agree, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int pos) {
                        // On confirm, the refund id is saved before the password dialog opens,
                        // because inputFinish reads orderId rather than the row. Cancel only
                        // closes the dialog, and nothing is sent.
                        new CommonDialog(mContext, "你确定同意该退款申请吗？", new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    orderId = data.getRefund_id();
                                    dialog.dismiss();
                                    if (mDialog!=null){
                                        mDialog.show();
                                    }
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                    }
                });

                holder.setOnClickListener(R.id.txt_details, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int pos) {
                        // Same target as tapping the row, but looked up through the adapter at the
                        // position the listener reports.
                        AfterSaleActivity.show(getContext(),mAdapter.getDataByPosition(pos).getRefund_id());
                    }
                });



            }
        };

        // Vertical list with a 10.0f gap between items drawn in the trans colour.
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10.0f, R.color.trans));
        mRefreshView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                AfterSaleActivity.show(getContext(),mAdapter.getDataByPosition(position).getRefund_id());
            }

        });

    }


    /**
     * Builds the password dialog at the bottom of the screen; it needs mContext, so it is run from
     * initView.
     */
    private void setDialogPay() {
        mDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_pay_password;
            }
        };
        mDialog.setGravity(Gravity.BOTTOM);

        // The back control only closes the dialog; no request is sent.
        mDialog.findViewById(R.id.pop_pay_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        passwordView = (PasswordView) mDialog.findViewById(R.id.pop_pay_view);

        // This listener's onCancel opens MineBackApayPassWordActivity with type "1" instead of
        // closing the dialog.
        passwordView.OnWangjilListener(new PasswordView.OnWangjilListener() {
            @Override
            public void onCancel(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type","1");
                gotoActivity(MineBackApayPassWordActivity.class,bundle);
            }

        });

        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(TextView code1, TextView[] codes) {
                // passwordView.qing() is called and the dialog is closed before getStrPassword()
                // is read; the value sent is whatever getStrPassword() returns after that call.
                passwordView.qing();
                mDialog.dismiss();
                String pass = passwordView.getStrPassword();
                // Approval request: status "2", the saved orderId as refund_id, the entered
                // pay_password and an empty message. The reply arrives in refuseReasonSuccess,
                // which refreshes the list.
                Map<String,Object> map = new HashMap<>();
                map.put("key", SPConfig.isKey());
                map.put("refund_id",orderId);
                map.put("status","2");
                map.put("pay_password",pass);
                map.put("message","");
                getPresenter().refuseReason(map);

            }
        });
    }

    @Override
    public void refundPassSuccess(ResultBean data) {
        showToast("操作成功");
        startRefresh();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only this exact server message forces the user offline through LoginDownlineUtil; every
        // other message is shown as a toast.
        if ("账号已在其他设备登录".equals(msg)){
            LoginDownlineUtil.downline(getActivity());
        }else {
            showToast(msg);
        }
    }
}
