/*
 * Runs the after-sales application flow through ApplyForAfterSalesModel: loading the order's
 * after-sales data, uploading images and confirming the application. Each method checks the view
 * and model first, shows a loading dialog on subscribe and registers the subscription through
 * addRxManager. It then hands the result or the error message to the view. The image upload
 * returns an ImageShangBean to mView.getApplyForAfterSalesImage, while the load and confirm calls
 * both return ApplyForAfterSalesBean to separate success callbacks.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.ApplyForAfterSalesBean;
import com.torvelio.yearsculture.ui.mine.contract.ApplyForAfterSalesConTract;
import com.torvelio.yearsculture.ui.mine.contract.ImageShangBean;
import com.torvelio.yearsculture.ui.mine.model.ApplyForAfterSalesModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Mvp中的Presenter，主要用来实现presenter接口里面方法的具体逻辑
 */
public class ApplyForAfterSalesPresenter extends SuperPresenter<ApplyForAfterSalesConTract.View, ApplyForAfterSalesConTract.Repository> implements
        ApplyForAfterSalesConTract.Presenter {

    public ApplyForAfterSalesPresenter(ApplyForAfterSalesConTract.View v) {
        setVM(v, new ApplyForAfterSalesModel());
    }


    @Override
    public void getApplyForAfterSalesinfo(String orderId) {
        if (!isVMNotNull()) return;  //View or Model null return;
        mModel.getApplyForAfterSalesinfo(orderId, new RxObserver<ApplyForAfterSalesBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();   //显示加载dialog
                addRxManager(d);
            }

            @Override
            protected void _onNext(ApplyForAfterSalesBean response) {
                // The dialog is dismissed before the view callback here, unlike in the other two
                // methods.
                dismissDialog();    //隐藏加载dialog
                mView.getApplyForAfterSalesinfoSucc(response);
            }


            @Override
            protected void _onError(String message) {
                dismissDialog();     //隐藏加载dialog
                mView.showErrorMsg(message);
            }
        });
    }

    @Override
    public void getApplyForAfterSalesImage(String type, List<String> fileStrs) {
        if (!isVMNotNull()) return;  //View or Model null return;
        // fileStrs is forwarded unchanged, and this presenter neither checks nor copies the list.
        mModel.getApplyForAfterSalesImage(type, fileStrs, new RxObserver<ImageShangBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(ImageShangBean response) {
                mView.getApplyForAfterSalesImage(response);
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
    public void getApplyForAfterSalesConfrim(String type, String order_id, String reason, String about_sales) {
        if (!isVMNotNull()) return;  //View or Model null return;
        // All four strings are forwarded as given, and reason and about_sales are not checked for
        // empty here.
        mModel.getApplyForAfterSalesConfrim(type, order_id, reason, about_sales, new RxObserver<ApplyForAfterSalesBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(ApplyForAfterSalesBean response) {
                // The confirm result uses the same bean type as the info load but goes to its own
                // callback, so the view can tell the two apart.
                mView.getApplyForAfterSalesConfrimSucc(response);
                dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorMsg(message);
                dismissDialog();
            }
        });
    }
}
