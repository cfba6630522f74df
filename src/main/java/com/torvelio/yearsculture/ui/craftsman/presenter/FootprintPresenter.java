/*
 * Drives a footprint screen with two independent requests through FootprintModel: one loads a
 * FootprintBean, and the other sends a oneButtonDialing request that returns a ResultBean. Each
 * request gets its own observer, so two calls in flight each call showDialog and later
 * dismissDialog, and neither waits for the other. On success the data goes to the view before the
 * dialog is hidden, while on error the dialog is hidden first and then the message text is shown.
 */
package com.torvelio.yearsculture.ui.craftsman.presenter;

import com.torvelio.yearsculture.ui.craftsman.bean.FootprintBean;
import com.torvelio.yearsculture.ui.craftsman.contract.FootprintContract;
import com.torvelio.yearsculture.ui.craftsman.model.FootprintModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FootprintPresenter extends SuperPresenter<FootprintContract.View, FootprintContract.Repository> implements FootprintContract.Presenter {

    public FootprintPresenter(FootprintContract.View mView) {

        setVM(mView, new FootprintModel());
    }

    @Override
    public void footprint(Map<String, Object> params) {
        // Skipped silently when isVMNotNull() is false; the params map is passed to the model
        // unchanged.
        if (isVMNotNull()) {
            mModel.footprint(params, new RxObserver<FootprintBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(FootprintBean result) {
                    mView.footprintSuccess(result);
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
    public void oneButtonDialing(Map<String, Object> params) {
        if (isVMNotNull()) {
            // Unlike footprint(), this call yields a ResultBean, which is routed to
            // oneButtonDialingSuccess.
            mModel.oneButtonDialing(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean result) {
                    mView.oneButtonDialingSuccess(result);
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
