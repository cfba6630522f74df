/*
 * Sends a refusal-reason request built from the caller's parameter map through RefuseReasonModel.
 * A loading dialog is shown on subscribe, and the Disposable is handed to addRxManager. The
 * ResultBean is passed to the view before the dialog closes; an error closes the dialog and shows
 * the message. The request is skipped when isVMNotNull() is false.
 */
package com.torvelio.yearsculture.ui.shopOrder.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.RefuseReasonContract;
import com.torvelio.yearsculture.ui.shopOrder.model.RefuseReasonModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ResufeReasonPresenter extends SuperPresenter<RefuseReasonContract.View,RefuseReasonContract.Repository>
        implements RefuseReasonContract.Presenter {

    public ResufeReasonPresenter(RefuseReasonContract.View view) {
        // The view is paired with a new RefuseReasonModel here; refuseReason relies on both
        // through mView and mModel.
        setVM(view, new RefuseReasonModel());
    }

    @Override
    public void refuseReason(Map<String, Object> map) {
        // If the check fails, no request is sent and the view gets neither success nor error.
        if(isVMNotNull()){
            mModel.refuseReason(map, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.refuseReasonSuccess(resultBean);
                    dismissDialog();

                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    // Hiding the dialog before showing the message is the reverse of the success
                    // path, which calls the view first.
                    showErrorMsg(message);

                }
            });
        }
    }
}
