/*
 * Fetches the about-us data for the view. getAboutusinfo asks AboutusModel for it with the search
 * text and shows a loading dialog while the request runs. It then passes the bean or the error
 * message back to the view, dismissing the dialog in both cases.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.AboutusBean;
import com.torvelio.yearsculture.ui.mine.contract.AboutusConTract;
import com.torvelio.yearsculture.ui.mine.model.AboutusModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Mvp中的Presenter，主要用来实现presenter接口里面方法的具体逻辑
 */
public class AboutusPresenter extends SuperPresenter<AboutusConTract.View, AboutusConTract.Repository> implements
        AboutusConTract.Presenter {

    public AboutusPresenter(AboutusConTract.View v) {
        setVM(v, new AboutusModel());
    }


    @Override
    public void getAboutusinfo(String search) {
        // Returns quietly when the view or model is missing, so no request starts and no dialog
        // appears.
        if (!isVMNotNull()) return;  //View or Model null return;
        mModel.getAboutusinfo(search, new RxObserver<AboutusBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                // Registers the subscription with the base presenter through addRxManager.
                addRxManager(d);
            }

            @Override
            protected void _onNext(AboutusBean response) {
                dismissDialog();
                mView.getAboutusinfoSucc(response);
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                mView.showErrorMsg(message);
            }
        });
    }


}
