/*
 * Declares view, presenter and repository interfaces for one logistics request keyed by a token
 * string; the repository adds an RxObserver of LogisticsBean, the type the view callback receives.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.LogisticsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * 物流信息
 */
public interface LogisticsConTract {

    interface View extends BaseView {
        void getLogisticsinfoSucc(LogisticsBean logisticsBean);
    }

    interface Presenter extends BasePresenter {
        void getLogisticsinfo(String token);
    }

    interface Repository extends BaseModel {
        void getLogisticsinfo(String token, RxObserver<LogisticsBean> rxObserver);
    }

}
