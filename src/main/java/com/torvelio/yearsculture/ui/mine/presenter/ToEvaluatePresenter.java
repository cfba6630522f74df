/*
 * Backs the review flow for an order. getToEvaluate loads the items to review,
 * getApplyForAfterSalesImage uploads pictures and returns an ImageShangBean, and getToEvaluateinfo
 * submits reviews as a JSONArray together with the order id. All three share one ToEvaluateModel,
 * run only while isVMNotNull passes, show a dialog while pending, and give their Disposable to
 * addRxManager. The presenter keeps no state between the calls and enforces no order on them.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.ToEvaluateBean;
import com.torvelio.yearsculture.ui.mine.contract.ImageShangBean;
import com.torvelio.yearsculture.ui.mine.contract.ToEvaluateConTract;
import com.torvelio.yearsculture.ui.mine.model.ToEvaluateModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONArray;

public class ToEvaluatePresenter extends SuperPresenter<ToEvaluateConTract.View, ToEvaluateConTract.Repository> implements ToEvaluateConTract.Presenter {
    public ToEvaluatePresenter(ToEvaluateConTract.View view) {
        setVM(view, new ToEvaluateModel());
    }

    @Override
    public void getToEvaluate(String orderId) {
        if (isVMNotNull()){
            // The presenter's getToEvaluate maps to the model's getToEvaluateinfo, while
            // getToEvaluateinfo below maps to getToEvaluateinfoinfo; keep this pairing straight
            // when renaming either side.
            mModel.getToEvaluateinfo(orderId, new RxObserver<ToEvaluateBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ToEvaluateBean bean) {
                    mView.getToEvaluateSucc(bean);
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

    @Override
    public void getToEvaluateinfo(JSONArray productArr,String orderId) {
        if (isVMNotNull()){
            // productArr is passed through without inspection, so an empty array is sent as it is.
            mModel.getToEvaluateinfoinfo(productArr, orderId, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean bean) {

                    // Here the dialog is dismissed before the view callback, unlike the load and
                    // upload paths in this class.
                    dismissDialog();
                    mView.getToEvaluateinfoSucc(bean);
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
    public void getApplyForAfterSalesImage(String filename, List<String> imagesList) {
        if (isVMNotNull()){
            // filename and imagesList go to the model unchanged, and an empty list is not filtered
            // out here.
            mModel.getApplyForAfterSalesImage(filename, imagesList, new RxObserver<ImageShangBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ImageShangBean bean) {
                    // The view callback shares the presenter method's name but receives the
                    // uploaded ImageShangBean result.
                    mView.getApplyForAfterSalesImage(bean);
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
}
