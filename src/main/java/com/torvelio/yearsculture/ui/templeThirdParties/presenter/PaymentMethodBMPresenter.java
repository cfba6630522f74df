/*
 * Starts a payment through one of three channels that share one PaymentMethodBMModel. payBalance,
 * payAlipay and payWeixinPay each send their parameter map to the model and report to their own
 * view callback. The balance call yields a ResultBean, while the Alipay and WeChat calls yield an
 * UploadStatusBean, so the view gets a different result type per channel. Each call is skipped
 * unless isVMNotNull() holds. Each shows a dialog on subscribe, gives its Disposable to
 * addRxManager, and dismisses the dialog on both success and error.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.UploadStatusBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.PaymentMethodBMContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.PaymentMethodBMModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PaymentMethodBMPresenter extends SuperPresenter<PaymentMethodBMContract.View, PaymentMethodBMContract.Repository> implements PaymentMethodBMContract.Presenter {

    /**
     * The model is built here, so the view passed in is the only outside dependency.
     */
    public PaymentMethodBMPresenter(PaymentMethodBMContract.View view) {
        setVM(view, new PaymentMethodBMModel());
    }

    /**
     * Balance payment; on success the ResultBean goes to payBalanceSuccess before the dialog
     * closes.
     */
    @Override
    public void payBalance(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.payBalance(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.payBalanceSuccess(resultBean);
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

    /**
     * The UploadStatusBean from this call goes to payAlipaySuccess as received; the presenter does
     * not inspect it.
     */
    @Override
    public void payAlipay(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.payAlipay(params, new RxObserver<UploadStatusBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(UploadStatusBean resultBean) {
                    mView.payAlipaySuccess(resultBean);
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

    /**
     * The view callback is payWeixinSuccess, without "Pay" in the middle, unlike the presenter and
     * model method names.
     */
    @Override
    public void payWeixinPay(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.payWeixinPay(params, new RxObserver<UploadStatusBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(UploadStatusBean resultBean) {
                    mView.payWeixinSuccess(resultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // No view callback fires on failure; the view only sees the message through
                    // showErrorMsg.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
