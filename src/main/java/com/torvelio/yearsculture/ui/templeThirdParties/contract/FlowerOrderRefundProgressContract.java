/*
 * Declares a one-call repository, view and presenter trio for refund progress: the presenter's
 * getRefundProgress takes a parameter map, the repository adds an RxObserver of
 * FlowerOrderRefundProgressBean, and the view's success method receives that bean.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.FlowerOrderRefundProgressBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface FlowerOrderRefundProgressContract {
    interface Repository extends BaseModel {
        void getRefundProgress(Map<String, Object> map, RxObserver<FlowerOrderRefundProgressBean> callback);
    }

    interface View extends BaseView {
        void getRefundProgressSuccess(FlowerOrderRefundProgressBean bean);
    }

    interface Presenter extends BasePresenter {
        void getRefundProgress(Map<String, Object> map);
    }
}
