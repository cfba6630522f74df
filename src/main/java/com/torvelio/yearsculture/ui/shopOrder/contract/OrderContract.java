/*
 * Declares the MVP roles for the order list: presenter methods take a parameter map, repository
 * methods take the same map plus an RxObserver for the result, and the view has a matching success
 * callback for each. Listing orders yields an OrderBean, while refund approval and delivery
 * confirmation each yield a ResultBean.
 */
package com.torvelio.yearsculture.ui.shopOrder.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.OrderBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface OrderContract {
    interface View extends BaseView {
        void getOrderListSuccess(OrderBean info);
        void refundPassSuccess(ResultBean info);
        void confirmDeliverySuccess(ResultBean info);
    }
    interface Presenter extends BasePresenter {
        void getOrderList(Map<String,Object> map);
        void refundPass(Map<String, Object> map);
        void confirmDelivery(Map<String,Object> map);
    }
    interface Repository extends BaseModel {
        void getOrderList(Map<String,Object> map, RxObserver<OrderBean> observer);
        void refundPass(Map<String, Object> map,RxObserver<ResultBean> observer);
        void confirmDelivery(Map<String,Object> map, RxObserver<ResultBean> observer);
    }
}
