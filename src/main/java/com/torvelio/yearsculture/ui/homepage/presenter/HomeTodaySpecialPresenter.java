/*
 * Fetches one page of HomeTodaySpecialBean data from HomeTodaySpecialModel for the view. The page
 * and max strings pass straight through. A dialog stays open from subscription until a result or
 * an error arrives.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.HomeTodaySpecialBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeTodaySpecialConTract;
import com.torvelio.yearsculture.ui.homepage.model.HomeTodaySpecialModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class HomeTodaySpecialPresenter extends SuperPresenter<HomeTodaySpecialConTract.View, HomeTodaySpecialConTract.Repository> implements HomeTodaySpecialConTract.Presenter {
    public HomeTodaySpecialPresenter(HomeTodaySpecialConTract.View view) {
        setVM(view, new HomeTodaySpecialModel());
    }

    @Override
    public void getHomeNoticeinfo(String page,String max) {
        // The other presenters wrap their model call in isVMNotNull, but this one calls mModel and
        // its callbacks use mView without that check.
        mModel.getHomeNoticeinfo(page,max,new RxObserver<HomeTodaySpecialBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(HomeTodaySpecialBean mPage) {
                dismissDialog();
                mView.getHHomeNoticefoSucc(mPage);
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                mView.showErrorMsg(message);
            }
        });
    }
}
