package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.RefundAfterBean;
import com.torvelio.yearsculture.ui.mine.bean.RefundAfterInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Covers a paged list, a single detail fetch and a cancel. Each result type has its own view
 * callback.
 */
public interface RefundAfterConTract {
    interface View extends BaseView {
        void getRefundAfterSucc(RefundAfterBean bean);

        void getgetRefundAfterinfoSucc(RefundAfterInfoBean bean);

        void getRefundAftercancelSucc(ResultBean bean);

    }

    interface Presenter extends BasePresenter {
        void getRefundAfter(String userId, String page);

        void getgetRefundAfterinfo(String userId);

        /**
         * Cancel is keyed by orderId, while the list and detail requests are keyed by userId.
         */
        void getRefundAftercancel(String orderId);

    }

    interface Repository extends BaseModel {
        void getRefundAfter(String userId, String page, RxObserver<RefundAfterBean> observer);

        void getgetRefundAfterinfo(String userId, RxObserver<RefundAfterInfoBean> observer);

        void getRefundAftercancel(String orderId, RxObserver<ResultBean> observer);
    }
}
