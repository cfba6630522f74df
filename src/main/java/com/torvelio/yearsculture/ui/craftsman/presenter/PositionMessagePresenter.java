/*
 * Loads one recruitment record as a RecruitInfoBean and submits a delivery request, both through
 * PositionMessageModel, and reports each outcome to the PositionMessageContract view. The two
 * methods share the presenter's dialog and subscription handling. The dialog appears when the
 * request subscribes and the Disposable is registered with addRxManager. The dialog is dismissed
 * once the view has the result, or just before an error message is shown.
 */
package com.torvelio.yearsculture.ui.craftsman.presenter;

import com.torvelio.yearsculture.ui.craftsman.bean.RecruitInfoBean;
import com.torvelio.yearsculture.ui.craftsman.contract.PositionMessageContract;
import com.torvelio.yearsculture.ui.craftsman.model.PositionMessageModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PositionMessagePresenter extends SuperPresenter<PositionMessageContract.View, PositionMessageContract.Repository> implements PositionMessageContract.Presenter {


    public PositionMessagePresenter(PositionMessageContract.View mView) {
        // A new PositionMessageModel is created for each presenter instance rather than shared.
        setVM(mView, new PositionMessageModel());
    }

    @Override
    public void getRecruit(Map<String, Object> params) {
        // If isVMNotNull() fails, the call returns without contacting the model or the view.
        if (isVMNotNull()) {
            mModel.getRecruit(params, new RxObserver<RecruitInfoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(RecruitInfoBean result) {
                    mView.getRecruitSuccess(result);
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
    public void delivery(Map<String, Object> params) {
        if (isVMNotNull()) {
            // Delivery yields only a ResultBean, and this presenter does not reload the
            // RecruitInfoBean afterwards.
            mModel.delivery(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean result) {
                    mView.deliverySuccess(result);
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
}
