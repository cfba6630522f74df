/*
 * Looks up shipping details for one order, keyed by conOrderId, through SeeLogisticsModel and
 * returns a SeeLogisticsBean to the view. Like the other presenters in this package, the call is
 * guarded by isVMNotNull, shows a dialog while pending, and hands its Disposable to addRxManager.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.SeeLogisticsBean;
import com.torvelio.yearsculture.ui.mine.contract.SeeLogisticsConTract;
import com.torvelio.yearsculture.ui.mine.model.SeeLogisticsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class SeeLogisticsPresenter extends SuperPresenter<SeeLogisticsConTract.View, SeeLogisticsConTract.Repository> implements SeeLogisticsConTract.Presenter {
    public SeeLogisticsPresenter(SeeLogisticsConTract.View view) {
        setVM(view, new SeeLogisticsModel());
    }

    @Override
    public void getSeeLogisticsinfo(String conOrderId) {
        if (isVMNotNull()){
            // conOrderId is not checked here, so null or empty values reach the model as given.
            mModel.getSeeLogisticsinfo(conOrderId, new RxObserver<SeeLogisticsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(SeeLogisticsBean bean) {
                    mView.getSeeLogisticsinfoSucc(bean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // On error the message goes to the view and the dialog is then dismissed, the
                    // same order as on success.
                    mView.showErrorMsg(message);
                    dismissDialog();
                }
            });
        }

    }
}
