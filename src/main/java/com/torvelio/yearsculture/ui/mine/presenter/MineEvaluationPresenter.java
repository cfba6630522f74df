/*
 * Requests a page of evaluation data from MineEvaluationModel by page and page_size, and passes
 * the MineEvaluationBean to the view with a dialog shown while waiting.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.MineEvaluationBean;
import com.torvelio.yearsculture.ui.mine.contract.MineEvaluationConTract;
import com.torvelio.yearsculture.ui.mine.model.MineEvaluationModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MineEvaluationPresenter extends SuperPresenter<MineEvaluationConTract.View, MineEvaluationConTract.Repository>
        implements MineEvaluationConTract.Presenter {
    public MineEvaluationPresenter(MineEvaluationConTract.View view) {
        // setVM binds the view to a new MineEvaluationModel.
        setVM(view, new MineEvaluationModel());
    }

    @Override
    public void getMineEvaluationinfo(String page, String page_size) {
        if (isVMNotNull()) {
            // Both paging values go through unchanged as strings; the view decides which page to
            // request.
            mModel.getMineEvaluationinfo(page, page_size,new RxObserver<MineEvaluationBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(MineEvaluationBean bean) {
                    dismissDialog();
                    // The dialog is dismissed before the bean reaches the view, and errors are
                    // routed through the presenter's own showErrorMsg.
                    mView.getMineEvaluationinfoSucc(bean);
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
