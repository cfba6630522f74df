/*
 * Sends a new bank card from the add-card screen to AddBankCardBMModel and loads bank card info,
 * then passes each result back to the view. Both methods follow the same sequence. They check
 * isVMNotNull and hand the parameter map to the model together with an RxObserver. When the
 * subscription starts, a dialog is shown and the Disposable goes to addRxManager. The outcome then
 * either delivers the bean to the view and dismisses the dialog, or dismisses the dialog and shows
 * the error message. The only presenter state is the view and model pair set in the constructor.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BankCardInfoBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.AddBankCardBMContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.AddBankCardBMModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AddBackCardPresenter extends SuperPresenter<AddBankCardBMContract.View, AddBankCardBMContract.Repository> implements AddBankCardBMContract.Presenter {
    /**
     * @param mView 传进来的 View 层
     */
    public AddBackCardPresenter(AddBankCardBMContract.View mView) {
        // Binds the given view to a fresh AddBankCardBMModel, so each presenter instance owns its
        // own model.
        setVM(mView, new AddBankCardBMModel());
    }

    @Override
    public void addBankCard(Map<String, Object> params) {
        // When isVMNotNull() returns false the request is never made, no dialog appears and the
        // view gets no callback at all.
        if (isVMNotNull())
            mModel.addBankCard(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBeans) {
                    // The view receives the ResultBean before the dialog is dismissed.
                    mView.addBankCardSuccess(resultBeans);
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
    public void getBankCard(Map<String, Object> params) {
        if (isVMNotNull())
            mModel.getBankCard(params, new RxObserver<BankCardInfoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(BankCardInfoBean bankCardInfoBean) {
                    // Card info arrives as a BankCardInfoBean and goes to getBankCardSuccess.
                    mView.getBankCardSuccess(bankCardInfoBean);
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
