/*
 * Contract for submitting one content string: the Presenter passes the content, the Repository
 * reports a ResultBean through an RxObserver, and the View is handed that ResultBean.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MineFeedbackConTract {
    interface View extends BaseView {
        void getMineFeedbackinfoSucc(ResultBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMineFeedbackinfo(String content);
    }

    interface Repository extends BaseModel {
        void getMineFeedbackinfo(String content, RxObserver<ResultBean> observer);
    }
}
