/*
 * Contract for paged MineEvaluationBean data: the Presenter takes a user id and page, the
 * Repository adds an RxObserver<MineEvaluationBean>, and the View gets the bean in
 * getMineEvaluationinfoSucc.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.MineEvaluationBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MineEvaluationConTract {
    interface View extends BaseView {
        void getMineEvaluationinfoSucc(MineEvaluationBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * The page number travels as a String here, matching the Repository signature.
         */
        void getMineEvaluationinfo(String userId, String page);
    }

    interface Repository extends BaseModel {
        void getMineEvaluationinfo(String userId, String page, RxObserver<MineEvaluationBean> observer);
    }
}
