/*
 * Presenter for the home page that sends four requests through HomePageModel: the main list by
 * level_id and isStart, a recommended item by store_id and inventory_id, other items by
 * inventory_ids, and a coupon by user_coupon_id. Each method checks isVMNotNull() before calling
 * the model, and each RxObserver hands its Disposable to addRxManager on subscription. The main
 * list request alone shows no dialog. The other three show a dialog and close it on success or
 * error, while results go to view callbacks and errors to mView.showErrorMsg.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.HomeListBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageOtherBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageRecommBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomePageConTract;
import com.torvelio.yearsculture.ui.homepage.model.HomePageModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * 首页
 */
public class HomePagePresenter extends SuperPresenter<HomePageConTract.View, HomePageConTract.Repository> implements HomePageConTract.Presenter {

    public HomePagePresenter (HomePageConTract.View view) {
        // A new HomePageModel is made for each presenter and bound to the view through setVM.
        setVM(view, new HomePageModel());
    }

    @Override
    public void getHomePageinfo(String level_id, String isStart) {
        // If isVMNotNull() is false, the list request is skipped and the view gets no callback.
        if (isVMNotNull())
            mModel.getHomePageinfo( level_id,isStart,new RxObserver<HomeListBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {

                    // No showDialog here, so the handlers below have no dialog to dismiss.
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HomeListBean bean) {

                    // The HomeListBean goes straight to the view, with no dialog handling in this
                    // request's handlers.
                    mView.getHomePageinfoSucc(bean);

                }

                @Override
                protected void _onError(String message) {

                    mView.showErrorMsg(message);
                }
            });

    }
    @Override
    public void getHomePageOneinfo( String store_id, String inventory_id) {
        if (isVMNotNull())
            mModel.getHomePageOneinfo( store_id,inventory_id,new RxObserver<HomePageRecommBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HomePageRecommBean bean) {
                    // The view gets the HomePageRecommBean before the dialog is closed.
                    mView.getHomePageinfoOneSucc(bean);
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
    public void getHomePageTwoinfo( String inventory_ids) {
        // inventory_ids is passed to the model unchanged as a single string.
        if (isVMNotNull())
            mModel.getHomePageTwoinfo( inventory_ids,new RxObserver<HomePageOtherBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HomePageOtherBean bean) {
                    dismissDialog();
                    // The dialog closes first, then the view receives the HomePageOtherBean.
                    mView.getHomePageinfoTwoSucc(bean);

                }

                @Override
                protected void _onError(String message) {

                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });

    }

    @Override
    public void getHomePageCoupon(String user_coupon_id) {

        // getHomePageCoupon calls the model's getHomePageCoupono and reports through the view's
        // getHomePageCouponoSucc.
        if (isVMNotNull())
            mModel.getHomePageCoupono( user_coupon_id,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {

                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean bean) {

                    dismissDialog();
                    // The dialog is dismissed before the view gets the ResultBean for the coupon.
                    mView.getHomePageCouponoSucc(bean);


                }

                @Override
                protected void _onError(String message) {

                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });

    }
}
