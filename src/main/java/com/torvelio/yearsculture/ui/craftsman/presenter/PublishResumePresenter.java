/*
 * Handles publishing a resume through PublishResumeModel. It loads a ResumeInfoBean via
 * getMyResume, loads the industry list as an IndustryBean, and submits a resume with setResume.
 * Unlike the other methods, setResume takes a PublishResumeRequestBean rather than a parameter map
 * and forwards it to the model as is. Each request shows a dialog when it subscribes and registers
 * its Disposable. It dismisses the dialog after the view callback on success, or before
 * showErrorMsg on failure.
 */
package com.torvelio.yearsculture.ui.craftsman.presenter;

import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.ui.craftsman.bean.ResumeInfoBean;
import com.torvelio.yearsculture.ui.craftsman.contract.PublishResumeContract;
import com.torvelio.yearsculture.ui.craftsman.model.PublishResumeModel;
import com.torvelio.yearsculture.ui.craftsman.rbean.PublishResumeRequestBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PublishResumePresenter extends SuperPresenter<PublishResumeContract.View, PublishResumeContract.Repository> implements PublishResumeContract.Presenter {

    public PublishResumePresenter(PublishResumeContract.View mView) {

        // setVM stores this view with a new PublishResumeModel, and all three requests read them.
        setVM(mView, new PublishResumeModel());
    }

    @Override
    public void setResume(PublishResumeRequestBean publishResumeRequestBean) {
        // Skipped when isVMNotNull() is false, so the request bean is never sent and no dialog
        // appears.
        if (isVMNotNull()) {
            mModel.setResume(publishResumeRequestBean, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean result) {
                    // The view receives the ResultBean while the dialog is still shown, and
                    // dismissDialog runs afterwards.
                    mView.setResumeSuccess(result);
                    dismissDialog();
                }

                @Override
                protected void _onError(String errorMsg) {
                    dismissDialog();
                    showErrorMsg(errorMsg);
                }
            });
        }
    }

    @Override
    public void getIndustrys(Map<String, Object> params) {
        if (isVMNotNull()) {
            // Same flow as PublishRecruitPresenter.getIndustrys, but through PublishResumeModel.
            mModel.getIndustrys(params, new RxObserver<IndustryBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(IndustryBean result) {
                    mView.getIndustrysSuccess(result);
                    dismissDialog();
                }

                @Override
                protected void _onError(String errorMsg) {
                    dismissDialog();
                    showErrorMsg(errorMsg);
                }
            });
        }
    }

    @Override
    public void getMyResume(Map<String, Object> params) {
        if (isVMNotNull()) {
            // Loading takes a parameter map while setResume takes a PublishResumeRequestBean. The
            // presenter does no conversion between the ResumeInfoBean returned here and that
            // request bean.
            mModel.getMyResume(params, new RxObserver<ResumeInfoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResumeInfoBean result) {
                    mView.getMyResumeSuccess(result);
                    dismissDialog();
                }

                @Override
                protected void _onError(String errorMsg) {
                    dismissDialog();
                    showErrorMsg(errorMsg);
                }
            });
        }
    }
}
