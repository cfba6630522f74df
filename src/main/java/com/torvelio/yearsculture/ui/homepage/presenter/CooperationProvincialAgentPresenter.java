/*
 * Presenter for the provincial-agent screen, tied to a new CooperationProvincialAgentModel in the
 * constructor. It offers three independent requests: the agent list, area data and
 * agent-application status. Each runs only while isVMNotNull() is true. Each uses an RxObserver
 * that shows a dialog and registers the Disposable with addRxManager on subscribe. The observer
 * dismisses the dialog before calling the view with the bean, or before calling showErrorMsg with
 * the message.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.ApplayAgentStatusBean;
import com.torvelio.yearsculture.ui.homepage.bean.AreaBean;
import com.torvelio.yearsculture.ui.homepage.bean.CooperationProvincialAgentBean;
import com.torvelio.yearsculture.ui.homepage.contract.CooperationProvincialAgentConTract;
import com.torvelio.yearsculture.ui.homepage.model.CooperationProvincialAgentModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class CooperationProvincialAgentPresenter extends SuperPresenter<CooperationProvincialAgentConTract.View, CooperationProvincialAgentConTract.Repository> implements CooperationProvincialAgentConTract.Presenter{
    public CooperationProvincialAgentPresenter(CooperationProvincialAgentConTract.View view) {
        setVM(view, new CooperationProvincialAgentModel());
    }

    @Override
    public void getHomeProvincialAgent(String group_id,String province_id, String city_id, String area_id, String page, String pagesize,String act) {
        if (isVMNotNull()){
            // The presenter method is getHomeProvincialAgent but the model method is
            // getProvincialAgent. All seven arguments, from group_id through act, are passed along
            // unchanged in the same order.
            mModel.getProvincialAgent(group_id,province_id, city_id, area_id, page, pagesize, act, new RxObserver<CooperationProvincialAgentBean>() {
                @Override
                protected void _onSubscribe(Disposable disposable) {
                    showDialog();
                    addRxManager(disposable);
                }

                @Override
                protected void _onNext(CooperationProvincialAgentBean data) {
                    dismissDialog();
                    // The decoded CooperationProvincialAgentBean goes to
                    // getHomeProvincialAgentSucc only after the dialog is dismissed.
                    mView.getHomeProvincialAgentSucc(data);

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
    public void getArea(String area_id) {
        if (isVMNotNull()){
            // area_id is forwarded as is, and the resulting AreaBean is delivered to the view's
            // getArea method.
            mModel.getArea(area_id, new RxObserver<AreaBean>() {
                @Override
                protected void _onSubscribe(Disposable disposable) {
                    showDialog();
                    addRxManager(disposable);
                }

                @Override
                protected void _onNext(AreaBean data) {
                    dismissDialog();
                    mView.getArea(data);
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
    public void getApplayAgentStatus(String key) {
        if (isVMNotNull()){
            // The key is supplied by the caller here and handed to the model. LoveAgentModel
            // instead reads it from SPConfig.isKey().
            mModel.getApplayAgentStatus(key, new RxObserver<ApplayAgentStatusBean>() {
                @Override
                protected void _onSubscribe(Disposable disposable) {
                    showDialog();
                    addRxManager(disposable);
                }

                @Override
                protected void _onNext(ApplayAgentStatusBean data) {
                    dismissDialog();
                    // The status bean is passed to the view's getApplayAgentStatus, and errors go
                    // to showErrorMsg with the dialog already dismissed.
                    mView.getApplayAgentStatus(data);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }

    }
}
