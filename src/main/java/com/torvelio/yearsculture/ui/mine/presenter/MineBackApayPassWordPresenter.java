/*
 * Sends two kinds of request to MineBackApayPassWordModel. One carries mobile, password, code,
 * type and type_secret. The other asks for a code for a given mobile and event. Both return a
 * ResultBean to a separate view callback, wrap the request in showDialog and dismissDialog, and
 * report errors through the presenter's own showErrorMsg. The two requests share no state here, so
 * any ordering between them is left to the view.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.contract.MineBackApayPassWordConTract;
import com.torvelio.yearsculture.ui.mine.model.MineBackApayPassWordModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MineBackApayPassWordPresenter extends SuperPresenter<MineBackApayPassWordConTract.View, MineBackApayPassWordConTract.Repository>
        implements MineBackApayPassWordConTract.Presenter {
    public MineBackApayPassWordPresenter(MineBackApayPassWordConTract.View view) {
        setVM(view, new MineBackApayPassWordModel());
    }

    /**
     * All five values go to the model as given and in the same order; password and type_secret
     * travel as plain Strings that this presenter neither checks nor transforms.
     */
    @Override
    public void getMineBackApayinfo(String mobile, String password, String code, String type, String type_secret) {
        if (isVMNotNull()) {
            mModel.getMineBackApayinfo(mobile, password, code, type, type_secret,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean bean) {
                    mView.getMineBackApayinfoSucc(bean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // In this error path the message is shown before dismissDialog, unlike the
                    // code request below.
                    showErrorMsg(message);
                    dismissDialog();

                }
            });
        }
    }

    /**
     * mobile and event are forwarded unchanged; the same ResultBean type comes back but reaches
     * the view through getRegisterCodeSucc.
     */
    @Override
    public void getRegisterCode(String mobile, String event) {
        if (isVMNotNull()) {
            mModel.getRegisterCode(mobile,event,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);

                }

                @Override
                protected void _onNext(ResultBean bean) {
                    mView.getRegisterCodeSucc(bean);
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
