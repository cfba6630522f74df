/*
 * Presenter for the waybill form that binds the view to a new FIllInWaybillModel and submits
 * exchangeDelivery requests. A submit runs only when isVMNotNull() is true and shows a dialog
 * while the request runs. On success it calls exchangeDeliverySuccess before dismissing the
 * dialog, and on error it dismisses the dialog and then shows the message.
 */
package com.torvelio.yearsculture.ui.shopOrder.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.FillInWaybillContract;
import com.torvelio.yearsculture.ui.shopOrder.model.FIllInWaybillModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FillWaybillPresenter extends SuperPresenter<FillInWaybillContract.View, FillInWaybillContract.Repository> implements FillInWaybillContract.Presenter {
    public FillWaybillPresenter(FillInWaybillContract.View view) {
        setVM(view, new FIllInWaybillModel());
    }

    @Override
    public void exchangeDelivery(Map<String, Object> map) {
        if (isVMNotNull()) {
            mModel.exchangeDelivery(map, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    // The subscription is registered with the base presenter as soon as the dialog
                    // appears.
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean response) {
                    mView.exchangeDeliverySuccess(response);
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
