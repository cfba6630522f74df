/*
 * Declares the repository, view and presenter roles for loading refund-application data and
 * submitting a refund application. Loading replies with PersonApplyRefundBean and submitting with
 * ResultBean; each repository method takes the presenter's map plus an RxObserver of its reply
 * type, and the view's matching success method receives the same bean.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PersonApplyRefundBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface PersonApplyRefundContract {
    interface Repository extends BaseModel {
        void getPersonApplyRefund(Map<String, Object> map, RxObserver<PersonApplyRefundBean> callback);
        void personApplyRefund(Map<String, Object> map, RxObserver<ResultBean> callback);

    }

    interface View extends BaseView {
        void getPersonApplyRefundSuccess(PersonApplyRefundBean bean);
        void personApplyRefundSuccess(ResultBean bean);
    }

    interface Presenter extends BasePresenter {
        void getPersonApplyRefund(Map<String, Object> map);
        void personApplyRefund(Map<String, Object> map);
    }
}
