/*
 * Declares the login screen's MVP contract for four requests: password login, third-party login by
 * openid, binding a phone number to a third-party account, and requesting a login verification
 * code. Each presenter method has a repository counterpart that takes the same inputs plus an
 * RxObserver. The view has one success callback per request, which receives the bean type that
 * observer is typed for.
 */
package com.torvelio.yearsculture.ui.loginandregister.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.LoginABean;
import com.torvelio.yearsculture.ui.loginandregister.bean.LoginBangThreeBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * 登录
 */
public interface LoginAConTract {

    /**
     * These methods take the raw form values, and results come back through View callbacks, not
     * return values.
     */
    interface Presenter extends BasePresenter {
        //用户登录接口
        void getLogininfo(String mobile, String password);
        //第三方授权登录接口
        void getLoginThreeinfo(String openid, String authType);
        //绑定手机号 第三方授权 接口
        void getLoginPhoeninfo(String openid, String mobile, String code, String avatar, String nickname, String authType);
        //获取登录验证码接口
        void getLoginCodeinfo(String mobile, String type);

    }

    interface View extends BaseView {
        //用户登录接口
        void getLogininfoSucc(LoginABean bean);
        //第三方授权登录接口
        void getLoginThreeinfoSucc(LoginBangThreeBean bean);
        //绑定手机号 第三方授权 接口
        void getLoginPhoeninfoSucc(LoginBangThreeBean bean);
        //获取登录验证码接口
        void getLoginCodeinfoSucc(ResultBean bean);

    }

    /**
     * Each call starts its request and delivers the result only through the given observer.
     */
    interface Repository extends BaseModel {
        //用户登录接口
        void getLogininfo(String mobile, String password, RxObserver<LoginABean> observer);
        //第三方授权登录接口
        void getLoginthreeinfo(String openid, String authType, RxObserver<LoginBangThreeBean> observer);
        //绑定手机号 第三方授权 接口
        void getLoginPhoeninfoinfo(String openid, String mobile, String code, String avatar, String nickname, String authType,
                                   RxObserver<LoginBangThreeBean> observer);
        //获取登录验证码接口
        void getLoginCodeinfo(String mobile, String type, RxObserver<ResultBean> observer);
    }
}
