/*
 * Declares the MVP roles for the after-sale list: the presenter takes request parameters as a map,
 * the repository runs the same three requests and hands results to an RxObserver, and the view
 * gets one success callback per request. The list request yields an AfterSaleBean, while approving
 * a refund and refusing with a reason each yield a ResultBean.
 */
package com.torvelio.yearsculture.ui.shopOrder.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.AfterSaleBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface AfterSaleContract {
    interface View extends BaseView {
        void getAfterSaleListSuccess(AfterSaleBean info);
        void refundPassSuccess(ResultBean info);
        void refuseReasonSuccess(ResultBean info);
    }
    interface Presenter extends BasePresenter {
        void getAfterSaleList(Map<String,Object> maps);
        void refundPass(Map<String, Object> map);
        void refuseReason(Map<String, Object> map);
    }
    interface Repository extends BaseModel {
        void getAfterSaleList(Map<String,Object> maps, RxObserver<AfterSaleBean> observer);
        void refundPass(Map<String, Object> map,RxObserver<ResultBean> observer);
        void refuseReason(Map<String, Object> map,RxObserver<ResultBean> observer);
    }
}
