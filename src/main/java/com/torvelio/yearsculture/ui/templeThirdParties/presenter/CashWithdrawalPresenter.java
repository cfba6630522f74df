/*
 * Supports a withdrawal screen with three requests to CashWithdrawalModel: withdrawal info, the
 * user's setting info as a MineMySettingBean from getCashWithdrawaPaywordlInfo, and submitting a
 * withdrawal. Every request is gated by isVMNotNull, shows a dialog on subscribe and registers its
 * Disposable with addRxManager. The two info requests report errors through mView.showErrorMsg
 * directly, while add_withdraw uses the inherited showErrorMsg. The order of dismissing the dialog
 * and notifying the view differs from method to method.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.CashWithdrawalBean;
import com.torvelio.yearsculture.ui.mine.bean.MineMySettingBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CashWithdrawalContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.CashWithdrawalModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CashWithdrawalPresenter extends SuperPresenter<CashWithdrawalContract.View, CashWithdrawalContract.Repository> implements CashWithdrawalContract.Presenter {
    public CashWithdrawalPresenter(CashWithdrawalContract.View mView) {
        // Binds the view to a new CashWithdrawalModel.
        setVM(mView, new CashWithdrawalModel());
    }

    @Override
    public void getCashWithdrawalInfo(Map<String, Object> params) {
        // Skipped entirely, with no dialog or callback, when isVMNotNull() is false.
        if (isVMNotNull()) {
            mModel.getCashWithdrawalInfo(params, new RxObserver<CashWithdrawalBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);

                }

                @Override
                protected void _onNext(CashWithdrawalBean cashWithdrawalBean) {
                    // Here the dialog is dismissed before the view receives the
                    // CashWithdrawalBean, the reverse of the other success paths in this file.
                    dismissDialog();
                    mView.getCashWithdrawalInfoSucc(cashWithdrawalBean);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    // The error goes straight to the view's own showErrorMsg rather than through
                    // the presenter's inherited helper.
                    mView.showErrorMsg(message);
                }
            });
        }

    }

    @Override
    public void getCashWithdrawaPaywordlInfo(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.getCashWithdrawaPaywordlInfo(params, new RxObserver<MineMySettingBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(MineMySettingBean mineMySettingBean) {
                    // The setting info reaches getCashWithdrawaPaywordlInfoSuccess while the
                    // dialog is still showing.
                    mView.getCashWithdrawaPaywordlInfoSuccess(mineMySettingBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // The error text is shown before the dialog is dismissed, the opposite order
                    // from getCashWithdrawalInfo.
                    mView.showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void add_withdraw(Map<String, Object> params) {
        // Submits the withdrawal with the params map exactly as given. The ResultBean goes to
        // add_withdrawSuccess, and the presenter does not inspect the map first.
        if (isVMNotNull())
            mModel.add_withdraw(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.add_withdrawSuccess(resultBean);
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
