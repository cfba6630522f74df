/*
 * Backs a job-hunting screen with four requests that all go through JobHuntingModel: loading a
 * JobHuntingBean, loading a MyStatusBean, a oneButtonDialing call and a delivery call, the last
 * two returning a ResultBean. The oneButtonDialing and delivery methods repeat the flow seen in
 * FootprintPresenter and DelieryPresenter, but against this presenter's own model and view. Every
 * method follows one sequence. It guards on isVMNotNull() and calls showDialog and addRxManager at
 * subscription. On success it runs the view callback and then dismissDialog; on failure it runs
 * dismissDialog and then showErrorMsg. The presenter keeps no fields of its own between calls.
 */
package com.torvelio.yearsculture.ui.craftsman.presenter;

import com.torvelio.yearsculture.ui.craftsman.bean.JobHuntingBean;
import com.torvelio.yearsculture.ui.craftsman.bean.MyStatusBean;
import com.torvelio.yearsculture.ui.craftsman.contract.JobHuntingContract;
import com.torvelio.yearsculture.ui.craftsman.model.JobHuntingModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class JobHuntingPresenter extends SuperPresenter<JobHuntingContract.View, JobHuntingContract.Repository> implements JobHuntingContract.Presenter {

    public JobHuntingPresenter(JobHuntingContract.View mView) {

        // setVM must run before any request, since each method reads the mModel and mView set
        // here.
        setVM(mView, new JobHuntingModel());
    }

    @Override
    public void getJobHunting(Map<String, Object> params) {
        // The view/model check comes before every request; if it fails nothing is sent and no
        // callback reaches the view.
        if (isVMNotNull()) {
            mModel.getJobHunting(params, new RxObserver<JobHuntingBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(JobHuntingBean result) {
                    mView.getJobHuntingSuccess(result);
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
    public void getMyStatus(Map<String, Object> params) {
        if (isVMNotNull()) {
            // Independent of getJobHunting: both may be in flight at once, each with its own
            // observer and Disposable.
            mModel.getMyStatus(params, new RxObserver<MyStatusBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(MyStatusBean result) {
                    mView.getMyStatusSuccess(result);
                    dismissDialog();
                }

                @Override
                protected void _onError(String errorMsg) {
                    // On failure only a message string reaches the presenter, and the view's
                    // getMyStatusSuccess is never called.
                    dismissDialog();
                    showErrorMsg(errorMsg);
                }
            });
        }
    }

    @Override
    public void oneButtonDialing(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.oneButtonDialing(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean result) {
                    mView.oneButtonDialingSuccess(result);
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
    public void delivery(Map<String, Object> params) {
        if (isVMNotNull()) {
            // Mirrors DelieryPresenter.delivery, but the ResultBean goes to the JobHuntingContract
            // view.
            mModel.delivery(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean result) {
                    mView.deliverySuccess(result);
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
