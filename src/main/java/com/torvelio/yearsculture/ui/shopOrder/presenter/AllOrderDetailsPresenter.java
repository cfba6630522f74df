/*
 * Presenter for one order's detail screen that binds the view to a new AllOrderDetailsModel and
 * handles the fetch and the delete requests. Both methods skip work when isVMNotNull() is false.
 * Both show a dialog and register the Disposable on subscribe, pass a success to the view before
 * dismissing the dialog, and on error dismiss the dialog and then show the message.
 */
package com.torvelio.yearsculture.ui.shopOrder.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.AllOrderDetailsBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.AllOrderDetailsContract;
import com.torvelio.yearsculture.ui.shopOrder.model.AllOrderDetailsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AllOrderDetailsPresenter extends SuperPresenter<AllOrderDetailsContract.View, AllOrderDetailsContract.Repository> implements AllOrderDetailsContract.Presenter {
    public AllOrderDetailsPresenter(AllOrderDetailsContract.View view) {
        setVM(view, new AllOrderDetailsModel());
    }

    @Override
    public void getAllOrderDetails(Map<String, Object> map) {
        if (isVMNotNull()) {
            mModel.getAllOrderDetails(map, new RxObserver<AllOrderDetailsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(AllOrderDetailsBean response) {
                    mView.getAllOrderDetailsSuccess(response);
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
    public void deleteOrder(Map<String, Object> map) {
        if (isVMNotNull()) {
            // The delete result arrives as a ResultBean through deleteOrderSuccess, and the detail
            // bean is not reloaded here.
            mModel.deleteOrder(map, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    // addRxManager receives the subscription so the base presenter keeps track of
                    // this delete request too.
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean response) {
                    mView.deleteOrderSuccess(response);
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
