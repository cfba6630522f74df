/*
 * Shows one recruitment posting and lets the user apply for it or call about it. initView reads
 * the posting id from the intent, and getData asks the presenter for the posting;
 * getRecruitSuccess then fills the views and stores phone and hide. onClick sends a delivery
 * request of type 1 for an application, or of type 2 after a confirmed call. deliverySuccess
 * reloads the posting so the status line shows the new operation time. isTd records which kind of
 * request was sent last, so that only applications produce a toast.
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
import com.torvelio.yearsculture.ui.craftsman.bean.RecruitInfoBean;
import com.torvelio.yearsculture.ui.craftsman.contract.PositionMessageContract;
import com.torvelio.yearsculture.ui.craftsman.presenter.PositionMessagePresenter;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.RoundImageView;

import java.util.HashMap;
import java.util.Map;

public class PositionMessageActivity extends BaseActivity<PositionMessageContract.Presenter> implements PositionMessageContract.View {

    /**
     * Intent extra key written by show() and read back in initView().
     */
    private static final String ID = "ID";
    @BindView(R.id.round_icon)
    RoundImageView mIcon;
    @BindView(R.id.txt_title)
    TextView mTitle;
    @BindView(R.id.txt_date)
    TextView mDate;
    @BindView(R.id.txt_distance)
    TextView mDistance;
    @BindView(R.id.txt_zr)
    TextView mZr;
    @BindView(R.id.txt_bg)
    TextView mBg;
    @BindView(R.id.txt_company)
    TextView mCompany;
    @BindView(R.id.txt_company_type)
    TextView mCompanyType;
    @BindView(R.id.txt_position_message)
    TextView mPositionMessage;
    @BindView(R.id.txt_address)
    TextView mAddress;
    @BindView(R.id.txt_work_address)
    TextView mWorkAddress;
    @BindView(R.id.txt_yjbd)
    TextView mYjbd;
    @BindView(R.id.call_message)
    TextView mCallMessage;
    /**
     * Contact number from the last loaded posting. It stays null until getRecruitSuccess sets it,
     * and while null the confirm branch of the call dialog only closes the dialog.
     */
    String phone;

    /**
     * True when the pending delivery is an application and false when it followed a call;
     * deliverySuccess reads it to decide whether to toast.
     */
    boolean isTd = true;

    /**
     * hide starts as "1" so the call button is not blocked before data arrives; a loaded value of
     * "2" disables calling.
     */
    private String id,hide = "1";

    public static void show(Context context, String id) {
        Intent intent = new Intent(context, PositionMessageActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    public void requestData() {
    }

    @Override
    public PositionMessageContract.Presenter initPresenter() {
        return new PositionMessagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_position_message;
    }

    @Override
    public void initView() {
        setTitle("职位信息");
        // show() is what puts this extra on the intent.
        id = getIntent().getStringExtra(ID);
        getData();
    }

    void getData() {
        Map<String, Object> map = new HashMap<>();
        // Every request sends the stored key from SPConfig together with the posting id.
        map.put("key", SPConfig.isKey());
        map.put("recruit_id", id);
        getPresenter().getRecruit(map);
    }

    @OnClick({R.id.txt_yjbd, R.id.txt_sqtd})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_yjbd:
                // A hide value of "2" turns the call button into a no-op, matching the grey
                // background set in getRecruitSuccess.
                if("2".equals(hide)){
                    return;
                }
                new CommonDialog(mContext, "您确定要拨打此电话吗？", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // The dialer opens and the type 2 record is sent only when the user
                        // confirms and a phone number has loaded; otherwise the dialog just
                        // closes.
                        if (confirm && phone != null) {
                            call();
                            // Cleared before the request so that the resulting deliverySuccess
                            // refreshes the screen without the application toast.
                            isTd = false;
                            Map<String, Object> map = new HashMap<>();
                            map.put("key", SPConfig.isKey());
                            map.put("type", "2");
                            map.put("recruit_id", id);
                            getPresenter().delivery(map);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setPositiveButton("拨打").setNegativeButton("取消").show();

                break;
            case R.id.txt_sqtd:
                // Set back to true so that this application's success shows the toast even after
                // an earlier call.
                isTd = true;
                Map<String, Object> map = new HashMap<>();
                map.put("key", SPConfig.isKey());
                map.put("type", "1");
                map.put("recruit_id", id);
                getPresenter().delivery(map);
                break;
        }
    }

    private void call() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call
        // itself.
        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phoneIntent);
    }

    @Override
    public void getRecruitSuccess(RecruitInfoBean bean) {
        // A null bean leaves every view, and phone and hide, as they were.
        if (bean != null) {
            phone = bean.getPhone();
            hide = bean.getHide();
            GlideUtil.loadImgHui(this, bean.getLong_logo(), mIcon, 3);
            mTitle.setText(bean.getIndustry_name());

            mDate.setText(DateUtil.timeStampStrtimeType(bean.getAdd_time(), false));
            mDistance.setText(bean.getStart_distance() + "km-" + bean.getEnd_distance() + "km");
            mZr.setText("招" + bean.getRecruit_number() + "人");
            mBg.setText(bean.getType());

            mCompany.setText(bean.getName());

            // An Is_type of "1" shows the company marker character, and any other value shows the
            // individual one.
            mCompanyType.setText("1".equals(bean.getIs_type()) ? "企" : "个");

            mPositionMessage.setText(bean.getDesc());

            mAddress.setText(bean.getCompany_address());
            mWorkAddress.setText(bean.getAddress());

            // The grey background mirrors the "2" check that disables the call button in onClick.
            mYjbd.setBackgroundResource("2".equals(bean.getHide())?R.drawable.grey_round_bg:R.drawable.confirm_round_three_bg);

            // An Is_status of "1" labels the operation time as a submission time and "2" labels it
            // as a call time; any other value hides the line.
            if ("1".equals(bean.getIs_status())) {
                mCallMessage.setVisibility(View.VISIBLE);
                mCallMessage.setText("投递时间" + DateUtil.timeStampStrtimeType(bean.getOperation_time(), true));

            } else if ("2".equals(bean.getIs_status())) {

                mCallMessage.setText("拨打时间" + DateUtil.timeStampStrtimeType(bean.getOperation_time(), true));
                mCallMessage.setVisibility(View.VISIBLE);
            } else {
                mCallMessage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void deliverySuccess(ResultBean bean) {
        // Reloading after every delivery, whether call or application, refreshes hide and the
        // status line from the server.
        if (isTd) {
            showToast("投递成功");
        }
        getData();
    }

    @Override
    public void showErrorMsg(String msg) {
        // This exact message, which says the account is logged in on another device, triggers the
        // forced logout path instead of a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }

    }

}
