/*
 * Presenter that loads two agreement records for the agreement screen, each through its own
 * request that takes no parameters. Both methods follow the same pattern. They do nothing when
 * isVMNotNull fails, and they show a dialog and register the Disposable on subscribe. On success
 * they deliver a UserAgreementABean to a separate view callback. On failure they show the message
 * through the view before dismissing the dialog.
 */
package com.torvelio.yearsculture.ui.loginandregister.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.UserAgreementABean;
import com.torvelio.yearsculture.ui.loginandregister.contract.UserAgreementAConTract;
import com.torvelio.yearsculture.ui.loginandregister.model.UserAgreementAModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class UserAgreementAPresenter extends SuperPresenter<UserAgreementAConTract.View, UserAgreementAConTract.Repository> implements UserAgreementAConTract.Preseneter {

    public UserAgreementAPresenter(UserAgreementAConTract.View view) {
        setVM(view, new UserAgreementAModel());
    }

    @Override
    public void getUserAgreementOneinfo() {
        if (isVMNotNull()) {
            // getUserAgreementOne and getUserAgreementTwo both yield the same bean type, so only
            // the name of the callback that receives it tells the view which record arrived.
            mModel.getUserAgreementOne(new RxObserver<UserAgreementABean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(UserAgreementABean agreementOneBean) {
                    mView.getUserAgreementOneSucc(agreementOneBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                    dismissDialog();
                }
            });
        }

    }

    @Override
    public void getUserAgreementTwoinfo() {
        if (isVMNotNull()) {
            // Same flow as getUserAgreementOneinfo, except that the result goes to
            // getUserAgreementTwoSucc.
            mModel.getUserAgreementTwo(new RxObserver<UserAgreementABean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(UserAgreementABean agreementTwoBean) {
                    mView.getUserAgreementTwoSucc(agreementTwoBean);
                    dismissDialog();

                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                    dismissDialog();
                }
            });
        }

    }


}
