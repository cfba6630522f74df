/*
 * Shows the account settings screen: whether a login password and a payment password exist, the
 * app version, and links to password screens, the about screen and logout. The presenter's
 * getMineinfo fetches member info, and getMineinfoSucc writes "已设置" or "未设置" into two labels.
 * onClick later reads those same labels to pick which screen to open, so the label text is the
 * state shared between the two. A SPConfig password flag decides whether onResume fetches again,
 * and a successful fetch clears it. A confirmed logout clears stored keys, logs out of the
 * EMClient chat session and finishes the tracked activities.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.activity.LoginActivity;
import com.torvelio.yearsculture.ui.mine.bean.MineMySettingBean;
import com.torvelio.yearsculture.ui.mine.contract.SetConTract;
import com.torvelio.yearsculture.ui.mine.presenter.SetPresenter;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.BaseApp;
import com.yang.base.swipeBack.ActivityLifecycleManage;

/**
 *我的设置
 */

public class MineMySettingActivity extends BaseActivity<SetConTract.Presenter> implements SetConTract.View{

    @BindView(R.id.profile_ll_login_password_manage)
    LinearLayout profile_ll_login_password_manage;
    /**
     * onClick compares this label's text to the exact string "已设置" to choose between the update
     * and set screens, so it must only ever be written by getMineinfoSucc.
     */
    @BindView(R.id.profile_tv_login_password_have)
    TextView profile_tv_login_password_have;
    @BindView(R.id.profile_ll_apay_password_manage)
    LinearLayout profile_ll_apay_password_manage;
    @BindView(R.id.profile_tv_apay_password_have)
    TextView profile_tv_apay_password_have;
    @BindView(R.id.mine_setting_ll_abouts)
    LinearLayout mine_setting_ll_abouts;
    @BindView(R.id.profile_ll_version_update)
    LinearLayout profile_ll_version_update;
    @BindView(R.id.mine_setting_tv_version_number)
    TextView mine_setting_tv_version_number;
    @BindView(R.id.mine_setting_tv_login_out)
    TextView mine_setting_tv_login_out;
    /**
     * Made visible by showErrorMsg and hidden again by getMineinfoSucc; tv_error inside it retries
     * the request.
     */
    @BindView(R.id.empty_error_btn_layout)
    LinearLayout ll_error_layout;
    @BindView(R.id.empty_error_btn)
    TextView tv_error;

    @Override
    public SetPresenter initPresenter() {
        return new SetPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_mine_my_setting;
    }

    @Override
    public void initView() {
        setTitle("我的设置");
        // The version code gets a "v" in front of it, so a code of "12" shows as "v12".
        String code = BaseApp.getVersionCode(this);
        mine_setting_tv_version_number.setText("v"+code);
        // The retry button sends the same member-info request as requestData and onResume.
        tv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().getMineinfo();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on resume only while SPConfig.getPassword() is true. getMineinfoSucc sets
        // it back to false, so later resumes skip the request until something sets the flag again.
        if (SPConfig.getPassword()){
            getPresenter().getMineinfo();
        }
    }

    @Override
    public void requestData() {
        getPresenter().getMineinfo();
    }

    @OnClick({R.id.mine_setting_ll_abouts, R.id.mine_setting_tv_login_out,R.id.profile_ll_login_password_manage,R.id.profile_ll_apay_password_manage})
    public void onClick(View view) {
        // A tap is handled only when isFastClick() returns true; otherwise it is dropped.
        if (isFastClick()) {
            switch (view.getId()) {
                case R.id.profile_ll_login_password_manage://登录密码修改
                    Bundle bundle = new Bundle();
                    // Both login-password screens get type "1". The payment branch opens
                    // MineSetLoginPassWordActivity with type "2", so that screen tells the two
                    // cases apart by this extra.
                    bundle.putString("type","1");
                    // Any label text other than "已设置", including "未设置" or the layout's text before
                    // info arrives, opens the set screen instead of the update screen.
                    if (profile_tv_login_password_have.getText().toString().equals("已设置")){
                        gotoActivity(MineUpdateLoginPassWordActivity.class,bundle);
                    }else {
                        gotoActivity(MineSetLoginPassWordActivity.class,bundle);
                    }
                    break;
                case R.id.profile_ll_apay_password_manage://支付密码修改
                    // When a payment password already exists, the manage screen opens with no
                    // extras. Otherwise the shared set screen opens with type "2".
                    if (profile_tv_apay_password_have.getText().toString().equals("已设置")){
                        gotoActivity(MineApayManageActivity.class);
                    }else {
                        Bundle bundles = new Bundle();
                        bundles.putString("type","2");
                        gotoActivity(MineSetLoginPassWordActivity.class,bundles);
                    }

                    break;

                case R.id.mine_setting_ll_abouts://关于我们
                    gotoActivity(AboutusActivity.class);
                    break;
                case R.id.mine_setting_tv_login_out://退出账号
                    setLoginDialog();
                    break;
            }
        }
    }

    private void setLoginDialog() {
        new CommonDialog(mContext, "确定退出该账号吗？", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // On confirm, the steps run in this order: start the login screen, clear
                    // stored keys, log out of chat, then finish all tracked activities. Cancel
                    // only dismisses the dialog.
                    gotoActivity(LoginActivity.class);
                    SPConfig.clearKey();
                    setTuiHuan();
                    ActivityLifecycleManage.getInstance().finishAllActivity();
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).show();


    }

    private  void setTuiHuan(){
        // The true argument asks the chat SDK to unbind the device token as well. The callbacks
        // only write to the log.
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.e("main","下线成功了");
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.e("main","下线失败了！"+status);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    public void showErrorMsg(String s) {
        // Shows the message as a toast and reveals the retry layout.
        showToast(s);
        ll_error_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getMineinfoSucc(MineMySettingBean bean) {
        ll_error_layout.setVisibility(View.GONE);
        // Only presence is shown: an empty member_passwd, as StringUtil.isEmpty judges it, gives
        // "未设置", and any other value gives "已设置". The password itself is never displayed.
        if (StringUtil.isEmpty(bean.getList().getMember_passwd())){
            profile_tv_login_password_have.setText("未设置");
        }else {
            profile_tv_login_password_have.setText("已设置");
        }

        if (StringUtil.isEmpty(bean.getList().getMember_pqypwd())){
            profile_tv_apay_password_have.setText("未设置");
        }else {
            profile_tv_apay_password_have.setText("已设置");
        }
        // Clears the flag read in onResume, so returning to this screen does not fetch again
        // unless the flag is set once more.
        SPConfig.setPassword(false);
    }
}
