/*
 * Contract for paged YhqInfosBean data filtered by a type string. The Presenter takes a user id,
 * page and type, and the Repository adds an RxObserver. The View receives the YhqInfosBean through
 * a callback named getMineEvaluationinfoSucc.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.YhqInfosBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MineNoUseConTract {
    interface View extends BaseView {
        void getMineEvaluationinfoSucc(YhqInfosBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMineEvaluationinfo(String userId, String page,String type);
    }

    interface Repository extends BaseModel {
        void getMineEvaluationinfo(String userId, String page, String type, RxObserver<YhqInfosBean> observer);
    }
}
