/*
 * Shows a paged list of refund requests and lets the user cancel a pending one, open its refund
 * progress, or open its detail screen. The base refresh activity drives paging: requestData asks
 * the presenter for the current page, and the result comes back through getRefundAfterSucc or
 * showErrorMsg. A row's cancel button stores the row position in index before the confirm dialog
 * opens, and getRefundAftercancelSucc later removes the row at that stored index, so the two share
 * that field. Opening the detail screen uses startActivityForResult, and a RESULT_OK return
 * reloads the current page.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.RefundAfterBean;
import com.torvelio.yearsculture.ui.mine.bean.RefundAfterInfoBean;
import com.torvelio.yearsculture.ui.mine.contract.RefundAfterConTract;
import com.torvelio.yearsculture.ui.mine.presenter.RefundAfterPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.RvUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.widgets.CircleImageView;

/**    
 * 类描述：退款界面
 * @see com.torvelio.yearsculture.ui.mine.activity.RefundAfterActivity 
 */
public class RefundAfterActivity extends BaseActivityRefresh<RefundAfterConTract.Presenter, RecyclerView> implements RefundAfterConTract.View {
    
    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;
    
    /**
     * Holds the loaded rows; its item count is what successAfter and failureAfter receive after
     * each load.
     */
    private CommonAdapter<RefundAfterBean.ListBean> commonAdapter;
    /**
     * Type code sent to the detail screen, derived from seller_state: "1" gives "7", "2" gives
     * "8", "3" gives "9", and any other value gives "7".
     */
    private String status;
    /**
     * Position of the row whose cancellation is pending; written by the cancel click and read when
     * the cancel succeeds.
     */
    private int index;
    /**
     * Request code for the detail screen; onActivityResult reloads the list only for this code.
     */
    public static final int MINX_CODE = 0x0011;
    
    @Override
    public int getLayoutId() {
        return R.layout.act_refund_after;
    }
    
    @Override
    public RefundAfterPresenter initPresenter() {
        return new RefundAfterPresenter(this);
    }
    
    @Override
    public void initView() {
        // Image and text the base class shows when the list has no rows.
        super.setEmptyLayoutImgText(R.mipmap.orders_empty, "亲，你还没有订单呢~");
        setTitle("退款");
        // The adapter must exist before the first page arrives, because the presenter callbacks
        // use commonAdapter directly.
        setAdapterList();
    }
    
    @Override
    public void requestData() {
        // Page number and page size come from the base refresh class, so this one call serves both
        // refresh and load-more.
        getPresenter().getRefundAfter(getPage(), getPageSize());
    }
    
    private void setAdapterList() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 0, R.color.layout_gray_bj));
        commonAdapter = new CommonAdapter<RefundAfterBean.ListBean>(mContext, R.layout.item_mine_order_list_refund_after) {
            @Override
            protected void convert(ViewHolder holder, final RefundAfterBean.ListBean listBean, final int position) {
                final CircleImageView iv_image_dp = (CircleImageView) holder.getView(R.id.item_order_tv_dp_image);
                final TextView tv_status = (TextView) holder.getView(R.id.item_order_tv_status);
                final TextView tv_look_cancel = (TextView) holder.getView(R.id.item_order_tv_look_cancel);
                final TextView tv_go_apay = (TextView) holder.getView(R.id.item_order_tv_go_apay);
                final TextView tv_number = (TextView) holder.getView(R.id.item_order_tv_sp_number);
                final TextView tv_money = (TextView) holder.getView(R.id.item_order_tv_sp_price);
                final ImageView iv_image = (ImageView) holder.getView(R.id.item_order_list_two_img);
                holder.setText(R.id.item_order_tv_dp_name, listBean.getStore_name());
                holder.setText(R.id.item_order_list_two_tv_title, listBean.getGoods_name());
                holder.setText(R.id.item_order_list_two_tv_speci, listBean.getGoods_spec());
                holder.setText(R.id.item_order_list_two_tv_price, "¥" + listBean.getGoods_price());
                holder.setText(R.id.item_order_list_two_tv_number, "x" + listBean.getGoods_num());
                // The footer repeats the goods count and shows the refund amount, not the goods
                // price.
                tv_number.setText("共" + listBean.getGoods_num() + "件商品");
                tv_money.setText("¥" + listBean.getRefund_amount());
                GlideUtil.loadImgHui(mContext, listBean.getStore_avatar(), iv_image_dp, 3);
                GlideUtil.loadImgHui(mContext, listBean.getGoods_image(), iv_image, 2);
                // seller_state must be non-null, since a switch on a String needs a value. Only
                // state "1" and unknown states keep the cancel button visible; for example "3"
                // shows the failed label and hides it.
                switch (listBean.getSeller_state()) {
                    case "1":
                        tv_status.setText("退款中");
                        tv_look_cancel.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        tv_status.setText("退款完成");
                        tv_look_cancel.setVisibility(View.GONE);
                        break;
                    case "3":
                        tv_status.setText("退款失败");
                        tv_look_cancel.setVisibility(View.GONE);
                        break;
                    default:
                        tv_status.setText("退款中");
                        tv_look_cancel.setVisibility(View.VISIBLE);
                        break;
                }
                tv_look_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override  
                    public void onClick(View v) {
                        // Remembers which row to drop once the server confirms the cancel.
                        index = position;
                        setDialog(commonAdapter.getDataByPosition(position).getRefund_id());
                    }   
                });
                tv_go_apay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The refund id is passed under the key "order_id", which is the key
                        // RefundProgressActivity reads.
                        bundle.putString("order_id", commonAdapter.getDataByPosition(position).getRefund_id());
                        gotoActivity(RefundProgressActivity.class, bundle);
                    }
                });
            }
        };
        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Maps the row's seller_state to the type code the detail screen expects, as
                // described for the status field.
                switch (commonAdapter.getDataByPosition(position).getSeller_state()) {
                    case "1":
                        status = "7";
                        break;
                    case "2":
                        status = "8";
                        break;
                    case "3":
                        status = "9";
                        break;
                    default:
                        status = "7";
                        break;
                }
                Intent intent = new Intent(mContext, MineOrderRefundAfterActivity.class);
                intent.putExtra("type", status);
                intent.putExtra("refund_id", commonAdapter.getDataByPosition(position).getRefund_id());
                // Started for a result so that a RESULT_OK return can refresh the list.
                startActivityForResult(intent, MINX_CODE);
            }
        });
        RvUtil.solveNestQuestion(mRefreshView);
        RvUtil.getLayoutManager(mContext);
    }
    
    
    /**
     * Asks for confirmation before cancelling; both buttons dismiss the dialog, but only confirm
     * sends the request.
     */
    private void setDialog(final String refund_id) {
        CommonDialog dialog = new CommonDialog(mContext, "你确定取消退款吗？", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // The outcome arrives in getRefundAftercancelSucc on success or in
                    // showErrorMsg on failure.
                    getPresenter().getRefundAftercancel(refund_id);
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
        // This exact message means the account was signed in on another device; the user is sent
        // to the sign-out handling, and failureAfter is not called in that branch.
        if("账号已在其他设备登录".equals(msg)){
            LoginDownlineUtil.downline(this);
        }else{
            showToast(msg);
            // Reports the failed load along with the current row count.
            failureAfter(commonAdapter.getItemCount());
        }
    }
    
    @Override
    public void getRefundAfterSucc(RefundAfterBean bean) {
        // On refresh the old rows are cleared before the new page is added; on later pages the
        // rows are appended. A null list adds nothing, but success is still reported.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        if (bean.getList() != null) {
            commonAdapter.addAllData(bean.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }
    
    @Override
    public void getgetRefundAfterinfoSucc(RefundAfterInfoBean bean) {
    }
    
    @Override
    public void getRefundAftercancelSucc(ResultBean bean) {
        // Removes only the stored row locally and does not reload from the server.
        commonAdapter.removeData(index);
        showToast("取消退款成功");
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return from the detail screen leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MINX_CODE:
                    getPresenter().getRefundAfter(getPage(), getPageSize());
                    break;
            }
        }
    }
}
