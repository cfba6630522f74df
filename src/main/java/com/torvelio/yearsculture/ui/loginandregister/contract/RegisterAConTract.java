/*
 * Declares the registration screen's MVP contract for submitting a registration and requesting a
 * registration verification code. Presenter methods mirror the repository methods, which add an
 * RxObserver. On success the view receives a RegisterABean or a ResultBean.
 */
package com.torvelio.yearsculture.ui.loginandregister.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.RegisterABean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * 注册
 */
public interface RegisterAConTract {

    /**
     * The confirmation password travels as its own argument, and this contract does not compare it
     * with password.
     */
    interface Presenter extends BasePresenter {
        //用户注册
        void getRegisterinfo(String mobile, String username, String password, String passwordConfirm, String code, String invite);
        //获取注册验证码接口
        void getRegisterCode(String mobile, String type);

    }

    interface View extends BaseView {
        //用户注册
        void getRegisterSucc(RegisterABean bean);
        //获取注册验证码接口
        void getRegisterCodeSucc(ResultBean bean);

    }

    interface Repository extends BaseModel {
        //用户注册
        void getRegisterinfo(String mobile, String username, String password, String password_confirm, String code, String invite, RxObserver<RegisterABean> observer);
        //获取注册验证码接口
        void getRegisterCode(String mobile, String type, RxObserver<ResultBean> observer);
    }
}
