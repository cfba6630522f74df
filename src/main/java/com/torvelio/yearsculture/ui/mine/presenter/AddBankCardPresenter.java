/*
 * Sends the add-bank-card request and loads bank data for the add-card screen through
 * AddBankCardModel. Each method checks the view and model, shows a loading dialog on subscribe and
 * registers the subscription. It then passes the response to a view callback and dismisses the
 * dialog, while errors go to the inherited showErrorMsg.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.AddBankCardBean;
import com.torvelio.yearsculture.ui.mine.contract.AddBankCardConTract;
import com.torvelio.yearsculture.ui.mine.model.AddBankCardModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Mvp中的Presenter，主要用来实现presenter接口里面方法的具体逻辑
 */
public class AddBankCardPresenter extends SuperPresenter<AddBankCardConTract.View, AddBankCardConTract.Repository> implements
        AddBankCardConTract.Presenter {

    public AddBankCardPresenter(AddBankCardConTract.View v) {
        setVM(v, new AddBankCardModel());
    }

    @Override
    public void getAddBankCared(String card_name, String card_num, String bank, String bank_num) {
        if (!isVMNotNull()) return;  //View or Model null return;
        // card_name, card_num, bank and bank_num are passed on as given, with no validation here.
        mModel.getAddBankCared(card_name, card_num, bank, bank_num, new RxObserver<ResultBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();   //显示加载dialog
                addRxManager(d);
            }

            @Override
            protected void _onNext(ResultBean response) {
                // The ResultBean from adding a card is delivered through the view's
                // getBankinfoSucc callback, so that is where the view handles it.
                mView.getBankinfoSucc(response);
                dismissDialog();    //隐藏加载dialog
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();     //隐藏加载dialog
                showErrorMsg(message);
            }
        });
    }

    @Override
    public void getBankinfo() {
        if (!isVMNotNull()) return;  //View or Model null return;
        // Takes no arguments, so the model builds the whole request itself.
        mModel.getBankinfo(new RxObserver<AddBankCardBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();   //显示加载dialog
                addRxManager(d);
            }

            @Override
            protected void _onNext(AddBankCardBean response) {
                // The AddBankCardBean from this request arrives in the view's getAddBankCaredSucc
                // callback.
                mView.getAddBankCaredSucc(response);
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
