/*
 * Contract for a RefundProgressBean keyed by one string id: the Presenter takes the id, the
 * Repository adds an RxObserver<RefundProgressBean>, and the View receives the bean in
 * getRefundProgressSucc.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.RefundProgressBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface RefundProgressConTract {
    interface View extends BaseView {
        void getRefundProgressSucc(RefundProgressBean bean);
    }

    interface Presenter extends BasePresenter {
        void getRefundProgressinfo(String userId);
    }

    interface Repository extends BaseModel {
        void getRefundProgressinfo(String userId, RxObserver<RefundProgressBean> observer);
    }
}
