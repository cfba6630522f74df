/*
 * Shows how a flower order refund is progressing. The show launcher puts type, id and oid into the
 * intent, and initView reads them back. requestData sends them with a stored key to the presenter,
 * which answers through getRefundProgressSuccess or showErrorMsg. The success callback fills in
 * the refund number, amount, time and destination. It then chooses the icon, texts and visibility
 * of the second step and of the optional third line from the returned status code. The complete
 * button only shows a toast and closes the screen.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.FlowerOrderRefundProgressBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.FlowerOrderRefundProgressContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.FlowerOrderRefundProgressPresenter;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.date.DateUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能:鲜花订单退款进度
 */
public class FlowerOrderRefundProgressActivity extends BaseActivity<FlowerOrderRefundProgressContract.Presenter> implements FlowerOrderRefundProgressContract.View {

    @BindView(R.id.flower_order_refund_technological_process_one_iv)
    ImageView flowerOrderRefundTechnologicalProcessOneIv;
    @BindView(R.id.flower_order_refund_technological_process_two_iv)
    ImageView flowerOrderRefundTechnologicalProcessTwoIv;
    @BindView(R.id.flower_order_refund_technological_process_one_tv)
    TextView flowerOrderRefundTechnologicalProcessOneTv;
    @BindView(R.id.flower_order_refund_technological_process_one_time_tv)
    TextView flowerOrderRefundTechnologicalProcessOneTimeTv;
    @BindView(R.id.flower_order_refund_technological_process_two_tv)
    TextView flowerOrderRefundTechnologicalProcessTwoTv;
    @BindView(R.id.flower_order_refund_technological_process_two_time_tv)
    TextView flowerOrderRefundTechnologicalProcessTwoTimeTv;
    @BindView(R.id.flower_order_refund_progress_number_tv)
    TextView flowerOrderRefundProgressNumberTv;
    @BindView(R.id.flower_order_refund_progress_money_tv)
    TextView flowerOrderRefundProgressMoneyTv;
    @BindView(R.id.flower_order_refund_progress_type_tv)
    TextView flowerOrderRefundProgressTypeTv;
    @BindView(R.id.flower_order_refund_progress_complete_btn)
    Button flowerOrderRefundProgressCompleteBtn;

    /**
     * Intent extra keys shared by show and initView. Both sides must use these constants for the
     * values to get through.
     */
    public static final String TYPE = "TYPE";
    public static final String ID = "ID";
    public static final String OID = "OID";

    /**
     * Copies of the intent extras. getStringExtra gives null for a missing extra, so each copy is
     * null when the launching intent did not carry it.
     */
    private String type;
    private String id;
    private String oid;
    @BindView(R.id.flower_order_refund_technological_process_three_tv)
    TextView mThree;

    @Override
    public void initView() {
        /** 设置标题 */
        setTitle("退款进度");
        type = getIntent().getStringExtra(TYPE);
        id = getIntent().getStringExtra(ID);
        oid = getIntent().getStringExtra(OID);

        /** 完成按钮 */
        flowerOrderRefundProgressCompleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("完成");
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        // The values come from the fields that initView fills, so they are null until initView has
        // run.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("type", type);
        map.put("id", id);
        map.put("oid", oid);
        getPresenter().getRefundProgress(map);
    }

    /**
     * The destination label comes from pay_type: "0" gives the balance text, "1" gives the WeChat
     * text, and any other value, null included, gives the Alipay text.
     */
    @Override
    public void getRefundProgressSuccess(FlowerOrderRefundProgressBean response) {
         /** 退款编号 */
        flowerOrderRefundProgressNumberTv.setText(response.getOut_trade_no());
        /** 退款金额 */
        flowerOrderRefundProgressMoneyTv.setText(response.getBidder());
        /** 退款时间 */
        flowerOrderRefundTechnologicalProcessOneTimeTv.setText(DateUtil.timeStampStrtimeType(response.getRefund_time(), true));
        /** 退款到账类型 */
        flowerOrderRefundProgressTypeTv.setText("0".equals(response.getPay_type()) ? "退款到余额" : "1".equals(response.getPay_type()) ? "退款到微信" : "退款到支付宝");

        // Status is compared as a string. Each branch sets the third line's visibility itself. A
        // status other than "4", "5" or "7" leaves the second step as the layout defines it.
        if ("4".equals(response.getStatus())) {//等待退款
            flowerOrderRefundTechnologicalProcessTwoIv.setImageResource(R.mipmap.flowers_refund_wait);
            mThree.setVisibility(View.GONE);
            flowerOrderRefundTechnologicalProcessTwoTv.setText("等待退款");
            flowerOrderRefundTechnologicalProcessTwoTimeTv.setText("");
            flowerOrderRefundTechnologicalProcessTwoTimeTv.setVisibility(View.GONE);
        } else if ("5".equals(response.getStatus())){//已退款
            flowerOrderRefundTechnologicalProcessTwoIv.setImageResource(R.mipmap.flowers_refund_succeed);
            mThree.setVisibility(View.GONE);
            flowerOrderRefundTechnologicalProcessTwoTimeTv.setVisibility(View.VISIBLE);
            // Uses the same pay_type mapping as the destination label. For example, "1" yields the
            // text that tells the user to check WeChat.
            flowerOrderRefundTechnologicalProcessTwoTv.setText("0".equals(response.getPay_type()) ? "已退款，请查看余额" : "1".equals(response.getPay_type()) ? "已退款，请查看微信" : "已退款，请查看支付宝");
            // The second-step time comes from examine_time here, while the first step always shows
            // refund_time.
            flowerOrderRefundTechnologicalProcessTwoTimeTv.setText(DateUtil.timeStampStrtimeType(response.getExamine_time(), true));
        }else if ("7".equals(response.getStatus())){//申请失败
            flowerOrderRefundTechnologicalProcessTwoIv.setImageResource(R.mipmap.application_failure);
            mThree.setVisibility(View.VISIBLE);
            // For a rejected application the reason goes into the third line, which the other two
            // branches hide.
            mThree.setText(response.getRefund_reason());
            flowerOrderRefundTechnologicalProcessTwoTimeTv.setVisibility(View.VISIBLE);
            flowerOrderRefundTechnologicalProcessTwoTv.setText("商家拒绝退款");
            flowerOrderRefundTechnologicalProcessTwoTimeTv.setText(DateUtil.timeStampStrtimeType(response.getExamine_time(), true));
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flower_order_refund_progress;
    }

    @Override
    public FlowerOrderRefundProgressContract.Presenter initPresenter() {
        return new FlowerOrderRefundProgressPresenter(this);
    }

    /**
     * Writes the three extras that initView reads. A caller that passes null for any of them sends
     * null on to the presenter.
     */
    public static void show(Context context, String type, String id, String oid) {
        Intent intent = new Intent(context, FlowerOrderRefundProgressActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(ID, id);
        intent.putExtra(OID, oid);
        context.startActivity(intent);
    }
}
