/*
 * Presenter for the after-sale list screen, built the same way as the details presenter but bound
 * to an AfterSaleModel. Each of its three methods checks isVMNotNull(), calls the model with the
 * view's map and reacts through an anonymous RxObserver. The observer shows a dialog and registers
 * the Disposable on subscribe, delivers the bean to the matching view callback and then dismisses
 * the dialog. On error it dismisses the dialog before showing the message.
 */
package com.torvelio.yearsculture.ui.shopOrder.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.AfterSaleBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.AfterSaleContract;
import com.torvelio.yearsculture.ui.shopOrder.model.AfterSaleModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AfterSalePresenter extends SuperPresenter<AfterSaleContract.View, AfterSaleContract.Repository> implements AfterSaleContract.Presenter {
    public AfterSalePresenter(AfterSaleContract.View view) {
        setVM(view, new AfterSaleModel());
    }

    @Override
    public void getAfterSaleList(Map<String, Object> map) {
        // Nothing happens when isVMNotNull() is false, so the view gets neither a dialog nor a
        // callback.
        if (isVMNotNull()) {
            mModel.getAfterSaleList(map, new RxObserver<AfterSaleBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    // The Disposable is registered right after the dialog appears, so the base
                    // presenter holds the request for as long as it runs.
                    addRxManager(d);
                }

                @Override
                protected void _onNext(AfterSaleBean response) {
                    mView.getAfterSaleListSuccess(response);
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
                    // The dialog is closed before the error text shows, so the message never sits
                    // behind the loading dialog.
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
