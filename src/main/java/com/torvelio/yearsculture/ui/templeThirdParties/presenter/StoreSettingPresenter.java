/*
 * Drives two store-settings requests against StoreSettingModel. setStoreInfo posts a FormBody
 * built by the caller and reports a ResultBean, while storeManage sends a parameter map and
 * reports a StoreSettingBean. Both follow the same sequence: check isVMNotNull, show a dialog and
 * hand the Disposable to addRxManager on subscribe, then either deliver the result to the view and
 * close the dialog, or close the dialog and show the error message.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreSettingBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.StoreSettingContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.StoreSettingModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.FormBody;

public class StoreSettingPresenter extends SuperPresenter<StoreSettingContract.View, StoreSettingContract.Repository> implements StoreSettingContract.Presenter {
    public StoreSettingPresenter(StoreSettingContract.View view) {
        setVM(view, new StoreSettingModel());
    }


    /**
     * 店铺设置
     *
     * @param body
     */
    @Override
    public void setStoreInfo(FormBody body) {
        // The FormBody goes to the model as given; this presenter adds no fields and does no
        // checks on it.
        if (isVMNotNull()){
            mModel.setStoreInfo(body, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    // The Disposable is handed over in _onSubscribe, which RxJava calls before any
                    // result or error, so the subscription is registered before a response can
                    // reach the view.
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    mView.setStoreInfoSuccess(resultBean);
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

    /**
     * 店铺管理
     *
     * @param map
     */
    @Override
    public void storeManage(Map<String, Object> map) {
        if (isVMNotNull()){
            // Only the request type and the view callback differ from setStoreInfo; dialog and
            // error handling are the same.
            mModel.storeManage(map, new RxObserver<StoreSettingBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(StoreSettingBean storeSettingBean) {
                    mView.storeManageSuccess(storeSettingBean);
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
