/*
 * Presenter for the notice screen that requests notice data through HomeNoticeModel with is_look,
 * is_restriction and notice_id. It hands the HomeNoticeBean to the view's getHHomeNoticefoSucc.
 * The call runs only when isVMNotNull() holds. A dialog is shown on subscription and closed on
 * both outcomes.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.HomeNoticeBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeNoticeConTract;
import com.torvelio.yearsculture.ui.homepage.model.HomeNoticeModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * 公告信息
 */
public class HomeNoticePresenter extends SuperPresenter<HomeNoticeConTract.View, HomeNoticeConTract.Repository> implements HomeNoticeConTract.Presenter {

    public HomeNoticePresenter (HomeNoticeConTract.View view) {
        // Each presenter builds its own HomeNoticeModel and binds it to the view through setVM.
        setVM(view, new HomeNoticeModel());
    }

    @Override
    public void getHomeNoticeinfo( String is_look,String is_restriction,String notice_id) {
        // The three strings go to the model in the order received; if isVMNotNull() is false, the
        // request is skipped.
        if (isVMNotNull())
            mModel.getHomeNoticeinfo( is_look,is_restriction,notice_id,new RxObserver<HomeNoticeBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HomeNoticeBean bean) {
                    dismissDialog();
                    // The dialog is closed before the view's success method runs.
                    mView.getHHomeNoticefoSucc(bean);

                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });

    }
}
