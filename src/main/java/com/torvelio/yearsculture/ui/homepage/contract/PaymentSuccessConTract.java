/*
 * Declares the contract for a payment success screen. A single parameterless request is answered
 * with a PaymentSuccessInfoBean through the Repository observer and the View callback.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.PaymentSuccessInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface PaymentSuccessConTract {

    interface Presenter extends BasePresenter {
        void getPaymentSuccessinfo();
    }

    interface Repository extends BaseModel {
        void getPaymentSuccessinfo(RxObserver<PaymentSuccessInfoBean> rxObserver);
    }
    interface View extends BaseView {
        void getPaymentSuccessinfoSucc(PaymentSuccessInfoBean paymentSuccessInfoBean);
    }
}
