/*
 * Presenter that runs the two heritage requests for a View. The constructor passes the view and a
 * new CulturalHeritageModel to setVM. Each request method checks isVMNotNull, then calls the model
 * with an anonymous RxObserver. On subscribe that observer calls showDialog and addRxManager, then
 * passes either the bean to the View's success callback or the message to showErrorMsg. It calls
 * dismissDialog on both paths.
 */
package com.torvelio.yearsculture.ui.culturalheritage.presenter;

import com.torvelio.yearsculture.ui.culturalheritage.bean.CulturalHeritageBean;
import com.torvelio.yearsculture.ui.culturalheritage.bean.CulturalHeritageTwoBean;
import com.torvelio.yearsculture.ui.culturalheritage.content.CulturalHeritageConTract;
import com.torvelio.yearsculture.ui.culturalheritage.model.CulturalHeritageModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class CulturalHeritagePresenter extends SuperPresenter<CulturalHeritageConTract.View, CulturalHeritageConTract.Repository> implements CulturalHeritageConTract.Presenter {
    public CulturalHeritagePresenter(CulturalHeritageConTract.View vm) {
        setVM(vm, new CulturalHeritageModel());
    }
    /**
     * 获取非物质文化信息
     * @param acId 当前ID
     */
    @Override
    public void getCulturalHeritageinfo(String acId) {
        // When isVMNotNull is false the method returns before calling the model, so nothing is
        // subscribed, showDialog never runs and no View callback fires.
        if (! isVMNotNull())
            return;
        mModel.getCulturalHeritageinfo(acId, new RxObserver<CulturalHeritageBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
               showDialog();
                // Hands the subscription's Disposable to addRxManager; the presenter keeps no
                // other reference to it.
                addRxManager(d);
            }

            @Override
            protected void _onNext(CulturalHeritageBean o) {
                // Here the dialog is dismissed before the View gets the data; the detail call
                // below uses the reverse order.
                dismissDialog();
                mView.getCulturalHeritageinfoSucc(o);
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                // _onError receives only a message string, which is passed unchanged to
                // showErrorMsg.
                mView.showErrorMsg(message);
            }
        });

    }

    /**
     * 获取详情信息
     * @param acId 当前ID
     */
    @Override
    public void getCulturalHeritageDatilsinfo(String acId) {
        if (! isVMNotNull())
            return;
        mModel.getCulturalHeritageDatilsinfo(acId, new RxObserver<CulturalHeritageTwoBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
             showDialog();
             addRxManager(d);
            }

            @Override
            protected void _onNext(CulturalHeritageTwoBean o) {
                // The View callback runs before dismissDialog is called in this method.
                mView.getCulturalHeritageinfoDatilsSucc(o);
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
