/*
 * Runs the payment method screen's three requests through PaymentMethodModel. The first sends
 * appid, store_id and price_id and returns a ResultBean. The other two each take only store_id and
 * return a PayBean. Each result goes to its own view callback. Every request uses the isVMNotNull
 * guard, shows a dialog on subscribe, gives the Disposable to addRxManager, and closes the dialog
 * before reporting success or error to mView.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.PayBean;
import com.torvelio.yearsculture.ui.homepage.contract.PaymentMethodConTract;
import com.torvelio.yearsculture.ui.homepage.model.PaymentMethodModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class PaymentMethodPresenter extends SuperPresenter<PaymentMethodConTract.View, PaymentMethodConTract.Repository> implements PaymentMethodConTract.Presenter {
    public PaymentMethodPresenter(PaymentMethodConTract.View view) {
        setVM(view, new PaymentMethodModel());
    }

    @Override
    public void getPaymentMethodinfo(String appid,String store_id,String price_id) {
        if (isVMNotNull()) {
            // The three ids are passed in the order appid, store_id, price_id with no checks, so
            // an empty id is forwarded as it is.
            mModel.getPaymentMethodinfo(appid,store_id,price_id,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean mPage) {
                    dismissDialog();
                    mView.getPaymentMethodSucc(mPage);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getPaymentMethodAlipayinfo(String store_id) {
        if (isVMNotNull()) {
            // Only store_id is sent, and the PayBean result goes to getPaymentMethodAlipaySucc.
            mModel.getPaymentMethodAlipayinfo(store_id,new RxObserver<PayBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(PayBean mPage) {
                    dismissDialog();
                    mView.getPaymentMethodAlipaySucc(mPage);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getPaymentMethodWeixininfo(String store_id) {
        if (isVMNotNull()) {
            // Identical to the Alipay request apart from the model method called and the view
            // callback getPaymentMethodWeixinSucc, so both PayBean results stay separate at the
            // view.
            mModel.getPaymentMethodWeixininfo(store_id,new RxObserver<PayBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(PayBean mPage) {
                    dismissDialog();
                    mView.getPaymentMethodWeixinSucc(mPage);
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
