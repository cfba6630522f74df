/*
 * Presenter for the logistics choice screen that binds the view to a new ChooseLogisticsModel and
 * runs a single fetch. The fetch is guarded by isVMNotNull() and shows a dialog while the request
 * runs. On success it passes the bean to getChooseLogisticsSuccess before dismissing the dialog,
 * and on error it dismisses the dialog and shows the message.
 */
package com.torvelio.yearsculture.ui.shopOrder.presenter;

import com.torvelio.yearsculture.ui.shopOrder.bean.ChooseLogisticsBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.ChooseLogisticsContract;
import com.torvelio.yearsculture.ui.shopOrder.model.ChooseLogisticsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ChooseLogisticsPresenter extends SuperPresenter<ChooseLogisticsContract.View, ChooseLogisticsContract.Repository> implements ChooseLogisticsContract.Presenter {
    public ChooseLogisticsPresenter(ChooseLogisticsContract.View view) {
        setVM(view, new ChooseLogisticsModel());
    }

    @Override
    public void getChooseLogistics(Map<String, Object> map) {
        if (isVMNotNull()) {
            mModel.getChooseLogistics(map, new RxObserver<ChooseLogisticsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ChooseLogisticsBean response) {
                    // The view receives the bean while the dialog is still open; dismissal
                    // follows.
                    mView.getChooseLogisticsSuccess(response);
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
