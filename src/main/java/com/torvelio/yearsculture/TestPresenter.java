/*
 * Loads a page of results for the template page. The presenter asks its private model, which calls
 * ApiService.getWelfare on an IO thread and delivers on the main thread. The observer then passes
 * the results list, or an error message, on to the view.
 */
package com.torvelio.yearsculture;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.templateUse.bean.WelfareBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 模板页面的 Presenter
 */
public class TestPresenter extends SuperPresenter<TestContract.View, TestContract.Repository> implements TestContract.Presenter {

    public TestPresenter(TestContract.View view) {
        setVM(view, new TestModel());
    }

    @Override
    public void getWelfare(String page, String pageSize) {
        // When isVMNotNull() is false no request is made, so the view gets no callback at all.
        if (isVMNotNull())
            mModel.getWelfare(page, pageSize, new RxObserver<WelfareBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // The Disposable is registered through addRxManager as soon as the
                    // subscription starts, before any result arrives.
                    addRxManager(d);
                }

                @Override
                protected void _onNext(WelfareBean bean) {
                    mView.getWelfareSucc(bean.getResults());
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                }
            });
    }

    /**
     * getWelfare 的结果不包在 BaseBean 中，所以不经过 RxResult.handleResult()
     */
    private static class TestModel implements TestContract.Repository {
        @Override
        public void getWelfare(String page, String pageSize, RxObserver<WelfareBean> rxObserver) {
            // Api.getInstance() is read on every call, so a change to the server system property
            // takes effect on the next request; observeOn puts the observer's callbacks on the
            // Android main thread.
            Api.getInstance().mApiService.getWelfare(page, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rxObserver);
        }
    }
}
