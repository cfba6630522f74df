/*
 * Runs the delete and edit address requests for the address screen through AddAddressModel. Both
 * methods first check that the view and model exist and show a loading dialog when the request
 * subscribes. They then hand the ResultBean to the view's success callback, or the error text to
 * the inherited showErrorMsg, and dismiss the dialog in either case.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.contract.AddAddressConTract;
import com.torvelio.yearsculture.ui.mine.model.AddAddressModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Mvp中的Presenter，主要用来实现presenter接口里面方法的具体逻辑
 */
public class AddAddressPresenter extends SuperPresenter<AddAddressConTract.View, AddAddressConTract.Repository> implements
        AddAddressConTract.Presenter {

    public AddAddressPresenter(AddAddressConTract.View v) {
        setVM(v, new AddAddressModel());
    }

    @Override
    public void getMineDeleteAddresstinfo(String key, String address_id, String user_id, String status, String default_status) {
        if (!isVMNotNull()) return;  //View or Model null return;
        // All five arguments go to the model unchanged, and this presenter does not check them.
        mModel.getMineDeleteAddresstinfo(key, address_id, user_id, status, default_status, new RxObserver<ResultBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();   //显示加载dialog
                addRxManager(d);
            }

            @Override
            protected void _onNext(ResultBean response) {
                // The view gets the result before the dialog is dismissed, which is the reverse of
                // the edit call below.
                mView.getMineDeleteAddresstSucc(response);
                dismissDialog();    //隐藏加载dialog
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();     //隐藏加载dialog
                // Errors go through the presenter's own inherited showErrorMsg rather than calling
                // mView directly.
                showErrorMsg(message);
            }
        });
    }

    @Override
    public void getMineBianAddresstinfo(String key, String address_id, String consignee, String phone, String address, String email) {
        if (!isVMNotNull()) return;  //View or Model null return;
        mModel.getMineBianAddresstinfo(key, address_id, consignee, phone, address, email, new RxObserver<ResultBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();   //显示加载dialog
                addRxManager(d);
            }

            @Override
            protected void _onNext(ResultBean response) {
                // Here the dialog is dismissed before the view callback runs.
                dismissDialog();    //隐藏加载dialog
                mView.getMineBianAddresstSucc(response);
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();     //隐藏加载dialog
                showErrorMsg(message);
            }
        });
    }
}
