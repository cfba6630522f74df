/*
 * Contract for paged MyDonationBean data: the Presenter takes a user id and page, the Repository
 * adds an RxObserver<MyDonationBean>, and the View receives the bean on success.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.MyDonationBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MyDonationConTract {
    interface View extends BaseView {
        void getMyDonationinfoSucc(MyDonationBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMyDonationinfo(String userId, String page);
    }

    interface Repository extends BaseModel {
        void getMyDonationinfo(String userId, String page, RxObserver<MyDonationBean> observer);
    }
}
