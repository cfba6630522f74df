/*
 * Sends a comment form to the model and reports the outcome to the view, showing a progress dialog
 * while the request runs. The view and a new CivilianServiceCommentModel are bound once in the
 * constructor. Comment then subscribes an RxObserver whose callbacks drive the dialog, the view
 * callback and error display.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CivilianServiceCommentContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.CivilianServiceCommentModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import okhttp3.FormBody;

public class CivilianServiceCommentPresenter extends SuperPresenter<CivilianServiceCommentContract.View, CivilianServiceCommentContract.Repository> implements CivilianServiceCommentContract.Presenter {

    public CivilianServiceCommentPresenter(CivilianServiceCommentContract.View view) {
        setVM(view, new CivilianServiceCommentModel());
    }

    @Override
    public void Comment(FormBody formBody) {
        // When isVMNotNull() reports false the call does nothing: no request, no dialog and no
        // callback to the view.
        if (isVMNotNull()){
            mModel.Comment(formBody, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.CommentSuccess(resultBean);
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
