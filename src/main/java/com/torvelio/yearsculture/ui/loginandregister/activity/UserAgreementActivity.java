/*
 * Shows one of two agreement documents in a ProgressWebView. The "type" extra picks which one: "1"
 * selects the registration-agreement title and getUserAgreementOneinfo. Any other value, or a
 * missing bundle, selects the cooperation-agreement title and getUserAgreementTwoinfo. Both
 * success callbacks render doc_content into the web view through StringUtil.getWebview. Pause and
 * resume are passed on to the web view, and it is destroyed with the activity.
 */
package com.torvelio.yearsculture.ui.loginandregister.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.UserAgreementABean;
import com.torvelio.yearsculture.ui.loginandregister.contract.UserAgreementAConTract;
import com.torvelio.yearsculture.ui.loginandregister.presenter.UserAgreementAPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.ProgressWebView;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity<UserAgreementAConTract.Preseneter> implements UserAgreementAConTract.View {


  @BindView(R.id.details_webview)
  ProgressWebView webView;
  /**
   * Stays null when no extras arrive, which selects the second agreement.
   */
  private String type;

  @Override
  public UserAgreementAPresenter initPresenter() {
    return new UserAgreementAPresenter(this);
  }

  @Override
  public void initView() {
    Bundle mBundle = getIntent().getExtras();
    if (mBundle != null) {
      type = mBundle.getString("type");
    }
    if ("1".equals(type)) {
      setTitle("注册协议");
    } else {
      setTitle("合作协议");
    }
  }

  @Override
  public void requestData() {
    // Depends on initView having already set type; if it has not, type is null and the second
    // agreement is requested.
    if ("1".equals(type)) {
      getPresenter().getUserAgreementOneinfo();
    } else {
      getPresenter().getUserAgreementTwoinfo();
    }
  }

  @Override
  public void showErrorMsg(String msg) {
    // Only this exact server message triggers LoginDownlineUtil.downline; every other message is
    // shown as a toast.
    if ("账号已在其他设备登录".equals(msg)) {
      LoginDownlineUtil.downline(this);
    } else {
      showToast(msg);
    }

  }

  @Override
  public void getUserAgreementOneSucc(UserAgreementABean mData) {
    StringUtil.getWebview(mData.getDoc_content(), webView);//富文本格式转web
  }

  @Override
  public void getUserAgreementTwoSucc(UserAgreementABean mData) {
    StringUtil.getWebview(mData.getDoc_content(), webView);//富文本格式转web
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_agreement;
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (webView != null) {
      webView.onPause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (webView != null) {
      webView.onResume();
    }
  }

  @Override
  protected void onDestroy() {
    // The web view is destroyed before super.onDestroy runs.
    if (webView != null) {
      webView.destroy();
    }
    super.onDestroy();
  }
}
