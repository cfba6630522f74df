/*
 * Drives the withdrawal screen with three requests to the CashWithdrawalModel created in the
 * constructor, and reports each result back to the view it was given. Every request follows the
 * same path. On subscribe it calls showDialog and passes the Disposable to addRxManager. When the
 * result or error arrives it calls dismissDialog and then either a view success callback or
 * mView.showErrorMsg. The presenter keeps no state of its own between calls, so the view may issue
 * them in any order.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.CashWithdrawalBean;
import com.torvelio.yearsculture.ui.mine.bean.MineMySettingBean;
import com.torvelio.yearsculture.ui.mine.contract.CashWithdrawalConTract;
import com.torvelio.yearsculture.ui.mine.model.CashWithdrawalModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Describe: 提现
 */
public class CashWithdrawalPresenter extends SuperPresenter<CashWithdrawalConTract.View, CashWithdrawalConTract.Repository>
        implements CashWithdrawalConTract.Presenter {
    /**
     * setVM pairs the view with a new model, and this is where the mView and mModel used below
     * come from.
     */
    public CashWithdrawalPresenter(CashWithdrawalConTract.View view) {
        setVM(view, new CashWithdrawalModel());
    }

    @Override
    public void getCashWithdrawalInfo() {
        // When isVMNotNull returns false the method returns at once, with no request made and no
        // dialog or callback for the view.
        if (isVMNotNull()) {
            mModel.getCashWithdrawalInfo(new RxObserver<CashWithdrawalBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(CashWithdrawalBean bean) {
                    // The dialog is dismissed before the view sees the bean; the two other
                    // requests in this class use a different order on success.
                    dismissDialog();
                    mView.getCashWithdrawalInfoSucc(bean);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getCashWithdrawaPaywordlInfo() {
        if (isVMNotNull()) {
            // The flow is the same as the info request but typed to MineMySettingBean, and here
            // the view callback runs first with dismissDialog second, on both success and error.
            mModel.getCashWithdrawaPaywordlInfo(new RxObserver<MineMySettingBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(MineMySettingBean bean) {
                    mView.getCashWithdrawaPaywordlInfo(bean);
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
    public void getCashWithdrawal(String account_type, String money, String code) {
        if (isVMNotNull()) {
            // account_type, money and code reach the model unchanged and in that order; nothing
            // here checks them for null or empty text.
            mModel.getCashWithdrawal(account_type, money, code, new RxObserver<CashWithdrawalBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(CashWithdrawalBean bean) {
                    dismissDialog();
                    // A withdrawal returns the same CashWithdrawalBean type as the info request,
                    // but it reaches the view through getCashWithdrawalSucc, so the view can tell
                    // the two replies apart.
                    mView.getCashWithdrawalSucc(bean);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }
}
