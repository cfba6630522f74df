/*
 * Fragment for the test login screen. Its presenter is a LoginFPresenter built with this fragment
 * as the view. It shows errors as toasts, returns 0 as its layout id, and leaves view setup and
 * data requests empty.
 */
package com.torvelio.yearsculture.ui.logintest.fragment;

import com.torvelio.yearsculture.ui.logintest.mvp.LoginFConTract;
import com.torvelio.yearsculture.ui.logintest.mvp.LoginFPresenter;
import com.yang.base.base.BaseFragment;

public class LoginFragment extends BaseFragment<LoginFConTract.Preseneter> implements LoginFConTract.View {

    @Override
    public LoginFPresenter initPresenter() {
        return new LoginFPresenter(this);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Errors reported through the View contract appear as a toast via the base fragment's
        // showToast.
        showToast(errorMsg);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }

}
