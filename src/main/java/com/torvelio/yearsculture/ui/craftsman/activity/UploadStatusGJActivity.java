/*
 * Shows the result of a craftsman certification review, based on a type string passed in the
 * launch Intent. Callers start it through show, which stores the type under the TYPE extra, and
 * initView reads it back to fill the title, image, message and confirm button. For a failed review
 * it also asks the presenter for the reason, and getReasonSuccess later replaces the message and
 * records a type. The confirm button then reopens AuthenticationActivity with that type and closes
 * this screen.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.bean.UploadStatusGJBean;
import com.torvelio.yearsculture.ui.craftsman.contract.UploadStatusGJContract;
import com.torvelio.yearsculture.ui.craftsman.presenter.UploadStatusGJPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class UploadStatusGJActivity extends BaseActivity<UploadStatusGJContract.Presenter> implements UploadStatusGJContract.View {
    @BindView(R.id.home_type_title)
    TextView tv_Title;

    @BindView(R.id.home_type_image)
    ImageView iv_Image;

    @BindView(R.id.home_type_name)
    TextView tv_Name;

    @BindView(R.id.home_type_content)
    TextView tv_Content;

    @BindView(R.id.home_type_confirm)
    Button bt_confirm;

    private static final String TYPE = "TYPE";
    private String type;
    /**
     * This is the type handed to AuthenticationActivity on re-apply. It stays "1" unless a reason
     * response sets it.
     */
    private String stype = "1";


    public static void show(Context context,String type) {
        Intent intent = new Intent(context, UploadStatusGJActivity.class);
        intent.putExtra(TYPE,type);
        context.startActivity(intent);
    }

    @Override
    public UploadStatusGJContract.Presenter initPresenter() {
        return new UploadStatusGJPresenter(this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        type = getIntent().getExtras().getString(TYPE);
        // Only "1" (pending) and "3" (failed) change the screen. Any other value leaves the
        // layout's default content and button.
        if (type.equals("1")){
            tv_Name.setText("提交审核中，请等待管理员审核");
            tv_Content.setText("预计24小时内审核完毕\n请随时关注本页面");
            bt_confirm.setVisibility(View.GONE);

            iv_Image.setImageResource(R.mipmap.audit_middle);
            tv_Title.setText("审核中");
        }else if (type.equals("3")){
            tv_Name.setText("很抱歉，您的认证未通过");
            tv_Content.setText("抱歉，您的资料信息存在不符\n请重新核实后再申请");
            bt_confirm.setText("重新申请");

            iv_Image.setImageResource(R.mipmap.audit_failure);
            tv_Title.setText("审核失败");

            // The request carries only the stored key under "key". The reply arrives in
            // getReasonSuccess.
            Map<String, Object> map = new HashMap<>();
            map.put("key", SPConfig.isKey());
            getPresenter().getReason(map);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_status_gj;
    }

    @Override
    public void showErrorMsg(String customException) {
        // This exact message means the account is logged in on another device, so the user is
        // logged out instead of being shown a toast.
        if ("账号已在其他设备登录".equals(customException)){
            LoginDownlineUtil.downline(this);
        }else {
            showToast(customException);
        }

    }

    @Override
    public void getReasonSuccess(UploadStatusGJBean bean) {
        if (bean != null){
            tv_Content.setText(bean.getReason());

            // This is kept for the confirm button. A null bean leaves stype at its default.
            stype = bean.getType();
        }
    }

    @OnClick({R.id.home_signin_back, R.id.home_type_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_signin_back:
                finish();
                break;
            case R.id.home_type_confirm:
                // The check compares the button text, not the type, so only the failed-review
                // branch re-applies, because it is the one that sets this label. In the pending
                // branch the button is hidden.
                if ("重新申请".equals(bt_confirm.getText().toString())){
                    AuthenticationActivity.show(this,stype);
                    finish();
                }
                break;
        }
    }
}
