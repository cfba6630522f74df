/*
 * Declares three operations: a HomeLoveInfoBean lookup by type, a paged HomeLoveGoodsGoodsBean
 * query by id, type and page, and GetAwesome by id and type. The first two follow the usual
 * pattern, where a Repository RxObserver delivers a bean that the View success method takes.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveDonateBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveGoodsGoodsBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface HomeLoveInfoConTract {
    interface View extends BaseView {
        void getHomeLoveinfoSucc(HomeLoveInfoBean homeLoveInfoBean);
        void getHomeLoveGoodsGoodsinfoSucc(HomeLoveGoodsGoodsBean homeLoveGoodsGoodsBean);
        /**
         * GetAwesomeSucc takes no argument, while Repository.GetAwesome delivers a
         * HomeLoveDonateBean. The bean's contents therefore cannot reach the View through this
         * contract.
         */
        void GetAwesomeSucc();
    }

    interface Presenter extends BasePresenter {
        void getHomeLoveinfo(String type );
        void getHomeLoveGoodsGoodsinfo(String id,String type,String page);
        void GetAwesome(String id,String type);
    }

    interface Repository extends BaseModel {
        void getHomeLoveinfo(String type,RxObserver<HomeLoveInfoBean> s );
        void getHomeLoveGoodsGoodsinfo(String id,String type,String page,RxObserver<HomeLoveGoodsGoodsBean> s );
        void GetAwesome(String id,String type,RxObserver<HomeLoveDonateBean> s );
    }
}
