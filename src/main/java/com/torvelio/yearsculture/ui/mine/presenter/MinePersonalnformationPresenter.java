/*
 * Reads and updates a user profile through MinePersonalnformationModel. One call loads the profile
 * bean; three send a sex, birth or head value and get a ResultBean back; a fifth sends a head
 * value and gets a HendBean. Every method returns immediately when isVMNotNull fails, and
 * otherwise subscribes an RxObserver whose result goes to a view callback named after the method.
 * Four of the calls wrap the request in showDialog and dismissDialog, but
 * setMineHeadShangPersonainfo only registers its Disposable. No method calls another, so any
 * ordering between these requests is left to the view.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.HendBean;
import com.torvelio.yearsculture.ui.mine.bean.MinePersonalnformationBean;
import com.torvelio.yearsculture.ui.mine.contract.MinePersonalnformationConTract;
import com.torvelio.yearsculture.ui.mine.model.MinePersonalnformationModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MinePersonalnformationPresenter extends SuperPresenter<MinePersonalnformationConTract.View, MinePersonalnformationConTract.Repository>
        implements MinePersonalnformationConTract.Presenter {

    public MinePersonalnformationPresenter(MinePersonalnformationConTract.View view) {
        setVM(view, new MinePersonalnformationModel());
    }

    @Override
    public void getMinePersonainfo() {
        if (isVMNotNull()) {
            mModel.getMinePersonainfo(new RxObserver<MinePersonalnformationBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(MinePersonalnformationBean minePersonalnformationBean) {
                    // The profile bean reaches the view before dismissDialog; on failure
                    // dismissDialog runs first.
                    mView.getMinePersonainfoSucc(minePersonalnformationBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    @Override
    public void setMineSexPersonainfo(String sex) {
        if (isVMNotNull()) {
            // The sex string goes to the model as given, and no check of allowed values happens
            // here.
            mModel.setMineSexPersonainfo(sex,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBeanResultBean) {
                    mView.setMineSexPersonainfoSucc(resultBeanResultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                    showErrorMsg(msg);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void setMineBirthPersonainfo(String birth) {
        if (isVMNotNull()) {
            // birth is forwarded untouched, so the model receives whatever format the view built.
            mModel.setMineBirthPersonainfo(birth,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBeanResultBean) {
                    mView.setMineBirthPersonainfoSucc(resultBeanResultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                    showErrorMsg(msg);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void setMineHeadPersonainfo(String imgHead) {
        if (isVMNotNull()) {
            mModel.setMineHeadPersonainfo(imgHead,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBeanResultBean) {
                    mView.setMineHeadPersonainfoSucc(resultBeanResultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                   // Unlike the sex and birth updates, this error goes straight to
                   // mView.showErrorMsg rather than the presenter's showErrorMsg.
                   mView.showErrorMsg(msg);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void setMineHeadShangPersonainfo(String head) {
        if (isVMNotNull()) {
            // No showDialog or dismissDialog is called here. Only the Disposable is registered,
            // and both the HendBean and any error are passed on without any dialog calls.
            mModel.setMineHeadShangPersonainfo(head,new RxObserver<HendBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HendBean hendBean) {
                    mView.setMineHeadShangPersonainfoSucc(hendBean);
                }

                @Override
                protected void _onError(String msg) {
                    // Errors here use the presenter's showErrorMsg, unlike setMineHeadPersonainfo,
                    // which calls mView.showErrorMsg.
                    showErrorMsg(msg);
                }
            });
        }
    }
}
