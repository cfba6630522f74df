/*
 * Loads data through getConventientData of a ConventientServiceModel and passes the resulting
 * ConvenientSerViceBean to the view, with a progress dialog shown while the request runs.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.ConvenientSerViceBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.ConvenientServiceContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.ConventientServiceModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ConventientServiccePresenter extends SuperPresenter<ConvenientServiceContract.View, ConvenientServiceContract.Repository> implements ConvenientServiceContract.Presenter {
    public ConventientServiccePresenter(ConvenientServiceContract.View view) {
        setVM(view, new ConventientServiceModel());
    }

    @Override
    public void getConventientData(Map<String, Object> params) {
        // A false isVMNotNull() skips the request, so neither the dialog nor any view callback
        // occurs.
        if (isVMNotNull()) {
            mModel.getConventientData(params, new RxObserver<ConvenientSerViceBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    // The Disposable is registered through addRxManager right after the dialog is
                    // shown, at subscription time.
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ConvenientSerViceBean bean) {
                    mView.getConventientDataSuccess(bean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // On error the dialog is dismissed first, and then showErrorMsg receives the
                    // message string from RxObserver.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
