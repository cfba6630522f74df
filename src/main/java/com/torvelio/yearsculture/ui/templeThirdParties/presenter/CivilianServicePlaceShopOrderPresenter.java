/*
 * Drives four business-side order requests: getBusinessOrders, setDistribution, setconfirm and
 * refund. All four repeat one pattern. Each checks isVMNotNull() and passes the caller's params
 * map to the model method of the same name. On subscribe it shows a progress dialog and registers
 * the Disposable. It then either forwards the result to the view and dismisses the dialog, or
 * dismisses the dialog and shows the error message. The list call yields a
 * CivilianServicePlaceShopOrderBean and the other three yield a ResultBean. No order between the
 * calls is enforced here.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServicePlaceShopOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CivilianServicePlaceShopOrderContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.CivilianServicePlaceShopOrderModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CivilianServicePlaceShopOrderPresenter extends SuperPresenter<CivilianServicePlaceShopOrderContract.View, CivilianServicePlaceShopOrderContract.Repository> implements CivilianServicePlaceShopOrderContract.Presenter {
    public CivilianServicePlaceShopOrderPresenter(CivilianServicePlaceShopOrderContract.View view) {
        setVM(view, new CivilianServicePlaceShopOrderModel());
    }

    @Override
    public void getBusinessOrders(Map<String, Object> params) {
        // Unless isVMNotNull() reports true, the list request is skipped entirely.
        if (isVMNotNull()) {
            mModel.getBusinessOrders(params, new RxObserver<CivilianServicePlaceShopOrderBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(CivilianServicePlaceShopOrderBean civilianServicePlaceShopOrderBean) {
                    // The list result goes to the view's getBusinessOrders, which shares this
                    // method's name but takes the bean instead of a map.
                    mView.getBusinessOrders(civilianServicePlaceShopOrderBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void setDistribution(Map<String, Object> params) {
        if (isVMNotNull()) {
            // setDistribution, setconfirm and refund differ only in the model method called and
            // the view's success callback. A change to the dialog or error handling has to be made
            // in each of them.
            mModel.setDistribution(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    // setDistributionSuccess is called before dismissDialog, so the view handles
                    // the result while the dialog is still open.
                    mView.setDistributionSuccess(resultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void setconfirm(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.setconfirm(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.setconfirmSuccess(resultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void refund(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.refund(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    // The refund outcome is reported as a ResultBean through refundSuccess. A
                    // failure produces only the error message, with no view callback.
                    mView.refundSuccess(resultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
