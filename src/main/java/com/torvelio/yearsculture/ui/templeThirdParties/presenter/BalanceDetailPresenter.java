/*
 * Fetches withdrawal records for a balance detail screen. withdrawRecord passes the parameter map
 * to BalanceDetailModel. Through an RxObserver it shows a dialog on subscribe, then either
 * delivers the BalanceDetailBean to the view and dismisses the dialog, or dismisses the dialog and
 * shows the error message.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.BalanceDetailBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.BalanceDetailContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.BalanceDetailModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BalanceDetailPresenter extends SuperPresenter<BalanceDetailContract.View, BalanceDetailContract.Repository> implements BalanceDetailContract.Presenter {
    public BalanceDetailPresenter(BalanceDetailContract.View mView) {
        setVM(mView, new BalanceDetailModel());
    }

    @Override
    public void withdrawRecord(Map<String, Object> params) {
        // If isVMNotNull() is false, no request is sent, no dialog is shown and the view is not
        // called back.
        if (isVMNotNull())
            mModel.withdrawRecord(params,new RxObserver<BalanceDetailBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(BalanceDetailBean balanceDetailBean) {
                    // The record bean reaches withdrawRecordSuccess before the dialog closes.
                    mView.withdrawRecordSuccess(balanceDetailBean);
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
