/*
 * Connects the museum listing screen to a new NationalMuseumModel created in the constructor.
 * getNationalMuseuminfo runs only when isVMNotNull() is true. Its observer shows a dialog and
 * registers the Disposable on subscribe, and passes the bean to the view before hiding the dialog
 * on success. On error it hides the dialog and then calls the presenter's own showErrorMsg rather
 * than the view's.
 */
package com.torvelio.yearsculture.ui.nationalmuseum.presenter;

import com.torvelio.yearsculture.ui.nationalmuseum.Contract.NationalMuseumConTract;
import com.torvelio.yearsculture.ui.nationalmuseum.bean.NationalMuseumBean;
import com.torvelio.yearsculture.ui.nationalmuseum.model.NationalMuseumModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class NationalMuseumPresenter extends SuperPresenter<NationalMuseumConTract.View, NationalMuseumConTract.Repository> implements NationalMuseumConTract.Presenter{
    public NationalMuseumPresenter(NationalMuseumConTract.View view) {
        setVM(view, new NationalMuseumModel());
    }

    @Override
    public void getNationalMuseuminfo() {
        if (isVMNotNull()) {
            mModel.getNationalMuseuminfo(new RxObserver<NationalMuseumBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(NationalMuseumBean bean) {
                    mView.getNationalMuseuminfoSucc(bean);
                    dismissDialog();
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
