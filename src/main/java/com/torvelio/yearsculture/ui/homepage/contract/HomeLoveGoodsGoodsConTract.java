/*
 * Declares a paged HomeLoveGoodsGoodsBean query by id, type and page, and a second call by id and
 * type that returns a ResultBean. Each Repository method adds an RxObserver typed to the bean its
 * View method takes.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveGoodsGoodsBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface HomeLoveGoodsGoodsConTract {
    interface View extends BaseView {
        void getHomeLoveGoodsGoodsinfoSucc(HomeLoveGoodsGoodsBean homeLoveGoodsGoodsBean);
        void getHomeLoveGoodsGoodsFabuinfo(ResultBean result);
    }

    interface Presenter extends BasePresenter {
        void getHomeLoveGoodsGoodsinfo(String id, String type, String page);
        /**
         * Takes no page argument, unlike getHomeLoveGoodsGoodsinfo, and its View callback receives
         * a ResultBean.
         */
        void getHomeLoveGoodsGoodsFabuinfo(String id, String type);
    }

    interface Repository extends BaseModel {
        void getHomeLoveGoodsGoodsinfo(String id, String type,String page,RxObserver<HomeLoveGoodsGoodsBean> s );
        void getHomeLoveGoodsGoodsFabuinfo(String id, String type,RxObserver<ResultBean> s );
    }
}
