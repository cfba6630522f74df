/*
 * Handles the agent application flow for its view through LoveAgentModel. Its requests cover the
 * current application status, the goods types, an image upload, the application form submission,
 * and three payment calls. Each method checks isVMNotNull, hands an RxObserver to the model, and
 * passes the Disposable to addRxManager. Results go back to view methods named after the request.
 * The dialog is not handled the same way in every method.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.ApplayAgentStatusBean;
import com.torvelio.yearsculture.ui.homepage.bean.GoodsTypeBean;
import com.torvelio.yearsculture.ui.homepage.bean.PayBean;
import com.torvelio.yearsculture.ui.homepage.contract.LoveAgentConTract;
import com.torvelio.yearsculture.ui.homepage.model.LoveAgentModel;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.HendBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class LoveAgentPresenter extends SuperPresenter<LoveAgentConTract.View, LoveAgentConTract.Repository> implements LoveAgentConTract.Presenter {
    public LoveAgentPresenter(LoveAgentConTract.View view) {
        setVM(view, new LoveAgentModel());
    }

    @Override
    public void getApplayAgentStatus() {
        // Returns the ApplayAgentStatusBean to mView.getApplayAgentStatus, which has the same name
        // as this method but belongs to the view.
        if (isVMNotNull()) {
            mModel.getApplayAgentStatus(new RxObserver<ApplayAgentStatusBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ApplayAgentStatusBean mPage) {
                    dismissDialog();
                    mView.getApplayAgentStatus(mPage);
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
    public void getGoodsType() {
        if (isVMNotNull()) {
            // Loads a GoodsTypeBean with the same dialog sequence as the status request.
            mModel.getGoodsType(new RxObserver<GoodsTypeBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(GoodsTypeBean mPage) {
                    dismissDialog();
                    mView.getGoodsType(mPage);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    /**
     * The image path goes to the model as given. No dialog is shown, so an upload runs with no
     * visible progress in this class.
     */
    @Override
    public void uploaImg(String imgpath) {
        if (isVMNotNull()) {
            mModel.uploaImg(imgpath, new RxObserver<HendBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HendBean mPage) {
                    mView.uploaImg(mPage);
                }

                @Override
                protected void _onError(String message) {
                    // Upload errors go to the presenter's inherited showErrorMsg, while the other
                    // requests in this class use mView.showErrorMsg.
                    showErrorMsg(message);
                }
            });
        }
    }

    /**
     * The eleven form fields are all strings and go to the model in this order, so reordering the
     * parameters would silently send values under the wrong fields.
     */
    @Override
    public void getApplyLoveAgent(String contact, String name, String sex, String age_q, String age_z, String container, String container_name, String type, String pay_way, String content, String address) {
        if (isVMNotNull()) {
            mModel.getApplyLoveAgent(contact, name, sex, age_q, age_z, container, container_name, type, pay_way, content, address,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean mPage) {
                    // The dialog is dismissed before the view receives the submission result.
                    dismissDialog();
                    mView.getApplyLoveAgent(mPage);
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
    public void ugetPaybail(String request_id) {
        if (isVMNotNull()) {
            mModel.ugetPaybail(request_id,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean mPage) {
                    // In the three payment callbacks the view is called first and the dialog
                    // dismissed afterwards, the reverse of the order used in the earlier methods.
                    mView.ugetPaybail(mPage);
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
    public void ugetPaystore() {
        if (isVMNotNull()) {
            mModel.ugetPaystore(new RxObserver<PayBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(PayBean mPage) {
                    // ugetPaystore returns a PayBean, whereas ugetPaybail returns a ResultBean, so
                    // the view gets a different result type for each.
                    mView.ugetPaystore(mPage);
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
    public void ugetWxpaystore() {
        if (isVMNotNull()) {
            mModel.ugetWxpaystore(new RxObserver<PayBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(PayBean mPage) {
                    // Same sequence as ugetPaystore, but it calls the model's ugetWxpaystore and
                    // the view's ugetWxpaystore, so the two payment results arrive through
                    // separate view callbacks.
                    mView.ugetWxpaystore(mPage);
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
