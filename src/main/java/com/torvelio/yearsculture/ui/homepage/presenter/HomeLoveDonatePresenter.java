/*
 * Binds a HomeLoveDonateConTract.View to a new HomeLoveDonateModel. getHomeLoveDonateinfo requests
 * one page when isVMNotNull() is true. It shows a dialog and registers the Disposable on
 * subscribe, then passes the bean or error message to the view before dismissing the dialog.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveDonateBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeLoveDonateConTract;
import com.torvelio.yearsculture.ui.homepage.model.HomeLoveDonateModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class HomeLoveDonatePresenter extends SuperPresenter<HomeLoveDonateConTract.View, HomeLoveDonateConTract.Repository> implements HomeLoveDonateConTract.Presenter{
    public HomeLoveDonatePresenter(HomeLoveDonateConTract.View view) {
        setVM(view, new HomeLoveDonateModel());
    }

    @Override
    public void getHomeLoveDonateinfo(String page, String pagesize) {
        if (isVMNotNull()) {
            mModel.getHomeLoveDonateinfo(page, pagesize, new RxObserver<HomeLoveDonateBean>() {
                @Override
                protected void _onSubscribe(Disposable disposable) {
                    showDialog();
                    addRxManager(disposable);
                }

                @Override
                protected void _onNext(HomeLoveDonateBean data) {
                    // The view callback runs before dismissDialog, so if getHomeLoveDonateinfoSucc
                    // throws, the dialog stays open.
                    mView.getHomeLoveDonateinfoSucc(data);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                    dismissDialog();
                }
            });
        }

    }
}
