/*
 * Fetches logistics data for a single id through LogisticsModel and hands the LogisticsBean to the
 * view, showing a dialog while the request runs.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.LogisticsBean;
import com.torvelio.yearsculture.ui.mine.contract.LogisticsConTract;
import com.torvelio.yearsculture.ui.mine.model.LogisticsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class LogisticsPresenter extends SuperPresenter<LogisticsConTract.View, LogisticsConTract.Repository>
        implements LogisticsConTract.Presenter {
    /**
     * setVM pairs the view with a new LogisticsModel, which supplies mModel.
     */
    public LogisticsPresenter(LogisticsConTract.View view) {
        setVM(view, new LogisticsModel());
    }

    @Override
    public void getLogisticsinfo(String id) {
        if (isVMNotNull()) {
            // The id is forwarded untouched; there is no null or empty check here.
            mModel.getLogisticsinfo(id,new RxObserver<LogisticsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(LogisticsBean bean) {
                    dismissDialog();
                    mView.getLogisticsinfoSucc(bean);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    // Errors go through the presenter's own showErrorMsg rather than
                    // mView.showErrorMsg, and only after the dialog has been dismissed.
                    showErrorMsg(message);
                }
            });
        }
    }
}
