/*
 * Sends one delivery request, built from a parameter map, through DelieryModel and passes the
 * returned ResultBean to the DeliveryContract view. A dialog is shown when the subscription
 * starts. It is hidden after the view has handled the result, or just before the error message is
 * shown on failure.
 */
package com.torvelio.yearsculture.ui.craftsman.presenter;

import com.torvelio.yearsculture.ui.craftsman.contract.DeliveryContract;
import com.torvelio.yearsculture.ui.craftsman.model.DelieryModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DelieryPresenter extends SuperPresenter<DeliveryContract.View, DeliveryContract.Repository> implements DeliveryContract.Presenter {

    public DelieryPresenter(DeliveryContract.View mView) {

        setVM(mView, new DelieryModel());
    }

    @Override
    public void delivery(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.delivery(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean result) {
                    // The view callback runs while the dialog is still showing, and dismissDialog
                    // follows only after it returns.
                    mView.deliverySuccess(result);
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
