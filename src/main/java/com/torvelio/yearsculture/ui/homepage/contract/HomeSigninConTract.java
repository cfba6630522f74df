/*
 * Declares the contract for a sign-in screen with two requests and no parameters. Each one is
 * answered through an RxObserver in the Repository and a matching success callback in the View.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.HomeSigninBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeSigninTwoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface HomeSigninConTract {

    interface Presenter extends BasePresenter {
        void getHomeSignininfo();
        void getHomeSigninQianinfo();
    }

    interface Repository extends BaseModel {
        /**
         * Results arrive only through the observer, typed HomeSigninBean, while the second request
         * uses HomeSigninTwoBean.
         */
        void getHomeSignininfo(RxObserver<HomeSigninBean> rxObserver);
        void getHomeSigninQianinfo(RxObserver<HomeSigninTwoBean> rxObserver);
    }
    interface View extends BaseView {
        void getHomeSignininfoSucc(HomeSigninBean homeSigninBean);
        void getHomeSigninQianinfoSucc(HomeSigninTwoBean homeSigninTwoBean);
    }
}
