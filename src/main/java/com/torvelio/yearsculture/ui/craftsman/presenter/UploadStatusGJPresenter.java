/*
 * Fetches the reason shown on an upload-status screen. getReason runs only when isVMNotNull passes
 * and gives the parameter map to UploadGJStatusModel. The call shows a dialog while the request is
 * open and delivers the UploadStatusGJBean to getReasonSuccess. Errors dismiss the dialog and go
 * to showErrorMsg.
 */
package com.torvelio.yearsculture.ui.craftsman.presenter;

import com.torvelio.yearsculture.ui.craftsman.bean.UploadStatusGJBean;
import com.torvelio.yearsculture.ui.craftsman.contract.UploadStatusGJContract;
import com.torvelio.yearsculture.ui.craftsman.model.UploadGJStatusModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UploadStatusGJPresenter extends SuperPresenter<UploadStatusGJContract.View, UploadStatusGJContract.Repository> implements UploadStatusGJContract.Presenter{
    public UploadStatusGJPresenter(UploadStatusGJContract.View rView) {
        // The model class is UploadGJStatusModel, whose name orders its parts differently from
        // this presenter's name.
        setVM(rView, new UploadGJStatusModel());
    }


    @Override
    public void getReason(Map<String, Object> params) {
        if (isVMNotNull()){
            mModel.getReason(params, new RxObserver<UploadStatusGJBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }
                @Override
                protected void _onNext(UploadStatusGJBean uploadStatusGJBean) {
                    // The bean is handed on as received, and the dialog is dismissed only after
                    // the view callback.
                    mView.getReasonSuccess(uploadStatusGJBean);
                    dismissDialog();
                }
                @Override
                protected void _onError(String message)  {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
