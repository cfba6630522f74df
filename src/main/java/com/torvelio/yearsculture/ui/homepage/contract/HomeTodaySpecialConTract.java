/*
 * Declares the contract for a paged notice list. One request takes a page and a page size, and one
 * View callback receives the HomeTodaySpecialBean.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.HomeTodaySpecialBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface HomeTodaySpecialConTract {

    interface Presenter extends BasePresenter {

        void getHomeNoticeinfo(String page,String pagesize);
    }

    interface Repository extends BaseModel {

        void getHomeNoticeinfo(String page,String pagesize,RxObserver<HomeTodaySpecialBean> rxObserver);
    }
    interface View extends BaseView {
        /**
         * This callback is paired with getHomeNoticeinfo despite its different spelling.
         */
        void getHHomeNoticefoSucc(HomeTodaySpecialBean Bean);
    }
}
