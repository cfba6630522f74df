package com.torvelio.yearsculture.ui.logintest.mvp;

import com.yang.base.mvp.SuperPresenter;

/**
 * Presenter that binds a LoginA view to a new LoginAModel through setVM and declares nothing else.
 */
public class LoginAPresenter extends SuperPresenter<LoginAConTract.View, LoginAConTract.Repository> implements LoginAConTract.Preseneter {

    public LoginAPresenter(LoginAConTract.View view) {
        setVM(view, new LoginAModel());
    }
}
