/*
 * Declares a single-call view, presenter and repository trio for withdrawal records: the presenter
 * takes a parameter map, the repository takes the same map plus an RxObserver of
 * BalanceDetailBean, and the view receives that bean.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.BalanceDetailBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface BalanceDetailContract {
    interface View extends BaseView{
        void withdrawRecordSuccess(BalanceDetailBean detailBean);
    }
    interface Presenter extends BasePresenter{
        void withdrawRecord(Map<String, Object> map);
    }
    interface Repository extends BaseModel{
        void withdrawRecord(Map<String, Object> map, RxObserver<BalanceDetailBean> callback);
    }
}
