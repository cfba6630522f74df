/*
 * Sends a refund refusal with the caller's params and reports the ResultBean to the view through
 * setRefuseRefundSuccess, with a progress dialog shown while the request runs.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.ExamineRefuseContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.ExamineRefuseModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ExamineRefusePresenter extends SuperPresenter<ExamineRefuseContract.View, ExamineRefuseContract.Repository> implements ExamineRefuseContract.Presenter {
    public ExamineRefusePresenter(ExamineRefuseContract.View view) {
        setVM(view, new ExamineRefuseModel());
    }

    @Override
    public void setRefuseRefund(Map<String, Object> params) {
        // Nothing is sent unless isVMNotNull() reports true; otherwise the call returns silently.
        if (isVMNotNull()){
            mModel.setRefuseRefund(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    // The view callback runs while the dialog is still shown, and dismissDialog
                    // follows it.
                    mView.setRefuseRefundSuccess(resultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // A failure closes the dialog and shows the message, with no call to the view.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
