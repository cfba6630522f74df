/*
 * Handles a user's refund request in two calls that share the PersonApplyRefundModel built in the
 * constructor. getPersonApplyRefund loads a PersonApplyRefundBean for the view, and
 * personApplyRefund submits the request and returns a ResultBean. The presenter does not enforce
 * an order between them; the view decides when each runs. Both are skipped when isVMNotNull() is
 * false. Both show a dialog on subscribe, pass the Disposable to addRxManager, and close the
 * dialog on success or error.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PersonApplyRefundBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.PersonApplyRefundContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.PersonApplyRefundModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 用户申请退款
 */
public class PersonApplyRefundPresenter extends SuperPresenter<PersonApplyRefundContract.View, PersonApplyRefundContract.Repository> implements PersonApplyRefundContract.Presenter {

    public PersonApplyRefundPresenter(PersonApplyRefundContract.View view) {
        setVM(view, new PersonApplyRefundModel());
    }

    /**
     * Read call; the bean goes straight to getPersonApplyRefundSuccess with no checks in this
     * class.
     */
    @Override
    public void getPersonApplyRefund(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.getPersonApplyRefund(params, new RxObserver<PersonApplyRefundBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(PersonApplyRefundBean resultBean) {
                    mView.getPersonApplyRefundSuccess(resultBean);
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

    /**
     * Submit call; a ResultBean arrives on success, and on failure no view callback runs, only
     * showErrorMsg.
     */
    @Override
    public void personApplyRefund(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.personApplyRefund(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    // The view is told of success while the dialog is still up; dismissDialog
                    // comes after.
                    mView.personApplyRefundSuccess(resultBean);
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
