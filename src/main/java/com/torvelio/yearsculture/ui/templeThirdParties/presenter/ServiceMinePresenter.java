/*
 * Loads store information for the merchant "mine" page. get_store_info passes the parameter map to
 * the ServiceMineModel made in the constructor and delivers the ServiceMineBean to
 * getStore_infoSuccess. A dialog covers the request from subscription until success or failure,
 * and the Disposable goes to addRxManager.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.ServiceMineBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.ServiceMineContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.ServiceMineModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 商家后台-我的
 */
public class ServiceMinePresenter extends SuperPresenter<ServiceMineContract.View, ServiceMineContract.Repository> implements ServiceMineContract.Presenter {

    public ServiceMinePresenter(ServiceMineContract.View view) {
        setVM(view, new ServiceMineModel());
    }

    @Override
    public void get_store_info(Map<String, Object> params) {
        // Skipped silently when isVMNotNull() is false.
        if (isVMNotNull()) {
            mModel.get_store_info(params, new RxObserver<ServiceMineBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ServiceMineBean resultBean) {
                    // The view callback getStore_infoSuccess is spelled differently from this
                    // method; both names are kept as the contract defines them.
                    mView.getStore_infoSuccess(resultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // The dialog is dismissed before the error text is shown.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }

}
