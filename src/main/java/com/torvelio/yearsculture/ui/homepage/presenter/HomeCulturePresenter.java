/*
 * Connects a HomeCultureConTract.View to a new HomeCultureModel and turns two model requests into
 * view updates. getHomeNoticeinfo loads a page of items, and getHomeNoticeinfoDatils loads one
 * item by culture_id. Each observer shows a dialog and registers its Disposable with addRxManager
 * on subscribe. It then dismisses the dialog before handing the bean to the view or the message to
 * showErrorMsg.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.HomeCultureBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeCultureInfoBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeCultureConTract;
import com.torvelio.yearsculture.ui.homepage.model.HomeCultureModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class HomeCulturePresenter extends SuperPresenter<HomeCultureConTract.View, HomeCultureConTract.Repository> implements HomeCultureConTract.Presenter {
    public HomeCulturePresenter(HomeCultureConTract.View view) {
        setVM(view, new HomeCultureModel());
    }

    @Override
    public void getHomeNoticeinfo(String page, String pagesize) {
        // page and pagesize are passed through as strings, and the resulting HomeCultureBean is
        // delivered to getHHomeNoticefoSucc.
        mModel.getHomeNoticeinfo(page, pagesize, new RxObserver<HomeCultureBean>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                showDialog();
                addRxManager(disposable);
            }

            @Override
            protected void _onNext(HomeCultureBean data) {
                dismissDialog();
                mView.getHHomeNoticefoSucc(data);
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                mView.showErrorMsg(message);
            }
        });
    }

    @Override
    public void getHomeNoticeinfoDatils(String culture_id) {
        if (isVMNotNull()) {
            // Runs only while isVMNotNull() is true. The single-item HomeCultureInfoBean for
            // culture_id is delivered to getHHomeNoticefoDatilsSucc.
            mModel.getHomeNoticeinfoDatils(culture_id, new RxObserver<HomeCultureInfoBean>() {
                @Override
                protected void _onSubscribe(Disposable disposable) {
                    showDialog();
                    addRxManager(disposable);
                }

                @Override
                protected void _onNext(HomeCultureInfoBean data) {
                    dismissDialog();
                    mView.getHHomeNoticefoDatilsSucc(data);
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
