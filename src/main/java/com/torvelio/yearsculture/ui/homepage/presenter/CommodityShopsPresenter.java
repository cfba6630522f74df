/*
 * Drives the commodity-shops screen. The constructor pairs the view with a new CommodityShopsModel
 * via setVM. Three request methods each forward their arguments to the matching model method, each
 * with its own anonymous RxObserver. Each request runs only when isVMNotNull() holds. On subscribe
 * the observer shows a dialog and passes the Disposable to addRxManager. It then dismisses the
 * dialog and passes either the bean to the view's matching Succ method or the message to
 * showErrorMsg.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.CommodityShopsBean;
import com.torvelio.yearsculture.ui.homepage.bean.SearchClassificationBean;
import com.torvelio.yearsculture.ui.homepage.contract.CommodityShopsConTract;
import com.torvelio.yearsculture.ui.homepage.model.CommodityShopsModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class CommodityShopsPresenter extends SuperPresenter<CommodityShopsConTract.View, CommodityShopsConTract.Repository> implements CommodityShopsConTract.Presenter {
    public CommodityShopsPresenter(CommodityShopsConTract.View view) {
        setVM(view, new CommodityShopsModel());
    }

    @Override
    public void getCommodityShopsinfo(String id,String key,String page, String pagesize) {
        // If isVMNotNull() is false the call is dropped silently, and no dialog, result or error
        // reaches the view.
        if (isVMNotNull()) {
            mModel.getCommodityShopsinfo(id,key,page, pagesize, new RxObserver<CommodityShopsBean>() {
                @Override
                protected void _onSubscribe(Disposable disposable) {
                    // showDialog comes first so the dialog is up from the moment the request is
                    // subscribed. The Disposable is then passed to addRxManager.
                    showDialog();
                    addRxManager(disposable);
                }

                @Override
                protected void _onNext(CommodityShopsBean data) {
                    // Dismissing before the view callback means the dialog is already closed even
                    // if getCommodityShopsSucc throws.
                    dismissDialog();
                    mView.getCommodityShopsSucc(data);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getCommodityShopsclassification(String gc_parent_id) {
        if (isVMNotNull()) {
            // Same observer pattern as getCommodityShopsinfo, with the decoded
            // SearchClassificationBean delivered to getCommodityShopsclassificationSucc.
            mModel.getCommodityShopsclassification(gc_parent_id, new RxObserver<SearchClassificationBean>() {
                @Override
                protected void _onSubscribe(Disposable disposable) {
                    showDialog();
                    addRxManager(disposable);
                }

                @Override
                protected void _onNext(SearchClassificationBean data) {
                    dismissDialog();
                    mView.getCommodityShopsclassificationSucc(data);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getCommodityShopsCollection(String goods_id) {
        if (isVMNotNull()) {
            // The collection request comes back as a plain ResultBean, which is passed unchanged
            // to getCommodityShopsCollectionSucc.
            mModel.getCommodityShopsCollection(goods_id, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable disposable) {
                    showDialog();
                    addRxManager(disposable);
                }

                @Override
                protected void _onNext(ResultBean data) {
                    dismissDialog();
                    mView.getCommodityShopsCollectionSucc(data);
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
