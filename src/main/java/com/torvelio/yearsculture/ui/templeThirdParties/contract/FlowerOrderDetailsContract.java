/*
 * Declares the repository, view and presenter roles for one order's details and four actions on
 * it: setconfirm, setDistribution, refund and setCancelOrder. Details reply with
 * FlowerOrderDetailsBean, and the four actions reply with ResultBean. Each repository method is
 * the same-named presenter method plus an RxObserver of its reply type.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.FlowerOrderDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface FlowerOrderDetailsContract {
    interface Repository extends BaseModel {
        void getOrdersDetails(Map<String, Object> map, RxObserver<FlowerOrderDetailsBean> callback);
        /**
         * These three actions repeat the setconfirm, setDistribution and refund signatures of
         * CivilianServicePlaceShopOrderContract, and setCancelOrder repeats the one in
         * CivilianServicePlaceMyOrderContract.
         */
        void setconfirm(Map<String, Object> map, RxObserver<ResultBean> callback);
        void setDistribution(Map<String, Object> map, RxObserver<ResultBean> callback);
        void refund(Map<String, Object> map, RxObserver<ResultBean> callback);
        void setCancelOrder(Map<String, Object> map, RxObserver<ResultBean> callback);

    }

    interface View extends BaseView {
        void getOrdersDetailsSuccess(FlowerOrderDetailsBean bean);
        void setconfirmSuccess(ResultBean bean);
        void setDistributionSuccess(ResultBean bean);
        void refundSuccess(ResultBean bean);
        void setCancelOrder(ResultBean bean);

    }

    interface Presenter extends BasePresenter {
        void getOrdersDetails(Map<String, Object> map);
        void setconfirm(Map<String, Object> map);
        void setDistribution(Map<String, Object> map);
        void refund(Map<String, Object> map);
        void setCancelOrder(Map<String, Object> map);
    }
}
