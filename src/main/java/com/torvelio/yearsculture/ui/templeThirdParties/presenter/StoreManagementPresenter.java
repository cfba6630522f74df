/*
 * Loads shop details for the store management home page. getShopDetails passes the parameter map
 * to the StoreManagementModel made in the constructor and sends the StoreManagementBean to
 * getShopDetailsSuccess. Unlike the other presenters, the second type argument is the concrete
 * StoreManagementModel, not the contract's Repository, so mModel is typed as that class.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreManagementBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.StoreManagementContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.StoreManagementModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 店铺管理-首页
 */
public class StoreManagementPresenter extends SuperPresenter<StoreManagementContract.View, StoreManagementModel> implements StoreManagementContract.Presenter {

    public StoreManagementPresenter(StoreManagementContract.View view) {
        setVM(view, new StoreManagementModel());
    }

    @Override
    public void getShopDetails(Map<String, Object> params) {
        // When isVMNotNull() is false no request is made and no dialog is shown.
        if (isVMNotNull()) {
            mModel.getShopDetails(params, new RxObserver<StoreManagementBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(StoreManagementBean resultBean) {
                    // The bean goes to the view while the dialog is still up; dismissDialog
                    // follows.
                    mView.getShopDetailsSuccess(resultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // The dialog is dismissed before showErrorMsg, and the view gets no error
                    // callback.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
