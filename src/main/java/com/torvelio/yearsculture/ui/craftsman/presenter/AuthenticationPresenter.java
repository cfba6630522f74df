/*
 * Connects an authentication screen to AuthenticationModel through two requests: one submits a
 * parameter map and returns a ResultBean, and one fetches an AuthenticationBean. Both follow the
 * same path. First the view/model pair is checked. When the subscription starts, a dialog is shown
 * and the Disposable is registered. On success the result goes to the view and then the dialog is
 * hidden; on failure the dialog is hidden before the error text is shown.
 */
package com.torvelio.yearsculture.ui.craftsman.presenter;

import com.torvelio.yearsculture.ui.craftsman.bean.AuthenticationBean;
import com.torvelio.yearsculture.ui.craftsman.contract.AuthenticationContract;
import com.torvelio.yearsculture.ui.craftsman.model.AuthenticationModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AuthenticationPresenter extends SuperPresenter<AuthenticationContract.View, AuthenticationContract.Repository> implements AuthenticationContract.Presenter {

    public AuthenticationPresenter(AuthenticationContract.View mView) {

        // Binds the given view and a new AuthenticationModel through setVM, and both requests
        // below read mModel and mView, so they depend on this call having run.
        setVM(mView, new AuthenticationModel());
    }

    @Override
    public void authentication(Map<String, Object> params) {
        // When isVMNotNull() is false the request is skipped entirely, so the view gets neither a
        // dialog nor a callback.
        if (isVMNotNull()) {
            mModel.authentication(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean result) {
                    mView.authenticationSuccess(result);
                    dismissDialog();
                }

                @Override
                protected void _onError(String errorMsg) {
                    dismissDialog();
                    showErrorMsg(errorMsg);
                }
            });
        }
    }

    @Override
    public void getAuthentication(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.getAuthentication(params, new RxObserver<AuthenticationBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(AuthenticationBean result) {
                    mView.getAuthenticationSuccess(result);
                    dismissDialog();
                }

                @Override
                protected void _onError(String errorMsg) {
                    dismissDialog();
                    showErrorMsg(errorMsg);
                }
            });
        }
    }
}
