/*
 * Declares view, presenter and repository interfaces for four order-generation requests whose
 * result beans come from the homepage bean package. Repository methods keep the presenter's
 * arguments in the same order and add an RxObserver typed to the bean the matching view callback
 * receives.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.homepage.bean.GeneratingOrdeCunBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingOrderBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingOrderInfoBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingXuan;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * 生成订单
 */
public interface GeneratingOrderConTract {

    interface View extends BaseView {
        void getGeneratingOrderinfoSucc(GeneratingOrderBean bean);
        void getGeneratingCouponinfoSucc(GeneratingOrdeCunBean bean);
        void getGeneratingOrderXiaSucc(GeneratingOrderInfoBean bean);
        void getGeneratingOrderXuaninfoSucc(GeneratingXuan bean);
    }

    interface Presenter extends BasePresenter {
        void getGeneratingOrderinfo(String num,String gc_id,String key,String id_kind,String id_model);
        /**
         * No-argument coupon request; its result type is GeneratingOrdeCunBean.
         */
        void getGeneratingCouponinfo();
        /**
         * Takes eight strings, key first and token last; a swapped pair of same-typed strings
         * still compiles, so keep the order aligned with the repository method.
         */
        void getGeneratingOrderXiainfo(String key,String id_kind,String id_model,String numberValue,
                                       String single_buy,String time,String id_location,String token);
        /**
         * Takes five strings including a coupon id; the result reaches the view as GeneratingXuan.
         */
        void getGeneratingCouponXuaninfo(String key,String couponId,String gcId,String num,
                                         String storedId);
    }

    interface Repository extends BaseModel {
        void getGeneratingOrderinfo(String num,String gc_id,String key,String id_kind,String id_model,
                                    RxObserver<GeneratingOrderBean> rxObserver);
        void getGeneratingCouponinfo(RxObserver<GeneratingOrdeCunBean> rxObserver);
        void getGeneratingOrderXiainfo(String key,String id_kind,String id_model,String numberValue,
                                       String single_buy,String time,String id_location,String token
                                       ,RxObserver<GeneratingOrderInfoBean> rxObserver);
        void getGeneratingCouponXuaninfo(String key,String couponId,String gcId,String num,
                                         String storedId,RxObserver<GeneratingXuan> rxObserver);
    }
}
