/*
 * Presenter for one traditional festival article. It binds the view to a new
 * TraditionalFestivalsInfoOneModel through setVM. Its single request method first passes the
 * isVMNotNull check, then forwards the article id to the model with an observer. On subscribe that
 * observer calls showDialog and addRxManager, then delivers the bean to the View or the error
 * message to showErrorMsg, calling dismissDialog on either path.
 */
package com.torvelio.yearsculture.ui.culturalheritage.presenter;

import com.torvelio.yearsculture.ui.culturalheritage.bean.TraditionalFestivalsInfoBean;
import com.torvelio.yearsculture.ui.culturalheritage.content.TraditionalFestivalsInfoOneConTract;
import com.torvelio.yearsculture.ui.culturalheritage.model.TraditionalFestivalsInfoOneModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class TraditionalFestivalsInfoOnePresenter extends SuperPresenter<TraditionalFestivalsInfoOneConTract.View, TraditionalFestivalsInfoOneConTract.Repository> implements TraditionalFestivalsInfoOneConTract.Presenter {
    public TraditionalFestivalsInfoOnePresenter(TraditionalFestivalsInfoOneConTract.View vm) {
        setVM(vm, new TraditionalFestivalsInfoOneModel());
    }
    /**
     * 获取传统节日信息
     * @param articleId 当前ID
     */
    @Override
    public void getTraditionalFestivalsInfoOneinfo(String articleId) {
        // When isVMNotNull is false the method returns early and nothing is subscribed.
        if (! isVMNotNull())
            return;
        mModel.getTraditionalFestivalsInfoOneinfo(articleId, new RxObserver<TraditionalFestivalsInfoBean>() {

            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(TraditionalFestivalsInfoBean o) {
                // As in the heritage detail call, the View receives the data before dismissDialog
                // is called.
                mView.getTraditionalFestivalsInfoOneSucc(o);
                dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                // The error text goes to the View unchanged, after the dialog is dismissed.
                mView.showErrorMsg(message);
            }
        });


    }
}
