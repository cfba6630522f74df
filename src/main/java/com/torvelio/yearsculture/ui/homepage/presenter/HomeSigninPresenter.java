/*
 * Runs the sign-in screen's two model requests and reports their results to the view. One request
 * fetches a HomeSigninBean and the other a HomeSigninTwoBean. Both follow the same sequence: the
 * isVMNotNull guard, a dialog on subscribe, the Disposable passed to addRxManager, and the dialog
 * dismissed before the view is called.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.HomeSigninBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeSigninTwoBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeSigninConTract;
import com.torvelio.yearsculture.ui.homepage.model.HomeSigninModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class HomeSigninPresenter extends SuperPresenter<HomeSigninConTract.View, HomeSigninConTract.Repository> implements HomeSigninConTract.Presenter {
    public HomeSigninPresenter(HomeSigninConTract.View view) {
        setVM(view, new HomeSigninModel());
    }

    @Override
    public void getHomeSignininfo() {
        if (isVMNotNull()) {
            // Takes no arguments, so the model alone decides what it asks for; the result reaches
            // the view through getHomeSignininfoSucc.
            mModel.getHomeSignininfo(new RxObserver<HomeSigninBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HomeSigninBean mPage) {
                    dismissDialog();
                    mView.getHomeSignininfoSucc(mPage);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    // Errors in both requests go to the presenter's inherited showErrorMsg, not to
                    // mView.
                    showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getHomeSigninQianinfo() {
        if (isVMNotNull()) {
            // Works like getHomeSignininfo but returns a HomeSigninTwoBean to
            // getHomeSigninQianinfoSucc, so the view can tell the two results apart by callback.
            mModel.getHomeSigninQianinfo(new RxObserver<HomeSigninTwoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HomeSigninTwoBean mPage) {
                    dismissDialog();
                    mView.getHomeSigninQianinfoSucc(mPage);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
