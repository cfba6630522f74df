/*
 * Declares the contract for choosing a payment method. One request pays with an order id, payment
 * code and pay password and returns a ResultBean. Two other requests return a PayBean for their
 * own payment channels.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.PayBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface PaymentMethodConTract {

    interface Presenter extends BasePresenter {
        void getPaymentMethodinfo(String order_id,String payment_code,String pay_password);
        /**
         * The Presenter passes order_id, but the Repository names this value pay_sn, and it does
         * the same in the Weixin request.
         */
        void getPaymentMethodAlipayinfo(String order_id);
        void getPaymentMethodWeixininfo(String order_id);
    }

    interface Repository extends BaseModel {
        void getPaymentMethodinfo(String order_id,String payment_code,String pay_password,RxObserver<ResultBean> rxObserver);
        void getPaymentMethodAlipayinfo(String pay_sn,RxObserver<PayBean> rxObserver);
        void getPaymentMethodWeixininfo(String pay_sn,RxObserver<PayBean> rxObserver);
    }
    interface View extends BaseView {
        void getPaymentMethodSucc(ResultBean bean);
        void getPaymentMethodAlipaySucc(PayBean bean);
        void getPaymentMethodWeixinSucc(PayBean bean);
    }
}
