/*
 * Declares the model-view-presenter contract for a goods details screen with five requests: info,
 * AddCar, Gui, Collection and Coupon. Each Presenter method has a Repository counterpart with the
 * same parameters plus an RxObserver typed to its response bean. The View has one success callback
 * per request, taking that bean. Every method returns void, so results reach the screen only
 * through these callbacks.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.HomePageGoodsDetailsBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageGoodsDetailsSukBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface HomePageGoodsDetailsConTract {

    interface Presenter extends BasePresenter {
        void getHomePageGoodsDetailsinfo(String goods_id,String token);
        void getHomePageGoodsDetailsAddCar(String goods_id,String cart_count);
        void getHomePageGoodsDetailsGui(String goods_id);
        /**
         * Takes only fav_id; unlike the info and coupon requests, no token is passed in.
         */
        void getHomePageGoodsDetailsCollection(String fav_id);
        void getHomePageGoodsDetailsCoupon(String token);
    }

    interface Repository extends BaseModel {
        void getHomePageGoodsDetailsinfo(String goods_id,String token,RxObserver<HomePageGoodsDetailsBean> rxObserver);
        void getHomePageGoodsDetailsAddCar(String goods_id,String cart_count,RxObserver<ResultBean> rxObserver);
        void getHomePageGoodsDetailsGui(String goods_id,RxObserver<HomePageGoodsDetailsSukBean> rxObserver);
        void getHomePageGoodsDetailsCollection(String fav_id,RxObserver<ResultBean> rxObserver);
        void getHomePageGoodsDetailsCoupon(String token,RxObserver<ResultBean> rxObserver);
    }
    interface View extends BaseView {
        void getHomePageGoodsDetailsCouponSucc(ResultBean bean);
        /**
         * This is the only failure callback declared here, and it takes no argument, so no error
         * details travel through it.
         */
        void getHomePageGoodsDetailsinfoFial();
        void getHomePageGoodsDetailsinfoSucc(HomePageGoodsDetailsBean homePageGoodsDetailsBean);
        void getHomePageGoodsDetailsAddCarSucc(ResultBean addCar);
        void getHomePageGoodsDetailsGuiSucc(HomePageGoodsDetailsSukBean bean);
        void getHomePageGoodsDetailsCollectionSucc(ResultBean bean);
    }
}
