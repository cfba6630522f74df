/*
 * Connects a goods-management screen to its model. Each of the three request methods passes the
 * caller's parameter map to GoodsModel together with an RxObserver. The observer shows a loading
 * dialog on subscribe and hands the Disposable to addRxManager. A result goes to the matching view
 * callback before the dialog is hidden; on an error the dialog is hidden first and the message is
 * then shown. Every request is skipped when isVMNotNull() is false.
 */
package com.torvelio.yearsculture.ui.shopOrder.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.GoodsBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.GoodsContract;
import com.torvelio.yearsculture.ui.shopOrder.model.GoodsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * @Describe 商品管理
 */
public class GoodsPresenter extends SuperPresenter<GoodsContract.View, GoodsContract.Repository>
        implements GoodsContract.Presenter {

    public GoodsPresenter(GoodsContract.View view) {
        // The view and a new GoodsModel are handed to setVM once; every request below goes through
        // mModel and reports to mView.
        setVM(view, new GoodsModel());
    }


    @Override
    public void getGoods(Map<String, Object> map) {
        // When the check fails the request is dropped silently: no dialog, no success callback and
        // no error message reach the view.
        if (isVMNotNull()) {
            mModel.getGoods(map, new RxObserver<GoodsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    // The Disposable goes to addRxManager right after the dialog opens, so each
                    // request opens one dialog that either _onNext or _onError closes.
                    addRxManager(d);
                }

                @Override
                protected void _onNext(GoodsBean goodsBean) {
                    mView.getGoodsSuccess(goodsBean);
                    // The view sees the result before the dialog is dismissed, while the error
                    // path dismisses first and then shows the message.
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
    public void deleteGoods(Map<String, Object> map) {
        if (isVMNotNull()) {
            // The result is reported through deleteGoodsuccess (the view method's spelling), with
            // the same dialog handling as getGoods.
            mModel.deleteGoods(map, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.deleteGoodsuccess(resultBean);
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
    public void getGrounding(Map<String, Object> map) {
        if (isVMNotNull()) {
            // getGrounding reports a plain ResultBean through getGroundingSuccess rather than
            // goods data.
            mModel.getGrounding(map, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.getGroundingSuccess(resultBean);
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
