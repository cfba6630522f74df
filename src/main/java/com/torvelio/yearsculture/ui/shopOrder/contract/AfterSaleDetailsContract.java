/*
 * Declares the MVP roles for one after-sale record: presenter methods take a parameter map,
 * repository methods take that map plus an RxObserver for the result, and the view receives the
 * matching success callback. Loading details yields a RefundAfterDetailsBean, while refund
 * approval and refusal use the same ResultBean shape as the after-sale list contract.
 */
package com.torvelio.yearsculture.ui.shopOrder.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.RefundAfterDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface AfterSaleDetailsContract {
    interface View extends BaseView {
        void getAfterSaleDetailsSuccess(RefundAfterDetailsBean info);
        void refundPassSuccess(ResultBean info);
        void refuseReasonSuccess(ResultBean info);
    }
    interface Presenter extends BasePresenter {
        void getAfterSaleDetails(Map<String,Object> maps);
        void refundPass(Map<String, Object> map);
        void refuseReason(Map<String, Object> map);
    }
    interface Repository extends BaseModel {
        void getAfterSaleDetails(Map<String,Object> maps, RxObserver<RefundAfterDetailsBean> observer);
        void refundPass(Map<String, Object> map,RxObserver<ResultBean> observer);
        void refuseReason(Map<String, Object> map,RxObserver<ResultBean> observer);
    }
}
