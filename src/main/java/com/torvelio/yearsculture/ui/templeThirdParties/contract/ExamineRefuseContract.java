/*
 * Declares a one-call repository, view and presenter trio for refusing a refund; the repository's
 * setRefuseRefund takes the presenter's map plus an RxObserver of ResultBean, the type the view's
 * setRefuseRefundSuccess receives.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface ExamineRefuseContract {
    interface Repository extends BaseModel {
        void setRefuseRefund(Map<String, Object> map, RxObserver<ResultBean> callback);
    }

    interface View extends BaseView {
        void setRefuseRefundSuccess(ResultBean bean);

    }

    interface Presenter extends BasePresenter {
        void setRefuseRefund(Map<String, Object> map);
    }
}
