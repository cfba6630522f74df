/*
 * Presenter for the love-charity list screen that loads data by first_id and sec_id through
 * HomeLoveModel and hands the HomeLoveBean to the view. The request runs only when isVMNotNull()
 * holds. A dialog is shown on subscription and closed on both success and error.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeLoveConTract;
import com.torvelio.yearsculture.ui.homepage.model.HomeLoveModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * 爱心公益
 */
public class HomeLovePresenter extends SuperPresenter<HomeLoveConTract.View, HomeLoveConTract.Repository> implements HomeLoveConTract.Presenter {

    public HomeLovePresenter (HomeLoveConTract.View view) {
        // setVM binds the view to a new HomeLoveModel made for this presenter.
        setVM(view, new HomeLoveModel());
    }

    @Override
    public void getHomeLoveinfo( String first_id,String sec_id) {
        // Nothing is requested when isVMNotNull() is false.
        if (isVMNotNull())
            mModel.getHomeLoveinfo( first_id,sec_id,new RxObserver<HomeLoveBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {

                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HomeLoveBean bean) {
                    dismissDialog();
                    // The dialog is dismissed before the view gets the bean.
                    mView.getHomeLoveinfoSucc(bean);

                }

                @Override
                protected void _onError(String message) {

                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });

    }
}
