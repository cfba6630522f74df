/*
 * Connects an order screen to OrderModel for three calls: loading the order list, passing a refund
 * and confirming delivery. Each call forwards the caller's parameter map with an RxObserver that
 * shows a loading dialog and hands the Disposable to addRxManager on subscribe. A result is passed
 * to the view's matching success method and the dialog is then closed; an error closes the dialog
 * and shows the message. Nothing happens unless isVMNotNull() is true.
 */
package com.torvelio.yearsculture.ui.shopOrder.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.OrderBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.OrderContract;
import com.torvelio.yearsculture.ui.shopOrder.model.OrderModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OrderPresenter extends SuperPresenter<OrderContract.View, OrderContract.Repository>
        implements OrderContract.Presenter {

    public OrderPresenter(OrderContract.View view) {
        // setVM pairs this view with a new OrderModel, which supplies the mModel and mView used by
        // each call.
        setVM(view, new OrderModel());
    }

    @Override
    public void getOrderList(Map<String, Object> map) {
        // If the view or model check fails, the call returns without any dialog or callback, so
        // the screen gets no feedback.
        if (isVMNotNull()) {
            mModel.getOrderList(map, new RxObserver<OrderBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    // Subscribing both opens the dialog and hands the Disposable to addRxManager;
                    // exactly one of _onNext or _onError then closes it.
                    addRxManager(d);
                }

                @Override
                protected void _onNext(OrderBean orderBean) {
                    // The list bean reaches the view before the dialog closes.
                    mView.getOrderListSuccess(orderBean);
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
            // Refund approval returns only a ResultBean, reported through refundPassSuccess.
            mModel.refundPass(map, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.refundPassSuccess(resultBean);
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
    public void confirmDelivery(Map<String, Object> map) {
        if (isVMNotNull()) {
            // Confirming delivery follows the same pattern and reports through
            // confirmDeliverySuccess.
            mModel.confirmDelivery(map, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.confirmDeliverySuccess(resultBean);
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
