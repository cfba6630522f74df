/*
 * Presenter for the after-sale detail screen that turns view requests into model calls and model
 * results into view callbacks. The constructor binds the view to a new AfterSaleDetailsModel
 * through setVM, and each public method checks isVMNotNull() before starting. Every request
 * follows one sequence: a loading dialog shows on subscribe and the Disposable goes to
 * addRxManager. A success reaches the matching view callback before the dialog closes, while an
 * error closes the dialog and then shows the message.
 */
package com.torvelio.yearsculture.ui.shopOrder.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.RefundAfterDetailsBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.AfterSaleDetailsContract;
import com.torvelio.yearsculture.ui.shopOrder.model.AfterSaleDetailsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AfterSaleDetailsPresenter extends SuperPresenter<AfterSaleDetailsContract.View, AfterSaleDetailsContract.Repository> implements AfterSaleDetailsContract.Presenter {
    public AfterSaleDetailsPresenter(AfterSaleDetailsContract.View view) {
        // setVM supplies the mView and mModel that every method below uses, so the presenter is
        // usable only after construction has bound both.
        setVM(view, new AfterSaleDetailsModel());
    }

    @Override
    public void getAfterSaleDetails(Map<String, Object> map) {
        // When isVMNotNull() is false the request is skipped silently, with no dialog and no
        // callback.
        if (isVMNotNull()) {
            mModel.getAfterSaleDetails(map, new RxObserver<RefundAfterDetailsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    // Handing the subscription to addRxManager lets the base presenter keep hold
                    // of it after this observer is created.
                    addRxManager(d);
                }

                @Override
                protected void _onNext(RefundAfterDetailsBean response) {
                    mView.getAfterSaleDetailsSuccess(response);
                    // The view callback runs first, so the dialog stays up while the view handles
                    // the response.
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

    @Override
    public void refundPass(Map<String, Object> map) {
        if (isVMNotNull()) {
            mModel.refundPass(map, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean response) {
                    mView.refundPassSuccess(response);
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

    @Override
    public void refuseReason(Map<String, Object> map) {
        if (isVMNotNull()) {
            mModel.refuseReason(map, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean response) {
                    mView.refuseReasonSuccess(response);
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
