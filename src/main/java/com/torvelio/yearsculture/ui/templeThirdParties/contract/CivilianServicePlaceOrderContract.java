/*
 * Declares the view, presenter and repository roles for an order-submission lookup and order
 * creation. getOrderSubmission replies with CivilianServicePlaceOrderBean and CreateOrder with
 * CreateOrderBean; each repository method takes the presenter's map plus an RxObserver of that
 * type, and the view's matching success method receives the same bean.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServicePlaceOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CreateOrderBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface CivilianServicePlaceOrderContract {
    interface View extends BaseView{
        void getOrderSubmissionSuccess(CivilianServicePlaceOrderBean bean);
        void CreateOrderSuccess(CreateOrderBean bean);
    }
    interface Presenter extends BasePresenter{
        void getOrderSubmission(Map<String, Object> map);
        void CreateOrder(Map<String, Object> map);
    }
    interface Repository extends BaseModel{
        void getOrderSubmission(Map<String, Object> map, RxObserver<CivilianServicePlaceOrderBean> callback);
        void CreateOrder(Map<String, Object> map, RxObserver<CreateOrderBean> callback);
    }
}
