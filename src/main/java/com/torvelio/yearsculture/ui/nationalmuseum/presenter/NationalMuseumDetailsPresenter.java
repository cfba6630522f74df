/*
 * Connects the museum details screen to its model. The constructor registers the view together
 * with a new NationalMuseumDetailsModel. getNationalMuseumDetailsinfo forwards an article id to
 * that model with an observer that drives the screen: on subscribe it shows a progress dialog and
 * hands the Disposable to addRxManager. On success it passes the bean to the view before hiding
 * the dialog; on error it hides the dialog before giving the message to the view.
 */
package com.torvelio.yearsculture.ui.nationalmuseum.presenter;

import com.torvelio.yearsculture.ui.nationalmuseum.Contract.NationalMuseumDetailsConTract;
import com.torvelio.yearsculture.ui.nationalmuseum.bean.NationalMuseumDetailsBean;
import com.torvelio.yearsculture.ui.nationalmuseum.model.NationalMuseumDetailsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class NationalMuseumDetailsPresenter extends SuperPresenter<NationalMuseumDetailsConTract.View, NationalMuseumDetailsConTract.Repository> implements NationalMuseumDetailsConTract.Presenter{
    public NationalMuseumDetailsPresenter(NationalMuseumDetailsConTract.View view) {
        setVM(view, new NationalMuseumDetailsModel());
    }

    @Override
    public void getNationalMuseumDetailsinfo(String articleId) {
        // When isVMNotNull() is false nothing happens: no request is sent and no dialog is shown.
        if (isVMNotNull()) {
            mModel.getNationalMuseumDetailsinfo(articleId,new RxObserver<NationalMuseumDetailsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(NationalMuseumDetailsBean bean) {
                    mView.getNationalMuseumDetailsinfoSucc(bean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });

        }
    }
}
