/*
 * Loads a page of balance detail records for the view through BalanceDetailModel and shows a
 * loading dialog while the request runs. It passes the bean to getMineBalanceDetailinfoSucc, or
 * the error text to the inherited showErrorMsg.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.BalanceDetailBean;
import com.torvelio.yearsculture.ui.mine.contract.BalanceDetailConTract;
import com.torvelio.yearsculture.ui.mine.model.BalanceDetailModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Mvp中的Presenter，主要用来实现presenter接口里面方法的具体逻辑
 */
public class BalanceDetailPresenter extends SuperPresenter<BalanceDetailConTract.View, BalanceDetailConTract.Repository> implements
        BalanceDetailConTract.Presenter {

    public BalanceDetailPresenter(BalanceDetailConTract.View v) {
        setVM(v, new BalanceDetailModel());
    }

    @Override
    public void getMineBalanceDetailinfo(String key, String page, String trueOut) {
        if (!isVMNotNull()) return;  //View or Model null return;
        // The caller supplies key along with page and trueOut, and all three go to the model
        // unchanged.
        mModel.getMineBalanceDetailinfo(key, page, trueOut, new RxObserver<BalanceDetailBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();   //显示加载dialog
                addRxManager(d);
            }

            @Override
            protected void _onNext(BalanceDetailBean response) {
                // The view receives the data before the dialog is dismissed. On error the dialog
                // is dismissed before the message is shown.
                mView.getMineBalanceDetailinfoSucc(response);
                dismissDialog();    //隐藏加载dialog
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();     //隐藏加载dialog
                showErrorMsg(message);
            }
        });
    }
}
