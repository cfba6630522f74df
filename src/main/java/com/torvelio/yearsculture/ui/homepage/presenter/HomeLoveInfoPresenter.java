/*
 * Presenter for a donation detail screen that sends three kinds of request to HomeLoveInfoModel:
 * detail by user_donate_id, goods info by id, time and postion, and GetAwesome by donate_id and
 * is_donate. Each method runs only when isVMNotNull() holds. Its RxObserver shows a dialog and
 * hands the Disposable to addRxManager on subscription. The dialog is dismissed on both success
 * and error, and the outcome is then passed on.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveDonateBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveGoodsGoodsBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveInfoBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeLoveInfoConTract;
import com.torvelio.yearsculture.ui.homepage.model.HomeLoveInfoModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * 爱心公益捐赠动态
 */
public class HomeLoveInfoPresenter extends SuperPresenter<HomeLoveInfoConTract.View, HomeLoveInfoConTract.Repository> implements HomeLoveInfoConTract.Presenter {

    public HomeLoveInfoPresenter (HomeLoveInfoConTract.View view) {
        // Each presenter gets its own new HomeLoveInfoModel, bound to the view through setVM.
        setVM(view, new HomeLoveInfoModel());
    }

    @Override
    public void getHomeLoveinfo( String user_donate_id) {
        // A false isVMNotNull() skips the request, so the view gets no callback at all.
        if (isVMNotNull())
            mModel.getHomeLoveinfo( user_donate_id,new RxObserver<HomeLoveInfoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {

                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HomeLoveInfoBean bean) {
                    dismissDialog();
                    // The dialog is already closed when the view receives the HomeLoveInfoBean.
                    mView.getHomeLoveinfoSucc(bean);

                }

                @Override
                protected void _onError(String message) {

                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });

    }
    @Override
    public void getHomeLoveGoodsGoodsinfo( String id,String time,String postion) {
        if (isVMNotNull())
            mModel.getHomeLoveGoodsGoodsinfo( id,time,postion,new RxObserver<HomeLoveGoodsGoodsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {

                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HomeLoveGoodsGoodsBean bean) {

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
    public void GetAwesome( String donate_id,String is_donate) {
        if (isVMNotNull())
            mModel.GetAwesome( donate_id,is_donate,new RxObserver<HomeLoveDonateBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {

                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HomeLoveDonateBean bean) {

                    dismissDialog();
                    // The HomeLoveDonateBean is not passed on, so the view receives only a success
                    // call with no arguments.
                    mView.GetAwesomeSucc();

                }

                @Override
                protected void _onError(String message) {

                    dismissDialog();
                    showErrorMsg(message);
                }
            });

    }

}
