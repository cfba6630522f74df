/*
 * Loads a page of collected goods and deletes a collected entry through MineCollectGoodsModel,
 * reporting each result to its own view callback. Both requests show a dialog on subscribe, pass
 * the Disposable to addRxManager and dismiss the dialog on result or error. Errors go through the
 * presenter's own showErrorMsg. A delete does not reload the list here, so any refresh after
 * getMineinfoDeleteCollectSucc is up to the view.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.MineCollectGoodsBean;
import com.torvelio.yearsculture.ui.mine.contract.MineCollectGoodsConTract;
import com.torvelio.yearsculture.ui.mine.model.MineCollectGoodsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MineCollectGoodsPresenter extends SuperPresenter<MineCollectGoodsConTract.View, MineCollectGoodsConTract.Repository>
        implements MineCollectGoodsConTract.Presenter {
    public MineCollectGoodsPresenter(MineCollectGoodsConTract.View view) {
        setVM(view, new MineCollectGoodsModel());
    }

    /**
     * page and page_size are strings passed unchanged; the presenter keeps no page counter, so the
     * view must track which page to ask for next.
     */
    @Override
    public void getMineCollectinfo(String page, String page_size) {
         if (isVMNotNull()) {
             mModel.getMineCollectinfo(page, page_size,new RxObserver<MineCollectGoodsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);

                }

                @Override
                protected void _onNext(MineCollectGoodsBean bean) {
                    // The view receives the page before the dialog is dismissed.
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
            // Only the id is sent, and the returned ResultBean is handed on without any check of
            // its contents.
            mModel.getMineDeleteCollectinfo(id, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean bean) {
                    // The view callback runs before dismissDialog, while the error path dismisses
                    // the dialog first.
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
