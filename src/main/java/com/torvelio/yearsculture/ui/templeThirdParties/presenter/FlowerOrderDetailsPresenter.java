/*
 * Drives the flower order details screen. Each of the five public methods passes a caller-built
 * parameter map to the matching call on the FlowerOrderDetailsModel made in the constructor, then
 * sends the outcome back to the view. All five follow one shape. Nothing happens unless
 * isVMNotNull() is true. On subscribe a dialog is shown and the Disposable goes to addRxManager. A
 * result goes to a view callback before the dialog is dismissed. An error dismisses the dialog and
 * then passes the message to showErrorMsg.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.FlowerOrderDetailsBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.FlowerOrderDetailsContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.FlowerOrderDetailsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 鲜花订单详情  订单方管理
 */
public class FlowerOrderDetailsPresenter extends SuperPresenter<FlowerOrderDetailsContract.View, FlowerOrderDetailsContract.Repository> implements FlowerOrderDetailsContract.Presenter {

    /**
     * The model is created here rather than passed in, so each presenter pairs the given view with
     * its own new FlowerOrderDetailsModel through setVM.
     */
    public FlowerOrderDetailsPresenter(FlowerOrderDetailsContract.View view) {
        setVM(view, new FlowerOrderDetailsModel());
    }

    /**
     * Loads the order details; what reaches getOrdersDetailsSuccess is the parsed
     * FlowerOrderDetailsBean, not a ResultBean.
     */
    @Override
    public void getOrdersDetails(Map<String, Object> params) {
        // When isVMNotNull() is false the call returns at once: no request, no dialog and no view
        // callback.
        if (isVMNotNull()) {
            mModel.getOrdersDetails(params, new RxObserver<FlowerOrderDetailsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // showDialog runs at subscription time, so the dialog is up before any result
                    // or error can arrive; addRxManager is then given the Disposable.
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(FlowerOrderDetailsBean resultBean) {
                    // The view callback runs while the dialog is still showing, and dismissDialog
                    // follows it.
                    mView.getOrdersDetailsSuccess(resultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // On failure the dialog is closed first and then the message from RxObserver
                    // is shown; the view gets no callback of its own for errors.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }

    /**
     * Same pattern as getOrdersDetails, but the model's refund call yields a ResultBean, which
     * goes to refundSuccess.
     */
    @Override
    public void refund(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.refund(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.refundSuccess(resultBean);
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
     * The view callback here is named setCancelOrder, the same as this presenter method, with no
     * Success suffix.
     */
    @Override
    public void setCancelOrder(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.setCancelOrder(params, new RxObserver<ResultBean>() {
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
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }

    /**
     * Sends the params through the model's setDistribution and forwards the ResultBean to
     * setDistributionSuccess.
     */
    @Override
    public void setDistribution(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.setDistribution(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.setDistributionSuccess(resultBean);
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
     * The lower-case name setconfirm is kept as the contract defines it; the ResultBean goes to
     * setconfirmSuccess.
     */
    @Override
    public void setconfirm(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.setconfirm(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.setconfirmSuccess(resultBean);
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
