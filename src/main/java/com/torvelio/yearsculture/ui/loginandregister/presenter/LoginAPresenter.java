/*
 * Presenter for the login screen that passes each view request to the model and sends the result
 * back to the view. Every method first checks isVMNotNull, then hands the model an RxObserver. Its
 * _onSubscribe shows a loading dialog and registers the Disposable with addRxManager. Its _onNext
 * passes the bean to the matching view callback, and its _onError dismisses the dialog and shows
 * the message. Third-party login takes two calls: getLoginThreeinfo with an openid, then
 * getLoginPhoeninfo, which sends that same openid and type together with a phone number and
 * verification code.
 */
package com.torvelio.yearsculture.ui.loginandregister.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.LoginABean;
import com.torvelio.yearsculture.ui.loginandregister.bean.LoginBangThreeBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.loginandregister.contract.LoginAConTract;
import com.torvelio.yearsculture.ui.loginandregister.model.LoginAModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * 登录页面
 */
public class LoginAPresenter extends SuperPresenter<LoginAConTract.View, LoginAConTract.Repository> implements LoginAConTract.Presenter {

    /**
     * Each presenter instance gets its own new LoginAModel, so no model state is shared between
     * screens.
     */
    public LoginAPresenter(LoginAConTract.View view) {
        setVM(view, new LoginAModel());
    }

    @Override
    public void getLogininfo(String phone, String password) {

        // When isVMNotNull is false, no request is made and the view gets neither a callback nor
        // an error message.
        if (isVMNotNull()) {
            mModel.getLogininfo(phone, password, new RxObserver<LoginABean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(LoginABean logininfoBean) {
                    // The view callback runs while the loading dialog is still showing, and the
                    // dialog is dismissed afterwards.
                    mView.getLogininfoSucc(logininfoBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    // This error path calls the presenter's own showErrorMsg. The other three
                    // methods here call mView.showErrorMsg directly.
                    showErrorMsg(message);
                }
            });
        }
    }

    /**
     * @param openId 第三方授权获取 openid
     * @param type   授权类型 qq=>qq授权，weixin=>微信授权
     */
    @Override
    public void getLoginThreeinfo(String openId, String type) {
        if (isVMNotNull()) {
            // type is passed through unchanged, so the model receives the same qq or weixin value
            // that the caller chose.
            mModel.getLoginthreeinfo(openId, type, new RxObserver<LoginBangThreeBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(LoginBangThreeBean bangThreeBean) {
                    mView.getLoginThreeinfoSucc(bangThreeBean);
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

    /**
     * @param phone    手机号
     * @param code     手机验证码
     * @param openId   第三方登录id 也就是getLoginthreeinfo 来获取的openid
     * @param type     第三方授权获取 phone 类型：qq=>qq授权，weixin=>微信授权
     */
    @Override
    public void getLoginPhoeninfo(String phone, String code, String openId, String type, String nickname, String avatar) {
        if (isVMNotNull()) {
            // nickname and avatar are forwarded as they are next to the phone, code, openid and
            // type, so the model receives all six values in this order.
            mModel.getLoginPhoeninfoinfo(phone, code, openId, type, nickname, avatar, new RxObserver<LoginBangThreeBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(LoginBangThreeBean bangThreeBean) {
                    mView.getLoginPhoeninfoSucc(bangThreeBean);
                    dismissDialog();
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
    public void getLoginCodeinfo(String phone, String type) {

        if (isVMNotNull()) {
            // type selects the kind of code to send. The response is a plain ResultBean, not a
            // login bean, and it reaches the view unchanged.
            mModel.getLoginCodeinfo(phone, type, new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean codeinfoBean) {
                    mView.getLoginCodeinfoSucc(codeinfoBean);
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
