/*
 * Loads a page of collected stores and deletes a collected entry through MineCollectStoreModel,
 * with the same request shape as the goods presenter but with store beans. Each request shows a
 * dialog and passes its Disposable to addRxManager. On result or error it dismisses the dialog and
 * calls a view method or the presenter's showErrorMsg. Nothing is cached between calls, so the
 * list is refreshed only when the view asks again.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.MineCollectStoreBean;
import com.torvelio.yearsculture.ui.mine.contract.MineCollectStoreConTract;
import com.torvelio.yearsculture.ui.mine.model.MineCollectStoreModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MineCollectStorePresenter extends SuperPresenter<MineCollectStoreConTract.View, MineCollectStoreConTract.Repository>
        implements MineCollectStoreConTract.Presenter {
    public MineCollectStorePresenter(MineCollectStoreConTract.View view) {
        setVM(view, new MineCollectStoreModel());
    }

    @Override
    public void getMineCollectinfo(String page, String page_size) {
        // page and page_size are forwarded as strings; any paging arithmetic belongs to the
        // caller.
        if (isVMNotNull()) {
            mModel.getMineCollectinfo(page, page_size,new RxObserver<MineCollectStoreBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(MineCollectStoreBean bean) {
                    // The view gets the MineCollectStoreBean first, and the dialog is closed after
                    // that.
                    mView.getMineinfoCollectSucc(bean);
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
    public void getMineDeleteCollectinfo(String id) {
        if (isVMNotNull()) {
            // The delete sends only the id, and its ResultBean reaches the view unexamined.
            mModel.getMineDeleteCollectinfo(id, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);

                }

                @Override
                protected void _onNext(ResultBean bean) {
                    // Success goes to getMineinfoDeleteCollectSucc, the same callback name the
                    // goods presenter uses, so each view interface defines its own version.
                    mView.getMineinfoDeleteCollectSucc(bean);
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
}
