/*
 * Contract for changing a login password from a user id, the old password, the new password and an
 * image code. The Repository reports a ResultBean via an RxObserver, and the View gets it in
 * getMineUpdateLoginPassWordSucc.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MineUpdateLoginPassWordConTract {
    interface View extends BaseView {
        /**
         * This has the same name and parameter type as the View callback in
         * MineSetLoginPassWordConTract, so one class implementing both Views would share a single
         * handler.
         */
        void getMineUpdateLoginPassWordSucc(ResultBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMineUpdateLoginPassWordinfo(String userId, String oldPassword, String password, String imgCode);
    }

    interface Repository extends BaseModel {
        void getMineUpdateLoginPassWordinfo(String userId, String oldPassword, String password, String imgCode, RxObserver<ResultBean> observer);
    }
}
