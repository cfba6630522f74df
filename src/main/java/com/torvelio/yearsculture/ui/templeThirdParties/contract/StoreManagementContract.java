/*
 * Declares the MVP contract for loading shop details: Presenter takes a parameter map, Repository
 * takes that map plus an RxObserver of StoreManagementBean, and View receives that bean on
 * success.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreManagementBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface StoreManagementContract {
    interface Presenter extends BasePresenter {
        void getShopDetails(Map<String, Object> map);
    }

    interface View extends BaseView {
        void getShopDetailsSuccess(StoreManagementBean bean);
    }

    interface Repository extends BaseModel {
        /**
         * The observer's type parameter is the same bean that View.getShopDetailsSuccess accepts,
         * so a result can be passed through unchanged.
         */
        void getShopDetails(Map<String, Object> map, RxObserver<StoreManagementBean> rxObserver);
    }
}
