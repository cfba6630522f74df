/*
 * Declares the view, presenter and repository roles for listing orders and cancelling one. Each
 * repository method is the same-named presenter method plus an RxObserver of the reply bean.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServicePlaceMyOrderBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface CivilianServicePlaceMyOrderContract {
    interface View extends BaseView{
        void getOrdersSuccess(CivilianServicePlaceMyOrderBean bean);
        /**
         * This view callback shares the presenter request's name setCancelOrder; only the
         * parameter type, ResultBean versus Map, tells them apart.
         */
        void setCancelOrder(ResultBean bean);
    }

    interface Presenter extends BasePresenter{
        void getOrders(Map<String, Object> map);
        void setCancelOrder(Map<String, Object> map);
    }

    interface Repository extends BaseModel{
        void getOrders(Map<String, Object> map, RxObserver<CivilianServicePlaceMyOrderBean> callback);
        void setCancelOrder(Map<String, Object> map, RxObserver<ResultBean> callback);
    }
}
