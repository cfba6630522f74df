package com.torvelio.yearsculture.ui.logintest.mvp;

import com.yang.base.mvp.SuperPresenter;

/**
 * Presenter created by LoginFragment. It binds that fragment as its view to a new LoginFModel
 * through setVM.
 */
public class LoginFPresenter extends SuperPresenter<LoginFConTract.View, LoginFConTract.Repository> implements LoginFConTract.Preseneter {

    public LoginFPresenter(LoginFConTract.View view) {
        setVM(view, new LoginFModel());
    }
}
