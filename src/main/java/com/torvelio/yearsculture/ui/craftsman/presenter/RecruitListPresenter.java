/*
 * Lists recruitment entries as a RecruitListBean and deletes an entry, both via RecruitLIstModel,
 * and reports each result to the RecruitListContract view. The presenter does not reload the list
 * after a delete; deleteRecruitSuccess receives only the ResultBean. Both requests use the same
 * dialog and Disposable handling as the other presenters in this package.
 */
package com.torvelio.yearsculture.ui.craftsman.presenter;

import com.torvelio.yearsculture.ui.craftsman.bean.RecruitListBean;
import com.torvelio.yearsculture.ui.craftsman.contract.RecruitListContract;
import com.torvelio.yearsculture.ui.craftsman.model.RecruitLIstModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RecruitListPresenter extends SuperPresenter<RecruitListContract.View, RecruitListContract.Repository> implements RecruitListContract.Presenter {

    public RecruitListPresenter(RecruitListContract.View mView) {

        // Binds the view with a new RecruitLIstModel, and both requests depend on this.
        setVM(mView, new RecruitLIstModel());
    }

    @Override
    public void recruitList(Map<String, Object> params) {
        // Each call to recruitList issues a fresh request with the given params, and the presenter
        // keeps no earlier results.
        if (isVMNotNull()) {
            mModel.recruitList(params, new RxObserver<RecruitListBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(RecruitListBean result) {
                    mView.recruitListSuccess(result);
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
    public void deleteRecruit(Map<String, Object> params) {
        if (isVMNotNull()) {
            // Delete and list requests may overlap, each with its own observer and dialog calls.
            mModel.deleteRecruit(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean result) {
                    mView.deleteRecruitSuccess(result);
                    dismissDialog();
                }

                @Override
                protected void _onError(String errorMsg) {
                    // On failure deleteRecruitSuccess is not called, and the view sees only the
                    // message passed to showErrorMsg.
                    dismissDialog();
                    showErrorMsg(errorMsg);
                }
            });
        }
    }
}
