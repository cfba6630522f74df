/*
 * Handles an address list and two actions on a single entry, all through one ShoppingCartModel:
 * loading the list as a ShoppingCartBean, deleting by id, and a type-and-id request whose result
 * reaches the view as getMineNumberAddresstSucc. Each call is dropped unless isVMNotNull passes,
 * and each registers its Disposable with addRxManager. The load and type-and-id calls show a
 * dialog while pending. The delete call shows none, so its callbacks never dismiss one.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.ShoppingCartBean;
import com.torvelio.yearsculture.ui.mine.contract.ShoppingCartConTract;
import com.torvelio.yearsculture.ui.mine.model.ShoppingCartModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class ShoppingCartPresenter extends SuperPresenter<ShoppingCartConTract.View, ShoppingCartConTract.Repository> implements ShoppingCartConTract.Presenter {
    public ShoppingCartPresenter(ShoppingCartConTract.View view) {
        setVM(view, new ShoppingCartModel());
    }

    @Override
    public void getManageAddressinfo() {
        if (isVMNotNull()){
            mModel.getManageAddressinfo(new RxObserver<ShoppingCartBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ShoppingCartBean bean) {
                    // Success notifies the view before dismissing the dialog, while the error path
                    // below dismisses first.
                    mView.getgetManageAddressinfoSucc(bean);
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

    @Override
    public void getMineDeleteAddresstinfo(String id) {
        if (isVMNotNull()){
            // Delete runs without a loading dialog, so showDialog and dismissDialog must be added
            // or left out together in this observer. Adding only one would leave a dialog open, or
            // close one this call never opened.
            mModel.getMineDeleteAddresstinfo(id, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean bean) {
                    mView.getMineDeleteAddresstSucc(bean);
                }

                @Override
                protected void _onError(String message) {
                    // Errors here use the presenter's showErrorMsg, whereas
                    // getMineNumberAddresstinfo calls the view's directly.
                    showErrorMsg(message);
                }
            });
        }

    }

    @Override
    public void getMineNumberAddresstinfo(String type, String id) {
        if (isVMNotNull()){
            // type and id are forwarded unchanged, with no check made here.
            mModel.getMineNumberAddresstinfo(type, id, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean bean) {
                    mView.getMineNumberAddresstSucc(bean);
                    dismissDialog();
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
