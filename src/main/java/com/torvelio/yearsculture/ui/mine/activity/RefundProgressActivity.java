/*
 * Shows the progress of a single refund. initView reads the refund id from the "order_id" extra,
 * requestData passes it to the presenter, and getRefundProgressSucc fills the timeline and the
 * goods fields. zf_type chooses the refund destination text: "1" means balance, "2" means WeChat,
 * and any other value means Alipay. seller_state chooses what the second timeline step shows.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.bean.RefundProgressBean;
import com.torvelio.yearsculture.ui.mine.contract.RefundProgressConTract;
import com.torvelio.yearsculture.ui.mine.presenter.RefundProgressPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;

/**    
 * 类描述：退款进度
 * @see com.torvelio.yearsculture.ui.mine.activity.RefundProgressActivity 
 */
public class RefundProgressActivity extends BaseActivity<RefundProgressConTract.Presenter> implements RefundProgressConTract.View {
    
    
    @BindView(R.id.refund_progress_image_one)
    ImageView iv_image_one;
    @BindView(R.id.refund_progress_image_two)
    ImageView iv_image_two;
    @BindView(R.id.refund_progress_type_one)
    TextView tv_type_one;
    @BindView(R.id.refund_progress_type_two)
    TextView tv_type_two;
    @BindView(R.id.refund_progress_message)
    TextView mMessage;
    @BindView(R.id.refund_progress_type_hen)
    TextView tv_type_hen;
    @BindView(R.id.refund_progress_time_one)
    TextView tv_time_one;
    @BindView(R.id.refund_progress_time_two)
    TextView tv_time_two;
    @BindView(R.id.refund_progress_name)
    TextView tv_name;
    @BindView(R.id.refund_progress_image)
    ImageView iv_image;
    @BindView(R.id.refund_progress_speci)
    TextView tv_speci;
    @BindView(R.id.refund_progress_number)
    TextView tv_number;
    @BindView(R.id.refund_progress_price)
    TextView tv_price;
    @BindView(R.id.refund_progress_order_sn)
    TextView tv_order_sn;
    @BindView(R.id.refund_progress_money)
    TextView tv_money;
    @BindView(R.id.refund_progress_type)
    TextView tv_type;
    /**
     * Stays null when the intent has no extras; it is still passed to the presenter unchanged.
     */
    private String order_id;
    
    @Override
    public int getLayoutId() {
        return R.layout.act_refundprogress;
    }
    
    @Override
    public RefundProgressPresenter initPresenter() {
        return new RefundProgressPresenter(this);
    }
    
    @Override
    public void initView() {
        setTitle("退款进度");
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            order_id = extras.getString("order_id");
        }
    }
    
    @Override
    public void requestData() {
        getPresenter().getRefundProgressinfo(order_id);
    }
    
    @Override
    public void showErrorMsg(String msg) {
        if("账号已在其他设备登录".equals(msg)){
            LoginDownlineUtil.downline(this);
        }else{
            showToast(msg);
        }
    }
    
    @Override
    public void getRefundProgressSucc(RefundProgressBean bean) {
        // zf_type must be non-null because equals is called on it. For example "2" gives the
        // WeChat text, while "5" falls through to the Alipay text.
        tv_type.setText(bean.getZf_type().equals("1") ? "退款到余额" : (bean.getZf_type().equals("2") ? "退款到微信" : "退款到支付宝"));
        // With an empty seller_state, the timeline views keep whatever the layout provides.
        if (StringUtil.isEmpty(bean.getSeller_state())) {
        } else {
            // The first step shows the application time whenever a state is present.
            tv_time_one.setText(DateUtil.timeStampStrtimeType(bean.getAdd_time(), true));
            // State "1" waits for the seller and hides the second time; "2" and "3" show
            // seller_time; "30" shows cancel_time; any other state only sets the first time again.
            switch (bean.getSeller_state()) {
                case "1":
                    tv_time_two.setVisibility(View.GONE);
                    tv_type_two.setText("等待商家同意退款");
                    iv_image_two.setImageResource(R.mipmap.application_wait);
                    break;
                case "2":
                    String s = DateUtil.timeStampStrtimeType(bean.getSeller_time(), true);
                    tv_time_two.setText(s);
                    tv_time_two.setVisibility(View.VISIBLE);
                    // The approval text names the same destination chosen from zf_type above.
                    tv_type_two.setText(bean.getZf_type().equals("1") ? "商家同意退款,请查看余额" : (bean.getZf_type().equals("2") ? "商家同意退款,请查看微信" : "商家同意退款,请查看支付宝"));
                    iv_image_two.setImageResource(R.mipmap.application_successful);
                    break;
                case "3":
                    String s2 = DateUtil.timeStampStrtimeType(bean.getSeller_time(), true);
                    tv_time_two.setText(s2);
                    tv_time_two.setVisibility(View.VISIBLE);
                    tv_type_two.setText("商家拒绝退款");
                    // The seller's message view is made visible only for a rejection.
                    mMessage.setVisibility(View.VISIBLE);
                    mMessage.setText(bean.getSeller_message());
                    iv_image_two.setImageResource(R.mipmap.application_failure);
                    break;
                case "30":
                    String cancel_time = DateUtil.timeStampStrtimeType(bean.getCancel_time(), true);
                    tv_time_two.setText(cancel_time);
                    tv_time_two.setVisibility(View.VISIBLE);
                    tv_type_two.setText("已取消退款");
                    iv_image_two.setImageResource(R.mipmap.application_failure);
                    break;
                default:
                    String s3 = DateUtil.timeStampStrtimeType(bean.getAdd_time(), true);
                    tv_time_one.setText(s3);
                    break;
            }
        }
        tv_name.setText(bean.getGoods_name());
        tv_speci.setText(bean.getGoods_spec());
        GlideUtil.loadImgHui(mContext, bean.getGoods_image(), iv_image, 2);
        tv_price.setText("¥" + bean.getGoods_price());
        tv_number.setText("x " + bean.getGoods_num());
        tv_order_sn.setText(bean.getRefund_sn());
        // The money field shows goods_price with no currency sign, unlike the price field above.
        tv_money.setText(bean.getGoods_price());
        switch (bean.getZf_type()) {
            case "1":
                
                break;
        }
    }
    
}
