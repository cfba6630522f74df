/*
 * Connects the search screen to HomeSearchModel for three requests: a filtered search, loading the
 * search history, and deleting that history. Each public method first checks isVMNotNull, then
 * passes its arguments and an RxObserver to the model. The observer's callbacks send the returned
 * bean or the error message back to the view. setVM stores the view and model once in the
 * constructor, and each subscription's Disposable goes to addRxManager.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.HomeSearchBean;
import com.torvelio.yearsculture.ui.homepage.bean.SearchBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeSearchConTract;
import com.torvelio.yearsculture.ui.homepage.model.HomeSearchModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class HomeSearchPresenter extends SuperPresenter<HomeSearchConTract.View, HomeSearchConTract.Repository> implements HomeSearchConTract.Presenter {
    public HomeSearchPresenter(HomeSearchConTract.View view) {
        // Pairs the given view with a new HomeSearchModel, which the methods below reach as mView
        // and mModel.
        setVM(view, new HomeSearchModel());
    }

    /**
     * The nine string values go to the model unchanged and in the same order, and none is checked
     * here, so null or empty values are forwarded as given.
     */
    @Override
    public void getHomeSearchinfo(String page, String max, String street_id, String category_id, String lat, String lng, String keys, String distance, String order) {
        if (isVMNotNull()) {
            mModel.getHomeSearchinfo(page, max, street_id, category_id, lat, lng, keys, distance, order, new RxObserver<HomeSearchBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // The dialog opened here is closed in both _onNext and _onError, so each
                    // outcome path needs its dismissDialog call.
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HomeSearchBean mPage) {
                    dismissDialog();
                    mView.getHomeSearchinfoSucc(mPage);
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
    public void getHomeSearchHistoryinfo() {
        if (isVMNotNull()) {
            // The history request opens no dialog, so neither of its callbacks calls
            // dismissDialog.
            mModel.getHomeSearchHistoryinfo(new RxObserver<SearchBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(SearchBean mPage) {
                    mView.getHomeSearchHistoryinfoSucc(mPage);
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getHomeSearchDeleteHistoryinfo() {
        if (isVMNotNull()) {
            mModel.getHomeSearchDeleteHistoryinfo(new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean mPage) {
                    dismissDialog();
                    mView.getHomeSearchDeleteHistoryinfoSucc(mPage);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    // Here the error text goes to the presenter's inherited showErrorMsg, while
                    // the search and history requests call mView.showErrorMsg directly.
                    showErrorMsg(message);
                }
            });
        }
    }
}
