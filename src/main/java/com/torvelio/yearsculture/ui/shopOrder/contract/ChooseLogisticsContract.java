/*
 * Declares a single-request MVP contract for choosing logistics: a parameter map goes to the
 * presenter, the repository reports a ChooseLogisticsBean to an RxObserver, and the view receives
 * it in getChooseLogisticsSuccess.
 */
package com.torvelio.yearsculture.ui.shopOrder.contract;

import com.torvelio.yearsculture.ui.shopOrder.bean.ChooseLogisticsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface ChooseLogisticsContract {
    interface View extends BaseView {
        void getChooseLogisticsSuccess(ChooseLogisticsBean info);
    }
    interface Presenter extends BasePresenter {
        void getChooseLogistics(Map<String,Object> map);
    }
    interface Repository extends BaseModel {
        void getChooseLogistics(Map<String,Object> map, RxObserver<ChooseLogisticsBean> observer);
    }
}
