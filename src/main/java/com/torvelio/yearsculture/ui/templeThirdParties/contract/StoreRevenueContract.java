/*
 * Declares the MVP contract for querying shop profit: Presenter takes a parameter map, Repository
 * takes that map plus an RxObserver of StoreRevenueBean, and View receives that bean through
 * shopProfitSuccess.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreRevenueBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface StoreRevenueContract {
    interface Presenter extends BasePresenter {
        void shopProfit(Map<String, Object> map);
    }

    interface View extends BaseView {
        void shopProfitSuccess(StoreRevenueBean bean);
    }

    interface Repository extends BaseModel {
        /**
         * The observer's type matches the bean that View.shopProfitSuccess accepts.
         */
        void shopProfit(Map<String, Object> map, RxObserver<StoreRevenueBean> rxObserver);
    }
}
