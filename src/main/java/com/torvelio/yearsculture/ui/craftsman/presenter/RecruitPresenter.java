/*
 * Sends three network requests for a recruit screen and hands each reply back to the view. Each
 * public method runs only when isVMNotNull passes and gives its parameter map to the model
 * together with an RxObserver. The observer shows a loading dialog when the request is subscribed
 * and hands the Disposable to addRxManager. A successful reply goes to the matching view callback
 * before the dialog is dismissed. On error the dialog is dismissed first and the message is passed
 * to showErrorMsg.
 */
package com.torvelio.yearsculture.ui.craftsman.presenter;

import com.torvelio.yearsculture.ui.craftsman.bean.MyStatusBean;
import com.torvelio.yearsculture.ui.craftsman.bean.RecruitBean;
import com.torvelio.yearsculture.ui.craftsman.contract.RecruitContract;
import com.torvelio.yearsculture.ui.craftsman.model.RecruitModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RecruitPresenter extends SuperPresenter<RecruitContract.View, RecruitContract.Repository> implements RecruitContract.Presenter{
    public RecruitPresenter(RecruitContract.View rView) {
        // The view and a fresh RecruitModel are given to setVM; the request methods below reach
        // them as mView and mModel.
        setVM(rView, new RecruitModel());
    }


    @Override
    public void getRecruit(Map<String, Object> params) {
        // If isVMNotNull fails, the request is skipped silently: no dialog is shown and no view
        // callback is ever called.
        if (isVMNotNull()){
            mModel.getRecruit(params, new RxObserver<RecruitBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    // Registering the Disposable keeps the pending request with the presenter's
                    // other subscriptions.
                    addRxManager(d);
                }
                @Override
                protected void _onNext(RecruitBean recruitBean) {
                    // The view gets the data while the dialog is still showing, because
                    // dismissDialog runs only after this callback returns.
                    mView.getRecruitSuccess(recruitBean);
                    dismissDialog();
                }
                @Override
                protected void _onError(String message)  {
                    // On failure no success callback fires; the dialog closes before the message
                    // reaches showErrorMsg.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }


    @Override
    public void getMyStatus(Map<String, Object> params) {
        if (isVMNotNull()){
            // Same flow as getRecruit, but the reply is a MyStatusBean, even though the callback
            // parameter is still named recruitBean.
            mModel.getMyStatus(params, new RxObserver<MyStatusBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }
                @Override
                protected void _onNext(MyStatusBean recruitBean) {
                    mView.getMyStatusSuccess(recruitBean);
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
            // The reply here is the generic ResultBean from the login module, not a
            // screen-specific bean.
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
