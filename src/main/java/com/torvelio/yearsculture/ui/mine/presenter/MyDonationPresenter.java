/*
 * Loads a page of donation records through MyDonationModel and hands the resulting MyDonationBean
 * to the view. The page and pageNum strings pass to the model unchanged. While the request runs a
 * dialog is shown and its Disposable goes to addRxManager. On success or error the view is
 * notified first and the dialog is dismissed after.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.MyDonationBean;
import com.torvelio.yearsculture.ui.mine.contract.MyDonationConTract;
import com.torvelio.yearsculture.ui.mine.model.MyDonationModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MyDonationPresenter extends SuperPresenter<MyDonationConTract.View, MyDonationConTract.Repository> implements MyDonationConTract.Presenter {
    public MyDonationPresenter(MyDonationConTract.View view) {
        setVM(view, new MyDonationModel());
    }

    @Override
    public void getMyDonationinfo(String page ,String pageNum) {
        // Unless isVMNotNull passes, no request is made and the view receives no callback.
        if (isVMNotNull()){
            mModel.getMyDonationinfo(page, pageNum, new RxObserver<MyDonationBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(MyDonationBean bean) {
                    mView.getMyDonationinfoSucc(bean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // Errors go straight to the view's showErrorMsg rather than through the
                    // presenter's own method.
                    mView.showErrorMsg(message);
                    dismissDialog();
                }
            });
        }

    }
}
