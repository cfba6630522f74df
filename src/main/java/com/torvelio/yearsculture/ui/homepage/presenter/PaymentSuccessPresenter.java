/*
 * Loads a PaymentSuccessInfoBean from PaymentSuccessModel and passes it to the view. It takes no
 * parameters, and nothing is sent if isVMNotNull is false. A dialog is shown for the length of the
 * request and closed on either outcome.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.PaymentSuccessInfoBean;
import com.torvelio.yearsculture.ui.homepage.contract.PaymentSuccessConTract;
import com.torvelio.yearsculture.ui.homepage.model.PaymentSuccessModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class PaymentSuccessPresenter extends SuperPresenter<PaymentSuccessConTract.View, PaymentSuccessConTract.Repository> implements PaymentSuccessConTract.Presenter {
    public PaymentSuccessPresenter(PaymentSuccessConTract.View view) {
        setVM(view, new PaymentSuccessModel());
    }

    @Override
    public void getPaymentSuccessinfo() {
        if (isVMNotNull()) {
            mModel.getPaymentSuccessinfo(new RxObserver<PaymentSuccessInfoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // Subscribing opens the dialog and registers the Disposable. Both _onNext and
                    // _onError must keep their dismissDialog call, or the dialog would stay open.
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(PaymentSuccessInfoBean mPage) {
                    dismissDialog();
                    mView.getPaymentSuccessinfoSucc(mPage);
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
