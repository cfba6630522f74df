/*
 * Declares the MVP roles for one order's details: the presenter takes parameter maps, the
 * repository runs each request with an RxObserver, and the view receives the success callbacks.
 * Fetching details yields an AllOrderDetailsBean, and deleting the order yields a ResultBean.
 */
package com.torvelio.yearsculture.ui.shopOrder.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.AllOrderDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface AllOrderDetailsContract {
    interface View extends BaseView {
        void getAllOrderDetailsSuccess(AllOrderDetailsBean info);
        void deleteOrderSuccess(ResultBean info);
    }
    interface Presenter extends BasePresenter {
        void getAllOrderDetails(Map<String,Object> map);
        void deleteOrder(Map<String,Object> map);
    }
    interface Repository extends BaseModel {
        void getAllOrderDetails(Map<String,Object> map, RxObserver<AllOrderDetailsBean> observer);
        void deleteOrder(Map<String,Object> map, RxObserver<ResultBean> observer);
    }
}
