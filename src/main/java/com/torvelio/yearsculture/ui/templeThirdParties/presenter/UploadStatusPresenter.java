/*
 * Handles payment-related requests for an upload-status screen through UploadStatusModel: paying
 * by balance, fetching the balance payment amount, paying by WeiXin or ZhiFuBao, and
 * getEmployessType. Each of the five methods checks isVMNotNull, then subscribes an RxObserver
 * that shows a dialog and passes its Disposable to addRxManager. On success it hands the typed
 * result to a matching view callback and then closes the dialog. On error it closes the dialog and
 * shows the message.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PayMoneyBalanceBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.UploadStatusBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.UploadStatusContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.UploadStatusModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UploadStatusPresenter extends SuperPresenter<UploadStatusContract.View, UploadStatusContract.Repository> implements UploadStatusContract.Presenter {

    public UploadStatusPresenter(UploadStatusContract.View view) {
        // Each presenter instance builds its own UploadStatusModel, so separate screens do not
        // share a model.
        setVM(view, new UploadStatusModel());
    }

    /**
     * 使用余额支付
     *
     * @param map
     */
    @Override
    public void payByBalance(Map<String, Object> map) {
        // Nothing is sent when isVMNotNull is false, and the caller gets neither a success
        // callback nor an error message in that case.
        if (isVMNotNull()){
            mModel.payByBalance(map, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.payByBalanceSuccess(resultBean);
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
     * 获取余额支付佣人金额
     *
     * @param map
     */
    @Override
    public void getPayMoneyBalance(Map<String, Object> map) {
        if (isVMNotNull()){
            // The amount lookup shows the same dialog as the payment calls, so a screen that
            // fetches the amount and then pays by balance shows the dialog twice in turn.
            mModel.getPayMoneyBalance(map, new RxObserver<PayMoneyBalanceBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(PayMoneyBalanceBean payMoneyBalanceBean) {
                    mView.getPayMoneyBalanceSuccess(payMoneyBalanceBean);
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
     * 微信支付
     * @param map
     */
    @Override
    public void payByWeiXin(Map<String, Object> map) {
        if (isVMNotNull()){
            // payByWeiXin and payByZhiFuBao both yield an UploadStatusBean but report through
            // separate view callbacks, so the view can tell which payment path answered.
            mModel.payByWeiXin(map, new RxObserver<UploadStatusBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(UploadStatusBean uploadStatusBean) {
                    // payByWeiXinSuccess runs before dismissDialog, so any payment step the view
                    // starts at once begins while the dialog is still up.
                    mView.payByWeiXinSuccess(uploadStatusBean);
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
     * 支付宝支付
     * @param map
     */
    @Override
    public void payByZhiFuBao(Map<String, Object> map) {
        if (isVMNotNull()){
            mModel.payByZhiFuBao(map, new RxObserver<UploadStatusBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(UploadStatusBean uploadStatusBean) {
                    mView.payByZhiFuBaoSuccess(uploadStatusBean);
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
     * getEmployessType reuses PayMoneyBalanceBean, the result type of getPayMoneyBalance, but
     * reports through getEmployessTypeSuccess, so the view must tell the two apart by callback
     * rather than by bean type.
     */
    @Override
    public void getEmployessType(Map<String, Object> map) {
        if (isVMNotNull()){
            mModel.getEmployessType(map, new RxObserver<PayMoneyBalanceBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(PayMoneyBalanceBean payMoneyBalanceBean) {
                    mView.getEmployessTypeSuccess(payMoneyBalanceBean);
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
