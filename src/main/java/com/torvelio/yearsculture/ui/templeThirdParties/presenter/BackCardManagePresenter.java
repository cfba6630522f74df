/*
 * Lists and deletes a user's bank cards by passing parameter maps to BankCardManageBMModel and
 * reporting the results to the view. Each method checks isVMNotNull, shows a dialog on subscribe
 * and passes the Disposable to addRxManager. On success it forwards the bean to the view and then
 * dismisses the dialog: a BankCardBean for the list, a ResultBean for a delete. On failure it
 * dismisses the dialog and shows the message. The presenter does not reload the list after a
 * delete; the view has to call getBankCards again for that.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BankCardBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.BankCardManageBMContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.BankCardManageBMModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BackCardManagePresenter extends SuperPresenter<BankCardManageBMContract.View, BankCardManageBMContract.Repository> implements BankCardManageBMContract.Presenter {
    /**
     * @param mView 传进来的 View 层
     */
    public BackCardManagePresenter(BankCardManageBMContract.View mView) {
        // Each presenter creates its own BankCardManageBMModel.
        setVM(mView, new BankCardManageBMModel());
    }

    @Override
    public void getBankCards(Map<String, Object> params) {
        // Without both a view and a model, no request is sent and the view hears nothing back.
        if (isVMNotNull())
            mModel.getBankCards(params, new RxObserver<BankCardBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(BankCardBean bankCardBean) {
                    // The card list bean reaches the view while the dialog is still up and is
                    // closed right after.
                    mView.getBankCardsSuccess(bankCardBean);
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
    public void deleteBankCard(Map<String, Object> params) {
        // Deletion goes through its own RxObserver and subscription, separate from the list
        // request, and follows the same gate.
        if (isVMNotNull())
            mModel.deleteBankCard(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBeans) {
                    mView.deleteBankCardSuccess(resultBeans);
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
