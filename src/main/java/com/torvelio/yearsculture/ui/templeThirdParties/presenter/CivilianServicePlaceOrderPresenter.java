/*
 * Handles two order requests: fetching submission data with getOrderSubmission and creating the
 * order with CreateOrder. The methods share no state of their own beyond the view and model bound
 * in the constructor. The code does not enforce calling one before the other. Each shows a
 * progress dialog while its request runs and reports either a result bean to the view or an error
 * message.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServicePlaceOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CreateOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CivilianServicePlaceOrderContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.CivilianServicePlaceOrderModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CivilianServicePlaceOrderPresenter extends SuperPresenter<CivilianServicePlaceOrderContract.View, CivilianServicePlaceOrderContract.Repository> implements CivilianServicePlaceOrderContract.Presenter {
    public CivilianServicePlaceOrderPresenter(CivilianServicePlaceOrderContract.View view) {
        setVM(view, new CivilianServicePlaceOrderModel());
    }

    @Override
    public void getOrderSubmission(Map<String, Object> params) {
        if (isVMNotNull()) {
            // The params map goes to the model as it is, and the returned
            // CivilianServicePlaceOrderBean is delivered to getOrderSubmissionSuccess.
            mModel.getOrderSubmission(params, new RxObserver<CivilianServicePlaceOrderBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(CivilianServicePlaceOrderBean bean) {
                    mView.getOrderSubmissionSuccess(bean);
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
    public void CreateOrder(Map<String, Object> params) {
        if (isVMNotNull()) {
            // CreateOrder yields a CreateOrderBean rather than the shared ResultBean. It reaches
            // the view through CreateOrderSuccess before the dialog is dismissed.
            mModel.CreateOrder(params, new RxObserver<CreateOrderBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(CreateOrderBean bean) {
                    mView.CreateOrderSuccess(bean);
                    dismissDialog();
                }

                // On failure the view gets no CreateOrderSuccess call; only the error message is
                // shown.
                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
