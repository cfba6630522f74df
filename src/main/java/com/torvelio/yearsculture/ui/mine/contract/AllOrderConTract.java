/*
 * Declares view, presenter and repository interfaces for four order requests: a list filtered by
 * status, an operation on one order id, an info request and a pay request. Each repository method
 * mirrors its presenter method and adds an RxObserver typed to the bean its view callback
 * receives.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderInfoBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderPayBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * 全部订单
 */
public interface AllOrderConTract {

    interface View extends BaseView {
        void getAllOrderSucc(AllOrderBean bean);
        void getAllOrderOperationSucc(ResultBean bean);
        void getAllOrderinfoSucc(AllOrderInfoBean bean);
        void getAllOrderPaySucc(AllOrderPayBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * status is passed as a string; the contract sets no allowed values.
         */
        void getAllOrder(String token,String status);
        void getAllOrderOperation(String token,String id);
        void getAllOrderinfo(String token);
        void getAllOrderPay(String token);
    }

    interface Repository extends BaseModel {
        void getAllOrder(String token,String status,RxObserver<AllOrderBean> rxObserver);
        void getAllOrderOperation(String token, String id,RxObserver<ResultBean> rxObserver);
        void getAllOrderinfo(String token,RxObserver<AllOrderInfoBean> rxObserver);
        void getAllOrderPay(String token,RxObserver<AllOrderPayBean> rxObserver);
    }
}
