/*
 * Drives the order screen with four calls: load a page of orders by status, load one order's
 * details, fetch payment data for an order, and send an operation on an order. All four follow one
 * pattern through AllOrderModel. A guard checks the view and model, and a loading dialog is shown
 * when the request subscribes, with the subscription registered through addRxManager. The bean
 * then goes to the matching view callback, or the error text to mView.showErrorMsg. In both the
 * success and error cases the dialog is dismissed only after the view call, so the view runs its
 * handling while the dialog is still showing.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderInfoBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderPayBean;
import com.torvelio.yearsculture.ui.mine.contract.AllOrderConTract;
import com.torvelio.yearsculture.ui.mine.model.AllOrderModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Mvp中的Presenter，主要用来实现presenter接口里面方法的具体逻辑
 */
public class AllOrderPresenter extends SuperPresenter<AllOrderConTract.View, AllOrderConTract.Repository> implements
        AllOrderConTract.Presenter {

    public AllOrderPresenter(AllOrderConTract.View v) {
        setVM(v, new AllOrderModel());
    }

    @Override
    public void getAllOrder(String status, String page) {
        if (!isVMNotNull()) return;  //View or Model null return;
        // status and page are both Strings and go to the model as given, with no paging arithmetic
        // here.
        mModel.getAllOrder(status, page, new RxObserver<AllOrderBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(AllOrderBean response) {
                mView.getAllOrderSucc(response);
                dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                // Errors go to the view's own showErrorMsg, not the inherited one.
                mView.showErrorMsg(message);
                dismissDialog();
            }
        });
    }

    @Override
    public void getAllOrderinfo(String id) {
        if (!isVMNotNull()) return;  //View or Model null return;
        // The id is passed unchanged and is not checked for null or empty.
        mModel.getAllOrderinfo(id, new RxObserver<AllOrderInfoBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(AllOrderInfoBean response) {
                mView.getAllOrderinfoSucc(response);
                dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorMsg(message);
                dismissDialog();
            }
        });
    }

    @Override
    public void getAllOrderPay(String id) {
        if (!isVMNotNull()) return;  //View or Model null return;
        // The payment data comes back as an AllOrderPayBean and is handed to getAllOrderPaySucc.
        mModel.getAllOrderPay(id, new RxObserver<AllOrderPayBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(AllOrderPayBean response) {
                mView.getAllOrderPaySucc(response);
                dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorMsg(message);
                dismissDialog();
            }
        });
    }

    @Override
    public void getAllOrderOperation(String id, String status) {
        if (!isVMNotNull()) return;  //View or Model null return;
        // status is forwarded with the id, and this presenter does not check which values are
        // allowed.
        mModel.getAllOrderOperation(id, status, new RxObserver<ResultBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(ResultBean response) {
                mView.getAllOrderOperationSucc(response);
                dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorMsg(message);
                dismissDialog();
            }
        });
    }


}
