/*
 * Sends a login password change through a MineUpdateLoginPassWordModel, built along with the view
 * in the constructor, and reports the outcome back to the view. The request runs only while
 * isVMNotNull passes. The observer shows a dialog on subscribe and hands the Disposable to
 * addRxManager. On either outcome it dismisses the dialog, then passes a ResultBean to the view or
 * the message to showErrorMsg.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.contract.MineUpdateLoginPassWordConTract;
import com.torvelio.yearsculture.ui.mine.model.MineUpdateLoginPassWordModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MineUpdateLoginPassWordPresenter extends SuperPresenter<MineUpdateLoginPassWordConTract.View, MineUpdateLoginPassWordConTract.Repository> implements MineUpdateLoginPassWordConTract.Presenter {
    public MineUpdateLoginPassWordPresenter(MineUpdateLoginPassWordConTract.View view) {
        setVM(view, new MineUpdateLoginPassWordModel());
    }

    @Override
    public void getMineUpdateLoginPassWordinfo(String dyCode, String phone, String password, String confirmPassword) {
        // If the view or model is missing, the call is dropped silently and the view gets no
        // callback at all.
        if (isVMNotNull()){
            mModel.getMineUpdateLoginPassWordinfo(dyCode, phone, password, confirmPassword, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean bean) {
                    // The dialog is dismissed before the view is notified, the reverse of most
                    // success paths in these presenters.
                    dismissDialog();
                    mView.getMineUpdateLoginPassWordSucc(bean);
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
