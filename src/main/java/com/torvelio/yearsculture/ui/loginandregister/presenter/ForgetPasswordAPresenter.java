/*
 * Presenter for the forgotten-password screen. Its constructor pairs the given view with a new
 * ForgetPasswordAModel through setVM, and the class adds no request methods of its own.
 */
package com.torvelio.yearsculture.ui.loginandregister.presenter;

import com.torvelio.yearsculture.ui.loginandregister.contract.ForgetPasswordAConTract;
import com.torvelio.yearsculture.ui.loginandregister.model.ForgetPasswordAModel;
import com.yang.base.mvp.SuperPresenter;

/**
 * 忘记密码
 */
public class ForgetPasswordAPresenter extends SuperPresenter<ForgetPasswordAConTract.View, ForgetPasswordAConTract.Repository> implements ForgetPasswordAConTract.Preseneter {

    public ForgetPasswordAPresenter(ForgetPasswordAConTract.View view) {
        setVM(view, new ForgetPasswordAModel());
    }


}
