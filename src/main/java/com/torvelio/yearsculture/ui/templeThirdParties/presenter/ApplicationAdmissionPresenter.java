/*
 * Drives an admission application screen with three requests to ApplicationAdmissionModel:
 * uploading images, submitting the application and fetching store join info. Each request passes
 * its arguments to the model with its own RxObserver. On subscribe it shows a dialog and hands the
 * Disposable to addRxManager. A result goes to the matching view callback before the dialog is
 * dismissed, and an error dismisses the dialog and then shows the message. Nothing is kept between
 * calls beyond the view and model set in the constructor, so the presenter itself imposes no order
 * on the three requests.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import android.util.Log;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreJoinInfoBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.ApplicationAdmissionContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.ApplicationAdmissionModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class ApplicationAdmissionPresenter extends SuperPresenter<ApplicationAdmissionContract.View, ApplicationAdmissionContract.Repository> implements ApplicationAdmissionContract.Presenter {
    /**
     * @param mView 传进来的 View 层
     */
    public ApplicationAdmissionPresenter(ApplicationAdmissionContract.View mView) {
        // Pairs the view with a new ApplicationAdmissionModel; the mView and mModel used by every
        // method below come from this call.
        setVM(mView, new ApplicationAdmissionModel());
    }

    @Override
    public void uploadImage(String type, List<String> files, List<String> files_name) {
        // type, files and files_name are passed to the model unchanged, and nothing here inspects
        // them.
        if (isVMNotNull())
        mModel.uploadImage(type, files, files_name, new RxObserver<ApplicationAdmissionBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(ApplicationAdmissionBean applicationAdmissionBean) {
                // The upload result is an ApplicationAdmissionBean, handed to uploadImageSuccess
                // while the dialog is still showing.
                mView.uploadImageSuccess(applicationAdmissionBean);
                dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                showErrorMsg(message);
            }
        });
    }

    @Override
    public void applicationAdmission(Map<String, Object> params) {
        Log.e("TAGTAG","123" + (mView == null) + "model" + (mModel == null));
        // The params map is the whole request; if the view or model is missing, the method ends
        // without a dialog or any callback.
        if (isVMNotNull()) {
            Log.e("TAGTAG","456");
            mModel.applicationAdmission(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    // The application outcome comes back as a plain ResultBean through
                    // applicationAdmissionSuccess.
                    mView.applicationAdmissionSuccess(resultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getStoreJoinInfo(Map<String, Object> params) {
        // Same gate as the other requests: a false isVMNotNull() drops the call silently.
        if (isVMNotNull())
            mModel.getStoreJoinInfo(params, new RxObserver<StoreJoinInfoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(StoreJoinInfoBean  storeJoinInfoBean) {
                    // Store join info is delivered as a StoreJoinInfoBean before the dialog is
                    // dismissed.
                    mView.getStoreJoinInfoSuccess(storeJoinInfoBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
    }
}
