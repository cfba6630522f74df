/*
 * Handles the bank card screen through BankCardManageModel. One call loads the bank card data as a
 * MyBankInfoBean, and another sends a request for a single card id and returns a ResultBean. Both
 * check the view and model, show a loading dialog on subscribe and register the subscription with
 * addRxManager. They route errors to the inherited showErrorMsg after dismissing the dialog.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.MyBankInfoBean;
import com.torvelio.yearsculture.ui.mine.contract.BankCardManageConTract;
import com.torvelio.yearsculture.ui.mine.model.BankCardManageModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Mvp中的Presenter，主要用来实现presenter接口里面方法的具体逻辑
 */
public class BankCardManagePresenter extends SuperPresenter<BankCardManageConTract.View, BankCardManageConTract.Repository> implements
        BankCardManageConTract.Presenter {

    public BankCardManagePresenter(BankCardManageConTract.View v) {
        setVM(v, new BankCardManageModel());
    }

    @Override
    public void getMineBankCardManageinfo() {
        if (!isVMNotNull()) return;  //View or Model null return;
        mModel.getMineBankCardManageinfo(new RxObserver<MyBankInfoBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();   //显示加载dialog
                addRxManager(d);
            }

            @Override
            protected void _onNext(MyBankInfoBean response) {
                // The dialog is dismissed first here, whereas in getMineJieBankCardManageinfo the
                // view callback runs first.
                dismissDialog();    //隐藏加载dialog
                mView.getMineBankCardManageinfoSucc(response);
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();     //隐藏加载dialog
                showErrorMsg(message);
            }
        });
    }

    @Override
    public void getMineJieBankCardManageinfo(String id) {
        if (!isVMNotNull()) return;  //View or Model null return;
        // The id is forwarded as given, so a null or empty id is not caught here.
        mModel.getMineJieBankCardManageinfo(id, new RxObserver<ResultBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();   //显示加载dialog
                addRxManager(d);
            }

            @Override
            protected void _onNext(ResultBean response) {
               mView.getMineJieBankCardManageinfoSucc(response);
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
