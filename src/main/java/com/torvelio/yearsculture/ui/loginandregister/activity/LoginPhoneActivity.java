/*
 * Binds a phone number to an account reached through a third-party login and then signs that
 * account into the EMClient chat service. initView reads the head, name, type and openid extras
 * and wires two buttons: one requests a verification code, the other submits the phone number, the
 * code and those extras through the presenter. When the bind succeeds, the returned key is stored
 * under "user_key" and the user id is logged into EMClient. The chat result comes back as a
 * Handler message: success opens MainActivity and failure clears the stored key. MyTitmer blocks
 * new code requests for 60 seconds after each code is sent.
 */
package com.torvelio.yearsculture.ui.loginandregister.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.LoginABean;
import com.torvelio.yearsculture.ui.loginandregister.bean.LoginBangThreeBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.loginandregister.contract.LoginAConTract;
import com.torvelio.yearsculture.ui.loginandregister.presenter.LoginAPresenter;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.BaseApp;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.system.SPUtil;

public class LoginPhoneActivity extends BaseActivity<LoginAConTract.Presenter> implements LoginAConTract.View {

  @BindView(R.id.login_phone_ed_phone)
  EditText et_phone;
  @BindView(R.id.login_phone_et_yzm)
  EditText et_code;
  @BindView(R.id.login_phoner_tv_getCode)
  TextView registerTvYzm;
  @BindView(R.id.login_phone_confrim)
  Button bt_confrim;
  /**
   * Set once in initView from the intent extras and passed unchanged to getLoginPhoeninfo.
   */
  private String head;
  private String name;
  private String type;
  private String openid;
  /**
   * Created in initView, started only after the server confirms a code was sent, and cancelled in
   * onDestroy.
   */
  private MyTitmer myTitmer;
  /**
   * Message 0 means the chat login succeeded: groups and conversations are loaded before
   * MainActivity opens and this screen finishes. Message 1 means it failed. The Handler is created
   * with the activity, so this code runs on the UI thread.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 0:
          EMClient.getInstance().groupManager().loadAllGroups();
          EMClient.getInstance().chatManager().loadAllConversations();
          gotoActivity(MainActivity.class);
          finish();
          showToast("登录成功");
          break;
        case 1:
          // Overwrites the key saved in getLoginPhoeninfoSucc with an empty string, so a failed
          // chat login does not keep the new key.
          SPUtil.put(BaseApp.getAppContext(), "user_key", "");
          showToast("登录失败");
          break;
      }
    }
  };

  @Override
  public LoginAPresenter initPresenter() {
    return new LoginAPresenter(this);
  }

  @Override
  public void initView() {
    setTitle("绑定手机号码");
    // Needs the starting intent to carry extras; any of the four values is null if its key is
    // absent.
    Bundle mBundle = getIntent().getExtras();
    head = mBundle.getString("head");
    name = mBundle.getString("name");
    type = mBundle.getString("type");
    openid = mBundle.getString("openid");
    // 60000 ms in total with a tick every 1000 ms, so the label counts down about 60 seconds.
    myTitmer = new MyTitmer(60000, 1000);
    registerTvYzm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String register_phone = et_phone.getText().toString().trim();
        if (CheckUtil.isEmpty(register_phone)) {
          showToast("请输入手机号");
        } else if (CheckUtil.isNotMobileNo(register_phone)) {
          showToast("手机号不正确");
        } else {
          // Code type "2" is sent for this flow; RegisterActivity sends "1".
          getPresenter().getLoginCodeinfo(register_phone, "2");
        }
      }
    });

    bt_confrim.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String register_phone = et_phone.getText().toString().trim();
        String register_code = et_code.getText().toString().trim();
        if (CheckUtil.isEmpty(register_phone)) {
          showToast("请输入手机号");
        } else if (CheckUtil.isNotMobileNo(register_phone)) {
          showToast("手机号不正确");
        } else if (StringUtil.isEmpty(register_code)) {
          showToast("请输入验证码");
        } else if (register_code.length() != 4) {
          showToast("验证码长度为4位");
        } else {
          getPresenter().getLoginPhoeninfo(openid, register_phone, register_code, head, name, type);
        }
      }
    });

    // Attaches the watcher that moves focus to the code field.
    EditText();
  }

  @Override
  public void requestData() {

  }

  @Override
  public void showErrorMsg(String msg) {
    showToast(msg);
  }

  @Override
  public void getLoginThreeinfoSucc(LoginBangThreeBean mData) {

  }

  @Override
  public void getLoginPhoeninfoSucc(LoginBangThreeBean mData) {
    // This flag is set before the chat login starts, so it stays set even if that login later
    // fails.
    SPConfig.setMine(true);//非第一次登录我的界面
    // A null or empty key leaves any previously stored "user_key" as it was.
    if (!StringUtil.isEmpty(mData.getKey())) {
      SPUtil.put(BaseApp.getAppContext(), "user_key", mData.getKey());
    }
    //用户名userid
    setLoginHuan(mData.getUserid(), "CHAT_PASSWORD_PLACEHOLDER");
  }

  @Override
  public void getLoginCodeinfoSucc(ResultBean mData) {
    // onTick disables the get-code label on each tick, so it cannot be pressed again until
    // onFinish.
    myTitmer.start();//开启倒计时
    //验证码已发,请注意查收！
    showToast("验证码已发送,请注意查收！");
  }

  @Override
  public void getLogininfoSucc(LoginABean mData) {

  }

  /**
   * 登录环信----在服务器登录成功即登录环信----在服务器手动登录没有成功不能调用环信登录
   * <p>
   * 用户名userid
   */
  private void setLoginHuan(String userid, String pwd) {
    // Neither callback touches views; both only post message 0 or 1 to the handler, which does the
    // UI work.
    EMClient.getInstance().login(userid, pwd, new EMCallBack() {//回调
      @Override
      public void onSuccess() {
        handler.sendEmptyMessage(0);//发送空的message
        LogUtil.e("登录聊天服务器成功！");
        Log.d("main", "登录聊天服务器成功！");
      }

      @Override
      public void onProgress(int progress, String status) {

      }

      @Override
      public void onError(int code, String message) {
        LogUtil.e("登录聊天服务器失败！");
        Log.d("main", "登录聊天服务器失败！");
        handler.sendEmptyMessage(1);//发送空的message
      }
    });
  }


  private void EditText() {
    et_phone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit; as soon as the trimmed phone text is 11 characters long, focus jumps
        // to the code field.
        if (et_phone.getText().toString().trim().length() == 11) {
          et_code.requestFocus();
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }


  /**
   * Shows the remaining whole seconds on the get-code label and restores the label when the
   * countdown ends.
   */
  private class MyTitmer extends CountDownTimer {
    private long countDownInterval;

    public MyTitmer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.countDownInterval = countDownInterval;
    }

    @Override
    public void onTick(long millisUntilFinished) {
      registerTvYzm.setEnabled(false);
      // Integer division drops the remainder: with 59500 ms left and a 1000 ms interval the label
      // reads "59秒".
      registerTvYzm.setText(millisUntilFinished / countDownInterval + "秒");
    }

    @Override
    public void onFinish() {
      // The label becomes clickable again and shows its original text.
      registerTvYzm.setEnabled(true);
      registerTvYzm.setText("获取验证码");
    }
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the ticks so they no longer update the label after the activity is gone.
    if (myTitmer != null) {
      myTitmer.cancel();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_login_phone;
  }
}
