/*
 * Contract for a SeeLogisticsBean keyed by one string id: a Presenter call, a Repository call with
 * an RxObserver<SeeLogisticsBean>, and a View callback that carries the bean.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.SeeLogisticsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface SeeLogisticsConTract {
    interface View extends BaseView {
        void getSeeLogisticsinfoSucc(SeeLogisticsBean bean);
    }

    interface Presenter extends BasePresenter {
        void getSeeLogisticsinfo(String userId);
    }

    interface Repository extends BaseModel {
        void getSeeLogisticsinfo(String userId, RxObserver<SeeLogisticsBean> observer);
    }
}
