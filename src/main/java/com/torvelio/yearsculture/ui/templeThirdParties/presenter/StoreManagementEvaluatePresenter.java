/*
 * Loads store reviews for the store management screen. getComments passes its parameter map to the
 * StoreManagementEvaluateModel created in the constructor and delivers the
 * StoreManagementEvaluateBean to getCommentsSuccess. The call is skipped when isVMNotNull() is
 * false. Otherwise a dialog is shown on subscribe, the Disposable goes to addRxManager, and the
 * dialog is dismissed on success or error.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreManagementEvaluateBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.StoreManagementEvaluateContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.StoreManagementEvaluateModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 店铺管理 店铺评价
 */
public class StoreManagementEvaluatePresenter extends SuperPresenter<StoreManagementEvaluateContract.View, StoreManagementEvaluateContract.Repository> implements StoreManagementEvaluateContract.Presenter {

    public StoreManagementEvaluatePresenter(StoreManagementEvaluateContract.View view) {
        setVM(view, new StoreManagementEvaluateModel());
    }

    /**
     * Paging or filter values, if any, travel only inside params; this class adds none of its own.
     */
    @Override
    public void getComments(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.getComments(params, new RxObserver<StoreManagementEvaluateBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(StoreManagementEvaluateBean resultBean) {
                    // The bean reaches the view before the dialog is dismissed.
                    mView.getCommentsSuccess(resultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // On failure the dialog closes first and the message then goes to
                    // showErrorMsg.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
