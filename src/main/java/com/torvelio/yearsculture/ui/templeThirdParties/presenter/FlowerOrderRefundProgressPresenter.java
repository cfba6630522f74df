/*
 * Fetches refund progress for a flower order. getRefundProgress passes its parameter map to the
 * FlowerOrderRefundProgressModel made in the constructor and hands the resulting
 * FlowerOrderRefundProgressBean to the view's getRefundProgressSuccess. A dialog is shown on
 * subscribe. It is dismissed after the success callback, or before the error message is shown.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.FlowerOrderRefundProgressBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.FlowerOrderRefundProgressContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.FlowerOrderRefundProgressModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 鲜花订单退款进度
 */
public class FlowerOrderRefundProgressPresenter extends SuperPresenter<FlowerOrderRefundProgressContract.View, FlowerOrderRefundProgressContract.Repository> implements FlowerOrderRefundProgressContract.Presenter {

    public FlowerOrderRefundProgressPresenter(FlowerOrderRefundProgressContract.View view) {
        setVM(view, new FlowerOrderRefundProgressModel());
    }

    @Override
    public void getRefundProgress(Map<String, Object> params) {
        // If isVMNotNull() is false nothing is requested and no dialog appears.
        if (isVMNotNull()) {
            mModel.getRefundProgress(params, new RxObserver<FlowerOrderRefundProgressBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(FlowerOrderRefundProgressBean resultBean) {
                    // The bean is passed on unchanged; any reading of the progress steps is left
                    // to the view.
                    mView.getRefundProgressSuccess(resultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // Closing the dialog before showErrorMsg keeps the dialog from staying open
                    // after a failed request.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }

}
