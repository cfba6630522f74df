/*
 * Displays one resume fetched by id and lets the viewer dial the phone number from that resume.
 * show() passes the id as an extra, and initView reads it and asks the presenter for the details.
 * Those come back through resumeDetailsSuccess, which fills the views and the phone field. Tapping
 * the dial text opens a confirm dialog; once phone is known, confirming calls oneButtonDialing on
 * the presenter and then opens the dialer. Errors are shown as toasts, except the
 * logged-in-elsewhere message, which goes to LoginDownlineUtil.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.bean.ResumeDetailsBean;
import com.torvelio.yearsculture.ui.craftsman.contract.ResumeDetailsContract;
import com.torvelio.yearsculture.ui.craftsman.presenter.ResumeDetailsPresenter;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.rclayout.RCImageView;

import java.util.HashMap;
import java.util.Map;

public class ResumeDetailsActivity extends BaseActivity<ResumeDetailsContract.Presenter> implements ResumeDetailsContract.View {

    @BindView(R.id.im_portrait)
    RCImageView mPortrait;
    @BindView(R.id.txt_title)
    TextView mTitle;
    @BindView(R.id.txt_date)
    TextView mDate;
    @BindView(R.id.txt_distance)
    TextView mDistance;
    @BindView(R.id.txt_company)
    TextView mCompany;
    @BindView(R.id.txt_info)
    TextView mInfo;
    @BindView(R.id.txt_position_message)
    TextView mPositionMessage;
    @BindView(R.id.txt_address)
    TextView mAddress;
    @BindView(R.id.txt_yjbd)
    TextView mYjbd;

    /**
     * Intent extra key shared by show() and initView.
     */
    private static final String ID = "ID";
    /**
     * Null until resumeDetailsSuccess runs; the dial dialog checks it, so nothing is dialed before
     * the details load.
     */
    private String phone;
    private String id;

    public static void show(Context context, String id) {
        Intent intent = new Intent(context, ResumeDetailsActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_details;
    }

    @Override
    public ResumeDetailsContract.Presenter initPresenter() {
        return new ResumeDetailsPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("详情");
        id = getIntent().getStringExtra(ID);
        // The request map carries the key from SPConfig and the resume id; id is null if the
        // activity was started without the extra.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("resume_id", id);
        getPresenter().resumeDetails(map);
    }

    @OnClick({R.id.txt_yjbd})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_yjbd:
                CommonDialog dialog = new CommonDialog(mContext, "您确定要拨打此电话吗？", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Cancel, or confirm before the details have arrived, only closes the
                        // dialog.
                        if (confirm && phone != null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("key", SPConfig.isKey());
                            // The resume id goes into the map under recruit_id with type "4"; the
                            // result arrives in oneButtonDialingSuccess, which does nothing.
                            map.put("type", "4");
                            map.put("recruit_id", id);
                            getPresenter().oneButtonDialing(map);
                            // call() runs right away rather than waiting for
                            // oneButtonDialingSuccess, so the dialer opens whatever that request
                            // returns.
                            call();
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.setPositiveButton("拨打").setNegativeButton("取消").show();
                break;
        }
    }

    private void call() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void resumeDetailsSuccess(ResumeDetailsBean bean) {
        // A null bean leaves the screen unchanged.
        if (bean != null) {
            phone = bean.getRow().getPhone();
            mTitle.setText(bean.getRow().getName());
            mDate.setText(DateUtil.timeStampStrtimeType(bean.getRow().getAdd_time(), false));
            // For a start of 3 and an end of 10 this shows "3km-10km".
            mDistance.setText(bean.getRow().getStart_distance() + "km-" + bean.getRow().getEnd_distance() + "km");
            StringBuilder stringBuilder = new StringBuilder();
            // Names are joined with 、: for A, B and C the loop builds "A、B、C、" and deleteCharAt
            // drops the last separator. When the list check fails, both steps are skipped, so the
            // builder is never trimmed while empty.
            if (StringUtil.isListNotEmpty(bean.getIndustrys())) {
                for (int i = 0; i < bean.getIndustrys().size(); i++) {
                    stringBuilder.append(bean.getIndustrys().get(i).getName() + "、");
                }
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            mCompany.setText(stringBuilder.toString());
            // Sex "1" shows 男 and any other value 女; status "1" shows 待岗 and any other value 在岗.
            // For sex "1", age 30 and status "2" the text is "男|30|在岗".
            mInfo.setText(("1".equals(bean.getRow().getSex()) ? "男" : "女") + "|" + bean.getRow().getAge() + "|" + ("1".equals(bean.getRow().getStatus()) ? "待岗" : "在岗"));
            mPositionMessage.setText(bean.getRow().getDesc());
            mAddress.setText(bean.getRow().getExpect_address());
            GlideUtil.loadImgHui(this, bean.getRow().getLong_head(), mPortrait, 2);
        }
    }

    @Override
    public void oneButtonDialingSuccess(ResultBean bean) {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Only this exact message triggers the forced-offline handling; any other error goes to a
        // toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(ResumeDetailsActivity.this);
        } else {
            showToast(msg);
        }
    }
}
