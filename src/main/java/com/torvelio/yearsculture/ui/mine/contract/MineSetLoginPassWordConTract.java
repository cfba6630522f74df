/*
 * Contract for setting a login password from a user id, a token and a new password. The Repository
 * reports a ResultBean through an RxObserver, and the View receives it in
 * getMineUpdateLoginPassWordSucc.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MineSetLoginPassWordConTract {
    interface View extends BaseView {
        void getMineUpdateLoginPassWordSucc(ResultBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMineUpdateLoginPassWordinfo(String userId, String token, String password);
    }

    interface Repository extends BaseModel {
        void getMineUpdateLoginPassWordinfo(String userId, String token, String password, RxObserver<ResultBean> observer);
    }
}
