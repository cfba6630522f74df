/*
 * Declares the view, presenter and repository roles for a shop's order list and three order
 * actions: setconfirm, setDistribution and refund. The list replies with
 * CivilianServicePlaceShopOrderBean, and all three actions reply with ResultBean. Each repository
 * method mirrors its presenter method plus an RxObserver of the reply type.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServicePlaceShopOrderBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface CivilianServicePlaceShopOrderContract {
    interface View extends BaseView{
        /**
         * Receives the list result, though it lacks the Success suffix the other callbacks carry
         * and shares its name with the presenter request.
         */
        void getBusinessOrders(CivilianServicePlaceShopOrderBean bean);
        void setconfirmSuccess(ResultBean bean);
        void setDistributionSuccess(ResultBean bean);
        void refundSuccess(ResultBean bean);
    }

    interface Presenter extends BasePresenter{
        void getBusinessOrders(Map<String, Object> map);
        void setconfirm(Map<String, Object> map);
        void setDistribution(Map<String, Object> map);
        void refund(Map<String, Object> map);
    }

    interface Repository extends BaseModel{
        void getBusinessOrders(Map<String, Object> map, RxObserver<CivilianServicePlaceShopOrderBean> callback);
        void setconfirm(Map<String, Object> map, RxObserver<ResultBean> callback);
        void setDistribution(Map<String, Object> map, RxObserver<ResultBean> callback);
        void refund(Map<String, Object> map, RxObserver<ResultBean> callback);
    }
}
