/*
 * Declares the MVP pieces for the authentication screen. The view calls Presenter methods with a
 * request map, the presenter passes the map to the Repository method of the same name along with
 * an RxObserver, and the matching View success callback receives the typed result. One call loads
 * an AuthenticationBean; the other submits and gets back a ResultBean.
 */
package com.torvelio.yearsculture.ui.craftsman.contract;

import com.torvelio.yearsculture.ui.craftsman.bean.AuthenticationBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface AuthenticationContract {
    interface Presenter extends BasePresenter {
        void  getAuthentication(Map<String,Object> map);

        void  authentication(Map<String,Object> map);

    }

    interface View extends BaseView {

        void  getAuthenticationSuccess(AuthenticationBean authenticationBean);

        void  authenticationSuccess(ResultBean resultBean);
    }

    interface Repository extends BaseModel {

        void  getAuthentication(Map<String,Object> map, RxObserver<AuthenticationBean> observer);

        void  authentication(Map<String,Object> map, RxObserver<ResultBean> observer);
    }
}
