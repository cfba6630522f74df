/*
 * Presenter for the registration screen, covering two requests. getRegisterCode asks the model to
 * send a verification code. getRegisterinfo then submits the phone, password, that code, nickname,
 * invite code and login id. Both methods are guarded by isVMNotNull and show a dialog and register
 * the Disposable on subscribe. On error, both dismiss the dialog and then call the presenter's own
 * showErrorMsg.
 */
package com.torvelio.yearsculture.ui.loginandregister.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.RegisterABean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.loginandregister.contract.RegisterAConTract;
import com.torvelio.yearsculture.ui.loginandregister.model.RegisterAModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * 注册页面
 */
public class RegisterAPresenter extends SuperPresenter<RegisterAConTract.View, RegisterAConTract.Repository> implements RegisterAConTract.Presenter {

    public RegisterAPresenter(RegisterAConTract.View view) {
        setVM(view, new RegisterAModel());
    }

    //==================================================注册接口

    /**
     * @param code  注册发送验证码type类型=register
     */
    @Override
    public void getRegisterCode(String phone, String code) {
        // Both arguments go to the model as they are, and the resulting ResultBean is handed
        // unchanged to getRegisterCodeSucc.
        if (isVMNotNull()) {
            mModel.getRegisterCode(phone, code, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean registerCode) {
                    mView.getRegisterCodeSucc(registerCode);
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
    public void getRegisterinfo(String phone, String password, String code, String nick_name, String invite_code, String login_id) {
        if (isVMNotNull()) {
            // The six strings are forwarded in their declared order, so a caller must keep phone,
            // password, code, nick_name, invite_code and login_id in that order.
            mModel.getRegisterinfo(phone, password, code, nick_name, invite_code, login_id, new RxObserver<RegisterABean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(RegisterABean registerinfoBean) {
                    // The dialog is closed before getRegisterSucc runs, so anything the view does
                    // on success happens after the loading dialog is gone. The other success paths
                    // here do these two steps the other way round.
                    dismissDialog();
                    mView.getRegisterSucc(registerinfoBean);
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
