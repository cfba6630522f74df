/*
 * Presenter for the goods detail screen with five requests through HomePageGoodsDetailsModel: the
 * detail by store_id and inventory_id, data by store_id for getHomePageGoodsDetailsGui, a
 * collection request, an add-to-car request and a coupon request. Each method checks
 * isVMNotNull(), then calls the model with an RxObserver that shows a dialog and hands the
 * Disposable to addRxManager on subscription. Success beans go to one view method per request, and
 * errors go to mView.showErrorMsg. Only the detail request also tells the view about failure
 * through a separate callback.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.HomePageGoodsDetailsBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageGoodsDetailsSukBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomePageGoodsDetailsConTract;
import com.torvelio.yearsculture.ui.homepage.model.HomePageGoodsDetailsModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * 首页详情
 */
public class HomePageGoodsDetailsPresenter extends SuperPresenter<HomePageGoodsDetailsConTract.View, HomePageGoodsDetailsConTract.Repository> implements HomePageGoodsDetailsConTract.Presenter {

    public HomePageGoodsDetailsPresenter(HomePageGoodsDetailsConTract.View view) {
        // setVM binds the view to a new HomePageGoodsDetailsModel made for this presenter.
        setVM(view, new HomePageGoodsDetailsModel());
    }

    @Override
    public void getHomePageGoodsDetailsinfo( String store_id,String inventory_id) {
        // The request is skipped, with no view callback, when isVMNotNull() is false.
        if (isVMNotNull())
            mModel.getHomePageGoodsDetailsinfo( store_id,inventory_id,new RxObserver<HomePageGoodsDetailsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {

                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HomePageGoodsDetailsBean bean) {

                    // The view gets the detail bean while the dialog is still up, and the dialog
                    // is closed afterwards.
                    mView.getHomePageGoodsDetailsinfoSucc(bean);
                    dismissDialog();

                }

                @Override
                protected void _onError(String message) {
                    // On failure the view first shows the message, then gets
                    // getHomePageGoodsDetailsinfoFial so it can react to the missing detail, and
                    // only then is the dialog closed.
                    mView.showErrorMsg(message);
                    mView.getHomePageGoodsDetailsinfoFial();
                    dismissDialog();
                }
            });

    }

    @Override
    public void getHomePageGoodsDetailsGui( String store_id) {
        if (isVMNotNull())
            mModel.getHomePageGoodsDetailsGui( store_id,new RxObserver<HomePageGoodsDetailsSukBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {

                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HomePageGoodsDetailsSukBean bean) {
                    // This handler closes the dialog first and then passes the
                    // HomePageGoodsDetailsSukBean to the view.
                    dismissDialog();
                    mView.getHomePageGoodsDetailsGuiSucc(bean);

                }

                @Override
                protected void _onError(String message) {

                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });

    }

    @Override
    public void getHomePageGoodsDetailsCollection( String store_id) {
        if (isVMNotNull())
            mModel.getHomePageGoodsDetailsCollection( store_id,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean bean) {
                    // The whole ResultBean goes to the view, which reads the outcome of the
                    // collection request from it.
                    mView.getHomePageGoodsDetailsCollectionSucc(bean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                    dismissDialog();
                }
            });

    }

    @Override
    public void getHomePageGoodsDetailsAddCar( String store_id,String inventory_id) {
        if (isVMNotNull())
            mModel.getHomePageGoodsDetailsAddCar( store_id,inventory_id,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean bean) {
                    // As with collection, the view handles the add-to-car ResultBean before
                    // dismissDialog runs.
                    mView.getHomePageGoodsDetailsAddCarSucc(bean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                    dismissDialog();
                }
            });

    }

    @Override
    public void getHomePageGoodsDetailsCoupon( String user_coupon_id) {
        if (isVMNotNull())
            mModel.getHomePageGoodsDetailsCoupon( user_coupon_id,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean bean) {
                    // For the coupon request the order is reversed: the dialog closes first, then
                    // the view gets the ResultBean.
                    dismissDialog();
                    mView.getHomePageGoodsDetailsCouponSucc(bean);


                }

                @Override
                protected void _onError(String message) {

                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });

    }
}
