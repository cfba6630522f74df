/*
 * Presenter for a love-goods screen that passes two view requests to HomeLoveGoodsGoodsModel and
 * routes each result back to the view. Each public method checks isVMNotNull() first, then calls
 * the model with its arguments and an RxObserver. On subscription the observer shows a dialog and
 * hands the Disposable to addRxManager. On success it gives the bean to a view method and on error
 * it gives the message to mView.showErrorMsg, closing the dialog in both cases.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveGoodsGoodsBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeLoveGoodsGoodsConTract;
import com.torvelio.yearsculture.ui.homepage.model.HomeLoveGoodsGoodsModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * 爱心物品捐赠发布者
 */
public class HomeLoveGoodsGoodsPresenter extends SuperPresenter<HomeLoveGoodsGoodsConTract.View, HomeLoveGoodsGoodsConTract.Repository> implements HomeLoveGoodsGoodsConTract.Presenter {

    public HomeLoveGoodsGoodsPresenter (HomeLoveGoodsGoodsConTract.View view) {
        // A new HomeLoveGoodsGoodsModel is made for each presenter and paired with the given view
        // through setVM.
        setVM(view, new HomeLoveGoodsGoodsModel());
    }

    @Override
    public void getHomeLoveGoodsGoodsinfo( String id,String time,String postion) {
        // If isVMNotNull() is false, no request is made and the view gets no callback.
        if (isVMNotNull())
            mModel.getHomeLoveGoodsGoodsinfo( id,time,postion,new RxObserver<HomeLoveGoodsGoodsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {

                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HomeLoveGoodsGoodsBean bean) {

                    // The view handles the bean while the dialog is still showing, and
                    // dismissDialog runs after it returns.
                    mView.getHomeLoveGoodsGoodsinfoSucc(bean);
                    dismissDialog();

                }

                @Override
                protected void _onError(String message) {

                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });

    }

    @Override
    public void getHomeLoveGoodsGoodsFabuinfo( String store_id,String inventory_id) {
        if (isVMNotNull())
            mModel.getHomeLoveGoodsGoodsFabuinfo(store_id,inventory_id,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {

                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean bean) {
                    dismissDialog();
                    mView.getHomeLoveGoodsGoodsFabuinfo(bean);

                }

                @Override
                protected void _onError(String message) {

                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });

    }

}
