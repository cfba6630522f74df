/*
 * Uploads images and media for a shop application. uploadImage passes the application id and both
 * path lists to UploadImageModel, and the resulting ApplicationAdmissionBean goes to the view's
 * uploadImageSuccess. A dialog is shown on subscribe and closed on success or on error, and on
 * error the message is shown after the dialog closes.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.UploadImageContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.UploadImageModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class UploadImagePresenter extends SuperPresenter<UploadImageContract.View, UploadImageContract.Repository> implements UploadImageContract.Presenter {
    public UploadImagePresenter(UploadImageContract.View view) {
        setVM(view, new UploadImageModel());
    }

    /**
     * 上传图片
     *
     * @param apply_shop_id
     * @param imagePaths
     * @param mediaPaths
     */
    @Override
    public void uploadImage(String apply_shop_id, List<String> imagePaths, List<String> mediaPaths) {
        if (isVMNotNull()){
            // Both path lists are passed on unchecked, whether null or empty, so this presenter
            // places no limit on how many images or media paths are sent.
            mModel.uploadImage(apply_shop_id, imagePaths, mediaPaths, new RxObserver<ApplicationAdmissionBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ApplicationAdmissionBean applicationAdmissionBean) {
                    // The view is notified before dismissDialog runs, so anything
                    // uploadImageSuccess does at once happens while the dialog is still showing.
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
    }
}
