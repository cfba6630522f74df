/*
 * Loads resume details and triggers one-button dialing for a resume screen, using the same
 * presenter pattern. Both methods run only when isVMNotNull passes and give the parameter map to
 * ResumeDetailsModel. On subscribe they show a dialog and register the Disposable. On success the
 * bean goes to the view, and then the dialog is dismissed. On error the dialog is dismissed and
 * the message goes to showErrorMsg.
 */
package com.torvelio.yearsculture.ui.craftsman.presenter;

import com.torvelio.yearsculture.ui.craftsman.bean.ResumeDetailsBean;
import com.torvelio.yearsculture.ui.craftsman.contract.ResumeDetailsContract;
import com.torvelio.yearsculture.ui.craftsman.model.ResumeDetailsModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ResumeDetailsPresenter extends SuperPresenter<ResumeDetailsContract.View, ResumeDetailsContract.Repository> implements ResumeDetailsContract.Presenter{
    public ResumeDetailsPresenter(ResumeDetailsContract.View rView) {
        // Each presenter creates its own ResumeDetailsModel and passes it with the view to setVM.
        setVM(rView, new ResumeDetailsModel());
    }


    @Override
    public void resumeDetails(Map<String, Object> params) {
        if (isVMNotNull()){
            mModel.resumeDetails(params, new RxObserver<ResumeDetailsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }
                @Override
                protected void _onNext(ResumeDetailsBean craftsmanBean) {
                    // The parameter is named craftsmanBean, but it carries a ResumeDetailsBean; it
                    // is passed to the view unchanged.
                    mView.resumeDetailsSuccess(craftsmanBean);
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

    @Override
    public void oneButtonDialing(Map<String, Object> params) {
        if (isVMNotNull()){
            // This follows the same flow as oneButtonDialing in RecruitPresenter, but it calls
            // ResumeDetailsModel, and its result goes to this screen's view.
            mModel.oneButtonDialing(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }
                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.oneButtonDialingSuccess(resultBean);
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
