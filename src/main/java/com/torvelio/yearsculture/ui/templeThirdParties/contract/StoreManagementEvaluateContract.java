/*
 * Declares the MVP contract for fetching a shop's comments: Presenter takes a parameter map,
 * Repository takes that map plus an RxObserver of StoreManagementEvaluateBean, and View receives
 * that bean on success.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreManagementEvaluateBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface StoreManagementEvaluateContract {
    interface Presenter extends BasePresenter {
        void getComments(Map<String, Object> map);
    }

    interface View extends BaseView {
        void getCommentsSuccess(StoreManagementEvaluateBean bean);
    }

    interface Repository extends BaseModel {
        /**
         * The observer is typed to the same bean that View.getCommentsSuccess accepts, so a result
         * can be forwarded unchanged.
         */
        void getComments(Map<String, Object> map, RxObserver<StoreManagementEvaluateBean> rxObserver);
    }
}
