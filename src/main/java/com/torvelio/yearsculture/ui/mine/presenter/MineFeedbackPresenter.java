/*
 * Sends a feedback text through MineFeedbackModel and reports the outcome to the view passed to
 * the constructor. getMineFeedbackinfo subscribes an RxObserver that calls showDialog and
 * addRxManager when the request starts. When it ends, the observer passes either the ResultBean or
 * the error message back to the view.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.contract.MineFeedbackConTract;
import com.torvelio.yearsculture.ui.mine.model.MineFeedbackModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MineFeedbackPresenter extends SuperPresenter<MineFeedbackConTract.View, MineFeedbackConTract.Repository>
        implements MineFeedbackConTract.Presenter {

    public MineFeedbackPresenter(MineFeedbackConTract.View view) {
        setVM(view, new MineFeedbackModel());
    }

    @Override
    public void getMineFeedbackinfo(String content) {
        // When isVMNotNull fails, no request is made and no callback ever reaches the view.
        if (isVMNotNull()) {
            mModel.getMineFeedbackinfo(content,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    // The Disposable is passed on to addRxManager, because without it this
                    // presenter keeps no reference to the running request.
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBeanResultBean) {
                    // On success the view is called first and dismissDialog second; the error path
                    // below uses the opposite order.
                    mView.getMineFeedbackinfoSucc(resultBeanResultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                    dismissDialog();
                   mView.showErrorMsg(msg);
                }
            });
        }
    }

}
