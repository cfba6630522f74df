/*
 * Drives the after-sale refund screens: a paged list, the details of one record, and cancelling a
 * refund, all sent through one RefundAfterModel created in the constructor. The three requests
 * follow the same steps. Each runs only while isVMNotNull passes, shows a dialog and gives its
 * Disposable to addRxManager on subscribe. It then calls a matching view method with the bean, or
 * the view's showErrorMsg with the message, and dismisses the dialog afterwards. The calls share
 * no state beyond the view and model, and no order between them is enforced.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.RefundAfterBean;
import com.torvelio.yearsculture.ui.mine.bean.RefundAfterInfoBean;
import com.torvelio.yearsculture.ui.mine.contract.RefundAfterConTract;
import com.torvelio.yearsculture.ui.mine.model.RefundAfterModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class RefundAfterPresenter extends SuperPresenter<RefundAfterConTract.View
        , RefundAfterConTract.Repository> implements RefundAfterConTract.Presenter {
    public RefundAfterPresenter(RefundAfterConTract.View view) {
        setVM(view, new RefundAfterModel());
    }

    @Override
    public void getRefundAfter(String page, String pageSize) {
        if (isVMNotNull()){
            mModel.getRefundAfter(page, pageSize, new RxObserver<RefundAfterBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(RefundAfterBean bean) {
                    mView.getRefundAfterSucc(bean);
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

    @Override
    public void getgetRefundAfterinfo(String afterSaleId) {
        if (isVMNotNull()){
            mModel.getgetRefundAfterinfo(afterSaleId, new RxObserver<RefundAfterInfoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(RefundAfterInfoBean bean) {
                    mView.getgetRefundAfterinfoSucc(bean);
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

    @Override
    public void getRefundAftercancel(String refundId) {
        if (isVMNotNull()){
            mModel.getRefundAftercancel(refundId, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean bean) {
                    mView.getRefundAftercancelSucc(bean);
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
}
