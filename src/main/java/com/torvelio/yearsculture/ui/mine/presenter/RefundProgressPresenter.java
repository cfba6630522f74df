/*
 * Fetches the progress of one refund by its afterSaleId through RefundProgressModel and passes the
 * RefundProgressBean to the view. The request is skipped unless isVMNotNull passes. A dialog is
 * shown on subscribe and the Disposable is handed to addRxManager. Both success and error notify
 * the view before the dialog is dismissed.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.RefundProgressBean;
import com.torvelio.yearsculture.ui.mine.contract.RefundProgressConTract;
import com.torvelio.yearsculture.ui.mine.model.RefundProgressModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class RefundProgressPresenter extends SuperPresenter<RefundProgressConTract.View
        , RefundProgressConTract.Repository> implements RefundProgressConTract.Presenter {
    public RefundProgressPresenter(RefundProgressConTract.View view) {
        setVM(view, new RefundProgressModel());
    }

    @Override
    public void getRefundProgressinfo(String afterSaleId) {
        if (isVMNotNull()){
            mModel.getRefundProgressinfo(afterSaleId, new RxObserver<RefundProgressBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(RefundProgressBean bean) {
                    // The bean is passed on unchecked, so null or empty fields are left for the
                    // view to handle.
                    mView.getRefundProgressSucc(bean);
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
