/*
 * Declares a single-request MVP contract for the delivery exchange: the presenter takes a
 * parameter map, the repository reports a ResultBean to an RxObserver, and the view receives it in
 * exchangeDeliverySuccess.
 */
package com.torvelio.yearsculture.ui.shopOrder.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface FillInWaybillContract {
    interface View extends BaseView {
        void exchangeDeliverySuccess(ResultBean info);
    }
    interface Presenter extends BasePresenter {
        void exchangeDelivery(Map<String,Object> map);
    }
    interface Repository extends BaseModel {
        void exchangeDelivery(Map<String,Object> map, RxObserver<ResultBean> observer);
    }
}
