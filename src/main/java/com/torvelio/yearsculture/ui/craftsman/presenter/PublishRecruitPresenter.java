/*
 * Supports publishing a recruitment entry through PublishRecruitModel. It can load an existing
 * entry as a RecruitInfoBean, load the industry list as an IndustryBean, and submit the entry with
 * setRecruit. The three requests are independent, each called with its own parameter map, and the
 * presenter does not combine their results. For each one, a dialog is shown at subscription and
 * the Disposable goes to addRxManager. The view receives the result before dismissDialog, and on
 * error dismissDialog comes before showErrorMsg.
 */
package com.torvelio.yearsculture.ui.craftsman.presenter;

import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.ui.craftsman.bean.RecruitInfoBean;
import com.torvelio.yearsculture.ui.craftsman.contract.PublishRecruitContract;
import com.torvelio.yearsculture.ui.craftsman.model.PublishRecruitModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PublishRecruitPresenter extends SuperPresenter<PublishRecruitContract.View, PublishRecruitContract.Repository> implements PublishRecruitContract.Presenter {
    public PublishRecruitPresenter(PublishRecruitContract.View mView) {
        // Each method below relies on the view and model bound here by setVM.
        setVM(mView, new PublishRecruitModel());
    }

    @Override
    public void setRecruit(Map<String, Object> params) {
        if (isVMNotNull()) {
            // Submission returns only a ResultBean; the saved entry is not fetched back here.
            mModel.setRecruit(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean result) {
                    mView.setRecruitSuccess(result);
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
            // The IndustryBean is passed whole to getIndustrysSuccess, with no filtering in the
            // presenter.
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
    public void getRecruit(Map<String, Object> params) {
        if (isVMNotNull()) {
            // Has the same shape as PositionMessagePresenter.getRecruit, though it calls
            // PublishRecruitModel and reports to this view.
            mModel.getRecruit(params, new RxObserver<RecruitInfoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(RecruitInfoBean result) {
                    mView.getRecruitSuccess(result);
                    dismissDialog();
                }

                @Override
                protected void _onError(String errorMsg) {
                    // A failure reaches the presenter only as a message string, which is what
                    // showErrorMsg displays.
                    dismissDialog();
                    showErrorMsg(errorMsg);
                }
            });
        }
    }
}
