/*
 * Declares four home page operations yielding HomeListBean, HomePageOtherBean, HomePageRecommBean
 * and ResultBean. Each Repository method takes its Presenter counterpart's Strings plus an
 * RxObserver of the bean that the matching View success method receives.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.HomeListBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageOtherBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageRecommBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface HomePageConTract {
    interface View extends BaseView {
        void getHomePageinfoSucc(HomeListBean homeListBean);
        void getHomePageinfoTwoSucc(HomePageOtherBean homePageOtherBean);
        void getHomePageinfoOneSucc(HomePageRecommBean homePageRecommBean);
        void getHomePageCouponoSucc(ResultBean result);
    }

    interface Presenter extends BasePresenter {
        void getHomePageinfo( String goodsName,String keyword);
        /**
         * The single String here lines up with the Repository parameter named keyword, not a
         * goodsName parameter.
         */
        void getHomePageTwoinfo( String goodsName);
        void getHomePageOneinfo( String nun,String keyword);
        void getHomePageCoupon(String id);
    }

    interface Repository extends BaseModel {
        void getHomePageinfo(String goodsName,String keyword,RxObserver<HomeListBean> s );
        void getHomePageTwoinfo(String keyword,RxObserver<HomePageOtherBean> s );
        void getHomePageOneinfo(String nun,String keyword,RxObserver<HomePageRecommBean> s );
        /**
         * The Repository name ends in Coupono while the Presenter method is getHomePageCoupon, so
         * implementations must match each name exactly.
         */
        void getHomePageCoupono(String id,RxObserver<ResultBean> s );
    }
}
