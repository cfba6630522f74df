/*
 * Backs the merchant order-grabbing center. getRobbing loads a ServiceRobbingBean, and robbing
 * sends a grab request that returns a ResultBean. Both use the ServiceRobbingModel created in the
 * constructor and check isVMNotNull() first. Both show a dialog on subscribe, with the Disposable
 * going to addRxManager, and dismiss it on either outcome. Any reload after a successful grab is
 * left to the view, since robbingSuccess receives only the ResultBean.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ServiceRobbingBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.ServiceRobbingContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.ServiceRobbingModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 商家后台-抢单中心
 */
public class ServiceRobbingPresenter extends SuperPresenter<ServiceRobbingContract.View, ServiceRobbingContract.Repository> implements ServiceRobbingContract.Presenter {

    public ServiceRobbingPresenter(ServiceRobbingContract.View view) {
        setVM(view, new ServiceRobbingModel());
    }

    /**
     * Read call; the ServiceRobbingBean goes to getRobbingSuccess unchanged.
     */
    @Override
    public void getRobbing(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.getRobbing(params, new RxObserver<ServiceRobbingBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ServiceRobbingBean resultBean) {
                    mView.getRobbingSuccess(resultBean);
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
     * Write call sharing the same model instance as getRobbing; the params map is passed through
     * as given.
     */
    @Override
    public void robbing(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.robbing(params, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBean) {
                    // The view callback runs before dismissDialog, so the dialog is still visible
                    // while the view handles the result.
                    mView.robbingSuccess(resultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // Errors close the dialog and then show the message; robbingSuccess is not
                    // called.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
