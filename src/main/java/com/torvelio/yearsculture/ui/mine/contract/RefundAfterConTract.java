/*
 * Contract with three requests: a paged list by page and page size yielding a RefundAfterBean, a
 * detail lookup by refund id yielding a RefundAfterInfoBean, and a cancel by refund id yielding a
 * ResultBean. Presenter methods match Repository methods minus the RxObserver, and the View has
 * one callback per result.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.RefundAfterBean;
import com.torvelio.yearsculture.ui.mine.bean.RefundAfterInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface RefundAfterConTract {
    interface View extends BaseView {
        void getRefundAfterSucc(RefundAfterBean bean);

        void getgetRefundAfterinfoSucc(RefundAfterInfoBean bean);

        void getRefundAftercancelSucc(ResultBean bean);

    }

    interface Presenter extends BasePresenter {
        /**
         * Both paging values travel as strings, as in the Repository signature.
         */
        void getRefundAfter(String page, String pageSize);

        void getgetRefundAfterinfo(String refundId);

        void getRefundAftercancel(String refundId);

    }

    interface Repository extends BaseModel {
        void getRefundAfter(String page, String pageSize, RxObserver<RefundAfterBean> observer);

        void getgetRefundAfterinfo(String refundId, RxObserver<RefundAfterInfoBean> observer);

        void getRefundAftercancel(String refundId, RxObserver<ResultBean> observer);
    }
}
