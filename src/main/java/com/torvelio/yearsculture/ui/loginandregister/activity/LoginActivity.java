/*
 * Drives sign-in by phone and password or by SHARE_MEDIA.WEIXIN or SHARE_MEDIA.QQ authorization,
 * then logs the user into the Hyphenate chat server and registers a JPush alias. Clicks validate
 * input and call the presenter, which answers through getLogininfoSucc or getLoginThreeinfoSucc;
 * these store the session key in preferences and call setLoginHuan. Chat-login callbacks post to
 * handler, which opens MainActivity on message 0 or clears user_key on message 1, re-enabling
 * buttons either way. The type field ("1" for QQ, "2" for WEIXIN) is shared state that later
 * callbacks read to pick which button to re-enable.
 */
package com.torvelio.yearsculture.ui.loginandregister.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.HomePageFragment;
import com.torvelio.yearsculture.ui.loginandregister.bean.LoginABean;
import com.torvelio.yearsculture.ui.loginandregister.bean.LoginBangThreeBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.loginandregister.contract.LoginAConTract;
import com.torvelio.yearsculture.ui.loginandregister.presenter.LoginAPresenter;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.utils.FileUtils;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.BaseApp;
import com.yang.base.base.SafeClickListener;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.system.InputUtil;
import com.yang.base.utils.system.SPUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity<LoginAConTract.Presenter> implements LoginAConTract.View {

    @BindView(R.id.login_et_phone)
    EditText loginEdPhone;
    @BindView(R.id.login_et_pwd)
    EditText loginEdPwd;
    @BindView(R.id.login_tv_login)
    TextView tv_confrim;
    @BindView(R.id.login_weixin_login_tv)
    TextView tv_wexin;
    @BindView(R.id.login_qq_login_tv)
    TextView tv_qq;
    /**
     * Trimmed phone captured on the login click and reused in getLogininfoSucc as the chat user
     * name, so it must be set before the presenter answers.
     */
    private String phone;

    /**
     * Filled by QQauthListener.onComplete from the platform's data map and forwarded to
     * LoginPhoneActivity; type stays null for a phone-and-password login.
     */
    private String openid, head, nickname, type;


    /**
     * Created on the main thread, so this Handler runs handleMessage there; the chat-login
     * callbacks hand over their result as message 0 (success) or 1 (failure) so view work happens
     * here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    // Loads groups and conversations before switching to MainActivity.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    HomePageFragment.isTrue = true;

                    gotoActivity(MainActivity.class);
                    finish();
                    showToast("登录成功");

                    break;
                case 1:
                    showToast("登录失败");

                    // Clears the stored session key, so a server login whose chat login failed
                    // does not leave the user marked by user_key.
                    SPUtil.put(BaseApp.getAppContext(), "user_key", "");
                    break;

            }
            // Runs after either message: type "1" re-enables the QQ button, any other non-empty
            // type the WEIXIN button, and the confirm button is always re-enabled.
            if (!StringUtil.isEmpty(type)) {
                if (type.equals("1")) {
                    tv_qq.setEnabled(true);
                } else {
                    tv_wexin.setEnabled(true);
                }
            }
            tv_confrim.setEnabled(true);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public LoginAPresenter initPresenter() {
        return new LoginAPresenter(this);
    }


    @Override
    public void requestData() {

    }

    /**
     * Shared by both WEIXIN and QQ authorization despite its name; the type field tells the
     * callbacks which button to re-enable.
     */
    UMAuthListener QQauthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Keys are matched by substring, so any key containing "uid", "screen_name" or
            // "iconurl" fills the field, and a later matching key overwrites an earlier one; a
            // missing key leaves the previous value in place.
            if (data != null) {
                StringBuilder sb = new StringBuilder();
                Iterator<String> itector = data.keySet().iterator();
                while (itector.hasNext()) {
                    String key = itector.next();
                    if (key.contains("uid")) {
                        openid = data.get(key).toString();
                    }
                    if (key.contains("screen_name")) {
                        nickname = data.get(key).toString();

                    }
                    if (key.contains("iconurl")) {
                        head = data.get(key).toString();

                    }
                }
                LogUtil.eSuper("传的数据" + type + "||openid||" + sb.toString());
                getPresenter().getLoginThreeinfo(openid, type);

            }
        }

        // Re-enables the platform button that onClick disabled so the user can retry.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtil.eSuper("失败原因" + t.toString());
            if (type.equals("1")) {
                tv_qq.setEnabled(true);
            } else {
                tv_wexin.setEnabled(true);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // showErrorMsg also re-enables the confirm button.
            showErrorMsg("取消");
            if (type.equals("1")) {
                tv_qq.setEnabled(true);
            } else {
                tv_wexin.setEnabled(true);
            }
        }
    };

    UMShareAPI mShareAPI;


    /**
     * Initialises JPush here, before setAlias can run after a chat login, and routes the back
     * arrow to MainActivity after hiding the keyboard.
     */
    @Override
    public void initView() {
        setTitle("登录");
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);


        HomePageFragment.isHomeRefresh=true;

        EditText();
        iv_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                InputUtil.hideKeyboard(loginEdPhone);
                InputUtil.hideKeyboard(loginEdPwd);
                gotoActivity(MainActivity.class);
            }
        });
        // Obtained here and used by onClick and onActivityResult, so both rely on initView having
        // run first.
        mShareAPI = UMShareAPI.get(this);


    }

    @OnClick({R.id.login_tv_login, R.id.login_weixin_login_tv, R.id.login_qq_login_tv, R.id.login_tv_wjmm, R.id.login_tv_zc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_tv_login://登录
                // Checks run in order: empty phone, empty password, then phone format; the first
                // failure shows a toast and returns with the confirm button still enabled.
                if (CheckUtil.isEmpty(loginEdPhone.getText().toString())) {
                    showToast("手机号不能为空");
                    return;
                }
                if (CheckUtil.isEmpty(loginEdPwd.getText().toString())) {
                    showToast("密码不能为空");
                    return;
                }
                if (CheckUtil.isNotMobileNo(loginEdPhone.getText().toString())) {
                    showToast("手机号格式不正确");
                    return;
                }

                // Disabled to block repeat submits until showErrorMsg or handler re-enables it.
                tv_confrim.setEnabled(false);

                phone = loginEdPhone.getText().toString().trim();


                getPresenter().getLogininfo(phone, loginEdPwd.getText().toString().trim());

                break;
            case R.id.login_weixin_login_tv://微信
                if (!FileUtils.isWeixinAvilible(this)){
                    showToast("请先安装微信客户端");
                    return;
                }
                // Asks for authorization before the user info is fetched, so the listener receives
                // the platform profile.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                mShareAPI.setShareConfig(config);
                tv_wexin.setEnabled(false);

                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, QQauthListener);
                type = "2";

                break;
            case R.id.login_qq_login_tv://qq
                if (!FileUtils.isQQClientAvailable(this)){
                    showToast("请先安装QQ客户端");
                    return;
                }
                type = "1";
                UMShareConfig config1 = new UMShareConfig();
                config1.isNeedAuthOnGetUserInfo(true);
                mShareAPI.setShareConfig(config1);
                tv_qq.setEnabled(false);

                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, QQauthListener);
                break;
            case R.id.login_tv_wjmm://忘记密码
                Bundle bundle = new Bundle();
                // Bundle key "type" with "1" is passed to ForgetPasswordActivity.
                bundle.putString("type", "1");
                gotoActivity(ForgetPasswordActivity.class, bundle);

                break;
            case R.id.login_tv_zc:
                gotoActivity(RegisterActivity.class);
                break;
        }
    }


    /**
     * Logs into the chat server asynchronously; on success it registers userName as the JPush
     * alias, saves the credentials in SPConfig and under two easeui keys, then sends message 0; on
     * error it logs and sends message 1.
     */
    private void setLoginHuan(String userName, String passPwd) {
        EMClient.getInstance().login(userName, passPwd, new EMCallBack() {

            @Override
            public void onSuccess() {
                setAlias(userName);
                LogUtil.e("登录聊天服务器成功！");
                SPConfig.setUserName(userName);
                SPConfig.setUserPassword(passPwd);
                com.hyphenate.easeui.utils.SPUtil.put(LoginActivity.this, "HUANXIN_USER_ID", userName);
                com.hyphenate.easeui.utils.SPUtil.put(LoginActivity.this, "HUANXIN_ID", userName);

                Log.d("main", "登录聊天服务器成功！");
                handler.sendEmptyMessage(0);


            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                LogUtil.e("登录聊天服务器失败！");
                com.torvelio.yearsculture.utils.LogUtil.getInstance().e(message);
                handler.sendEmptyMessage(1);


            }
        });
    }


    /**
     * Moves focus to the password field whenever the trimmed phone text is exactly 11 characters,
     * e.g. on typing the 11th digit; edits that keep the length at 11 trigger it again.
     */
    private void EditText() {


        loginEdPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (loginEdPhone.getText().toString().trim().length() == 11) {
                    loginEdPwd.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });
    }

    /**
     * super finishes this activity, then MainActivity is opened.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gotoActivity(MainActivity.class);
    }


    /**
     * Failure path from the presenter: shows the message and re-enables only the confirm button.
     */
    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        tv_confrim.setEnabled(true);
    }

    /**
     * A non-empty key marks the user signed in, stores the key and sets the pay-password flag when
     * set_pay_password is 1; name and avatar are stored either way, then the chat login uses the
     * phone field with a fixed password literal.
     */
    @Override
    public void getLogininfoSucc(LoginABean bean) {/////登录
        if (!StringUtil.isEmpty(bean.getKey())) {
            SPConfig.setMine(true);
            SPUtil.put(BaseApp.getAppContext(), "user_key", bean.getKey());
            SPConfig.setPayword(bean.getSet_pay_password()==1);
        }
        com.hyphenate.easeui.utils.SPUtil.put(LoginActivity.this, "HUANXIN_USERNAME", bean.getMember_name());
        com.hyphenate.easeui.utils.SPUtil.put(LoginActivity.this, "HUANXIN_HEADPORTRAIT", bean.getMember_avatar());
        setLoginHuan(phone, "888888");

    }


    /**
     * A bean type of "1" sends the platform profile to LoginPhoneActivity and re-enables the
     * platform button; any other non-empty type stores the key and logs into chat with the
     * returned userid; an empty type logs in only when a key is present.
     */
    @Override
    public void getLoginThreeinfoSucc(LoginBangThreeBean bean) {
        LogUtil.e("走了" + bean.getType());
        if (!StringUtil.isEmpty(bean.getType())) {
            if (bean.getType().equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("head", head);
                bundle.putString("name", nickname);
                bundle.putString("openid", openid);
                gotoActivity(LoginPhoneActivity.class, bundle);

                if (type.equals("1")) {
                    tv_qq.setEnabled(true);
                } else {
                    tv_wexin.setEnabled(true);
                }
            } else {
                SPConfig.setMine(true);

                if (!StringUtil.isEmpty(bean.getKey())) {
                    SPUtil.put(BaseApp.getAppContext(), "user_key", bean.getKey());

                }
                setLoginHuan(bean.getUserid(), "888888");
                com.hyphenate.easeui.utils.SPUtil.put(LoginActivity.this, "HUANXIN_USERNAME", bean.getMember_name());
                com.hyphenate.easeui.utils.SPUtil.put(LoginActivity.this, "HUANXIN_HEADPORTRAIT", bean.getMember_avatar());
            }

        } else {
            if (!StringUtil.isEmpty(bean.getKey())) {
                SPConfig.setMine(true);

                SPUtil.put(BaseApp.getAppContext(), "user_key", bean.getKey());
                setLoginHuan(bean.getUserid(), "888888");
            }

        }

    }

    /**
     * Contract callbacks with no work in this screen.
     */
    @Override
    public void getLoginPhoeninfoSucc(LoginBangThreeBean bean) {


    }

    @Override
    public void getLoginCodeinfoSucc(ResultBean bean) {

    }


    /**
     * Forwards results to UMShareAPI so a finished platform authorization reaches QQauthListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }


    /**
     * what code of the message that triggers an alias registration on mHandler.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /*** 极光推送 开始****/
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        // Code 0 logs success; 6002 (timeout) reposts MSG_SET_ALIAS with the same alias after
        // 60000 ms; any other code is only logged.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    com.torvelio.yearsculture.utils.LogUtil.getInstance().e("Set tag and alias success");
                    Log.e("极光推送错误111", "Set tag and alias success");
                    break;
                case 6002:
                    Log.e("极光推送错误222", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    com.torvelio.yearsculture.utils.LogUtil.getInstance().e("Failed to set alias and tags due to timeout. Try again after 60s.");

                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
                    Log.e("极光推送错误333", logs);
                    com.torvelio.yearsculture.utils.LogUtil.getInstance().e(logs);
                    break;
            }

        }

    };

    /**
     * Builds a tag set holding only the alias and calls setAliasAndTags, whose result returns to
     * mAliasCallback; together they form the retry loop for timeouts.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    String alias = (String) msg.obj;
                    Set<String> tags = new HashSet<>();
                    tags.clear();
                    tags.add(alias);

                    Log.e("极光推送", alias + "::::" + new Gson().toJson(tags));

                    //调用JPush API设置Alias
                    JPushInterface.setAliasAndTags(getApplicationContext(), alias, tags, mAliasCallback);
                    break;

                default:
            }
        }

    };

    /**
     * Posts rather than calling JPush directly, so the first attempt and every retry go through
     * the same handleMessage path.
     */
    private void setAlias(String alias) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));

    }
    /*** 极光推送 结束****/
}
