/*
 * Declares a single delivery round trip. Presenter.delivery takes the request map,
 * Repository.delivery performs it and reports to an RxObserver, and View.deliverySuccess receives
 * the resulting ResultBean.
 */
package com.torvelio.yearsculture.ui.craftsman.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface DeliveryContract {
    interface Presenter extends BasePresenter {
        void  delivery(Map<String,Object> map);

    }

    interface View extends BaseView {

        void  deliverySuccess(ResultBean resultBean);
    }

    interface Repository extends BaseModel {

        void  delivery(Map<String,Object> map, RxObserver<ResultBean> observer);

    }
}
