/*
 * Drives two order requests from a view: fetching a list of orders and cancelling one. Both
 * methods follow the same sequence. Each checks isVMNotNull() and calls the model with the
 * caller's map. On subscribe it shows a dialog and registers the Disposable. It then either
 * forwards the result to the view and dismisses the dialog, or dismisses the dialog and shows the
 * error message. The model is created in the constructor, so it exists before either method runs.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServicePlaceMyOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CivilianServicePlaceMyOrderContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.CivilianServicePlaceMyOrderModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CivilianServicePlaceMyOrderPresenter extends SuperPresenter<CivilianServicePlaceMyOrderContract.View, CivilianServicePlaceMyOrderContract.Repository> implements CivilianServicePlaceMyOrderContract.Presenter {
    public CivilianServicePlaceMyOrderPresenter(CivilianServicePlaceMyOrderContract.View view) {
        setVM(view, new CivilianServicePlaceMyOrderModel());
    }

    @Override
    public void getOrders(Map<String, Object> map) {
        // If isVMNotNull() is false, getOrders returns without a request or any view callback.
        if (isVMNotNull()) {
            mModel.getOrders(map, new RxObserver<CivilianServicePlaceMyOrderBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(CivilianServicePlaceMyOrderBean civilianServicePlaceMyOrderBean) {
                    mView.getOrdersSuccess(civilianServicePlaceMyOrderBean);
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
    public void setCancelOrder(Map<String, Object> map) {
        if (isVMNotNull()) {
            // The cancel result arrives as a generic ResultBean and goes to the view's
            // setCancelOrder, which has the same name as this presenter method.
            mModel.setCancelOrder(map, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.setCancelOrder(resultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // Dismissal comes before showErrorMsg, so the message is raised only once the
                    // progress dialog has been closed.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
